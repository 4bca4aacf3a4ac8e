/*
 * Builds one device's preferences, database, auth data source, listeners, XMPP connection, roster
 * manager and auth repository by hand, each from the ones declared before it. The database comes
 * from the app's own provider with a new IO scope. The OMEMO store is the process-wide one, shared
 * with every other account in the test JVM. The connection uses the app's XMPP config and a trust
 * manager whose key store file receives the local CA.
 */
package cu.android.chatapp.data.repository

import android.content.Context
import cu.android.chatapp.data.auth.TokenRefreshCoordinator
import cu.android.chatapp.data.local.database.AppDatabase
import cu.android.chatapp.data.local.datastore.TinkManager
import cu.android.chatapp.data.local.datastore.UserPreferencesDataStore
import cu.android.chatapp.data.remote.auth.AuthDataSource
import cu.android.chatapp.data.remote.auth.BaseDataSource
import cu.android.chatapp.data.remote.xmpp.OwnMucEchoSanitizer
import cu.android.chatapp.data.remote.xmpp.processOmemoStore
import cu.android.chatapp.data.remote.xmpp.StanzaClassifier
import cu.android.chatapp.data.remote.xmpp.XmppConnectionManager
import cu.android.chatapp.data.remote.xmpp.XmppMessageListener
import cu.android.chatapp.data.remote.xmpp.XmppMucListener
import cu.android.chatapp.data.remote.xmpp.XmppRosterManager
import cu.android.chatapp.di.DatabaseModule
import cu.android.chatapp.di.NetworkModule
import cu.android.chatapp.di.XmppModule
import cu.android.chatapp.domain.usecase.RefreshJwtUseCase
import java.io.File
import java.security.KeyStore
import java.security.cert.CertificateFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/**
 * One device's app classes, wired by hand as the Hilt modules wire them, against the local servers.
 * The local CA that stubs/start-servers.sh made is put in the trust manager's key store, as a user
 * accepting the certificate would.
 */
class AppStack(val context: Context) {
    val prefs = UserPreferencesDataStore(context, TinkManager(context))
    /**
     * Each stack gets a new IO scope for its database rather than the application scope.
     */
    val db: AppDatabase = DatabaseModule.provideAppDatabase(context, CoroutineScope(Dispatchers.IO))
    /**
     * Built from its constructor, over a Retrofit service whose client reads this device's
     * preferences.
     */
    val authDataSource = AuthDataSource(
        NetworkModule.provideAuthService(NetworkModule.provideRetrofit(NetworkModule.provideOkHttpClient(prefs))),
        BaseDataSource(),
    )
    val stanzaClassifier = StanzaClassifier()
    val messageListener = XmppMessageListener(stanzaClassifier)
    val mucListener = XmppMucListener()
    val ownMucEchoSanitizer = OwnMucEchoSanitizer()
    val omemoStore = processOmemoStore(context)
    val connectionManager = XmppConnectionManager(
        XmppModule.provideXmppConfig(), context, trustingLocalCa(), messageListener, mucListener,
        stanzaClassifier, omemoStore, ownMucEchoSanitizer, prefs, authDataSource,
        RefreshJwtUseCase(TokenRefreshCoordinator(authDataSource, prefs)),
    )
    /**
     * Roster versions are kept through the app's own shared-preferences provider, not a
     * per-account file.
     */
    val rosterManager = XmppRosterManager(
        connectionManager, DatabaseModule.provideRosterVersionStore(DatabaseModule.provideSharedPreferences(context)),
    )
    val auth = AuthRepositoryImpl(XmppRepositoryImpl(connectionManager, prefs), prefs, db, authDataSource, rosterManager)

    /**
     * Creates the app's trust manager first, then writes the key store file inside also, and
     * returns that same trust manager.
     */
    private fun trustingLocalCa() = XmppModule.provideMemorizingTrustManager(context).also {
        // Same lookup as in LocalXmppUser: the CHATAPP_SERVERS variable, or else the default
        // directory.
        val servers = System.getenv("CHATAPP_SERVERS") ?: "/var/tmp/chatapp-servers"
        val ca = File("$servers/certs/ca.crt").inputStream().use { CertificateFactory.getInstance("X.509").generateCertificate(it) }
        val keyStore = KeyStore.getInstance(KeyStore.getDefaultType()).apply { load(null, null); setCertificateEntry("local-ca", ca) }
        // Replaces any earlier key store file in the mtm directory; the local CA is its only
        // entry.
        File(context.getDir("mtm", Context.MODE_PRIVATE), "KeyStore.bks").outputStream().use { keyStore.store(it, "MTM".toCharArray()) }
    }
}
