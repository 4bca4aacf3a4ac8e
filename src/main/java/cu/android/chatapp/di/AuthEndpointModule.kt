/*
 * Supplies the auth endpoint configuration and a shared Json instance as singletons for the
 * app-wide graph.
 */
package cu.android.chatapp.di

import cu.android.chatapp.data.remote.auth.endpoint.AuthEndpointConfig
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder

@Module
@InstallIn(SingletonComponent::class)
object AuthEndpointModule {

    @Provides
    @Singleton
    fun provideJson(): Json = Json { configureJson(this) }

    /**
     * Unknown keys are skipped, default-valued properties are written when encoding, and lenient
     * parsing accepts relaxed JSON such as unquoted strings.
     */
    private fun configureJson(builder: JsonBuilder) {
        builder.ignoreUnknownKeys = true
        builder.encodeDefaults = true
        builder.isLenient = true
    }

    @Provides
    @Singleton
    fun provideAuthEndpointConfig(): AuthEndpointConfig = AuthEndpointConfig(
        "https://auth.chatapp.example",
        "https://auth.chatapp.example",
    )
}
