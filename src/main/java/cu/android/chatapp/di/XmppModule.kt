package cu.android.chatapp.di

import android.content.Context

import cu.android.chatapp.data.remote.xmpp.XmppConfig

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import de.duenndns.ssl.MemorizingTrustManager

import javax.inject.Singleton

/**
 * Módulo para proveer la configuración de XMPP y SSL.
 */
@Module
@InstallIn(SingletonComponent::class)
object XmppModule {

    /**
     * The key store file is a static setting, so it is set before the constructor runs. Singleton
     * scope keeps this to one call and one instance.
     */
    @Provides
    @Singleton
    fun provideMemorizingTrustManager(@ApplicationContext context: Context): MemorizingTrustManager {
        // Asegurarse de que el KeyStore de MTM sea persistente
        // Usamos "mtm" como prefijo y un nombre de archivo
        MemorizingTrustManager.setKeyStoreFile("mtm", "KeyStore.bks")
        return MemorizingTrustManager(context)
    }

    @Provides
    @Singleton
    fun provideXmppConfig(): XmppConfig {
        // 5222 is the standard XMPP client port.
        return XmppConfig(
            host = "xmpp.example",
            port = 5222,
            tlsRequired = true
        )
    }

}
