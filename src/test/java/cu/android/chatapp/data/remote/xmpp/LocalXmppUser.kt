/*
 * Registers a fresh account on the local XMPP server with prosodyctl and builds that account's
 * listeners, preferences, auth data source, connection, roster and room manager in constructor
 * order. Registration runs in init, after every property is set. A test calls login after
 * construction and close at the end, and close disconnects before deleting the account. The
 * connection's trust manager reads a key store file holding the local CA, and all accounts in the
 * JVM share one OMEMO store.
 */
package cu.android.chatapp.data.remote.xmpp

import android.content.Context
import cu.android.chatapp.data.auth.TokenRefreshCoordinator
import cu.android.chatapp.data.local.database.AppDatabase
import cu.android.chatapp.data.local.datastore.TinkManager
import cu.android.chatapp.data.local.datastore.UserPreferencesDataStore
import cu.android.chatapp.data.local.omemo.RoomOmemoStore
import cu.android.chatapp.data.local.preferences.RosterVersionStoreImpl
import cu.android.chatapp.di.CoroutineScopeModule
import cu.android.chatapp.di.DatabaseModule
import cu.android.chatapp.di.NetworkModule
import cu.android.chatapp.domain.usecase.RefreshJwtUseCase
import de.duenndns.ssl.MemorizingTrustManager
import java.io.File
import java.security.KeyStore
import java.security.cert.CertificateFactory
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment

/**
 * An account on the local Prosody (stubs/start-servers.sh), created with prosodyctl, and the app's
 * XMPP classes for it, put together as the app's modules put them together.
 */
class LocalXmppUser(prefix: String, db: AppDatabase) {
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * The prefix plus the first 8 characters of a random UUID; for example "ana" and "1f3c9a02-…"
     * give "ana1f3c9a02", which keeps accounts from different instances and runs apart with high
     * probability.
     */
    val name = prefix + UUID.randomUUID().toString().take(8)
    val jid = "$name@chat.example"
    /**
     * A random UUID string serves as the password, and login sends it unchanged.
     */
    val password = UUID.randomUUID().toString()

    val messageListener = XmppMessageListener(StanzaClassifier())
    val mucListener = XmppMucListener()
    val sanitizer = OwnMucEchoSanitizer()
    val prefs = UserPreferencesDataStore(context, TinkManager(context))
    val authDataSource = NetworkModule.provideAuthDataSource(
        NetworkModule.provideAuthService(NetworkModule.provideRetrofit(NetworkModule.provideOkHttpClient(prefs))),
        NetworkModule.provideBaseDataSource(),
    )
    val omemoStore = processOmemoStore(context)
    val connection = XmppConnectionManager(
        XmppConfig(host = "xmpp.example", port = 5222, tlsRequired = true),
        context,
        trustingLocalCa(context),
        messageListener,
        mucListener,
        StanzaClassifier(),
        omemoStore,
        sanitizer,
        prefs,
        authDataSource,
        RefreshJwtUseCase(TokenRefreshCoordinator(authDataSource, prefs)),
    )
    /**
     * The roster version preferences are named after the account, so each user in the same process
     * keeps its own roster version.
     */
    val roster = XmppRosterManager(connection, RosterVersionStoreImpl(context.getSharedPreferences("roster-$name", 0)))
    val muc = XmppMucManager(connection, roster, mucListener, sanitizer)

    init {
        // Runs after all properties above are built and fails the constructor with
        // IllegalStateException if the account cannot be registered.
        prosodyctl("register", name, "chat.example", password)
    }

    /**
     * Blocks the caller until the connection attempt ends and returns whether it succeeded.
     */
    fun login(): Boolean = runBlocking { connection.connect(jid, password) }

    fun close() {
        runBlocking { connection.disconnect() }
        // The account is deleted only after the disconnect has finished.
        prosodyctl("deluser", jid)
    }

    private companion object {
        /**
         * The directory where the local servers keep their config and certificates;
         * CHATAPP_SERVERS overrides the default path.
         */
        val state = File(System.getenv("CHATAPP_SERVERS") ?: "/var/tmp/chatapp-servers")

        fun prosodyctl(vararg args: String) {
            // Standard error is merged into standard output, so the failure message carries
            // everything the tool printed.
            val p = ProcessBuilder("prosodyctl", "--config", File(state, "prosody.cfg.lua").path, *args)
                .redirectErrorStream(true).start()
            // All output is read before waiting for the exit, so the tool cannot stall on a full
            // output pipe.
            val out = p.inputStream.bufferedReader().readText()
            // A non-zero exit throws IllegalStateException naming the subcommand, as in
            // "prosodyctl register failed: …" followed by the output.
            check(p.waitFor() == 0) { "prosodyctl ${args[0]} failed: $out" }
        }

        /** The trust manager with the local CA in its key store file, as the app names it. */
        fun trustingLocalCa(context: Context): MemorizingTrustManager {
            // Sets the directory and file name of the trust manager's key store before that file
            // is written.
            MemorizingTrustManager.setKeyStoreFile("mtm", "KeyStore.bks")
            val ca = File(state, "certs/ca.crt").inputStream().use { CertificateFactory.getInstance("X.509").generateCertificate(it) }
            val ks = KeyStore.getInstance(KeyStore.getDefaultType()).apply {
                load(null, null)
                setCertificateEntry("local-ca", ca)
            }
            // Writes the key store with the local CA as its only entry, replacing any earlier
            // file, before the trust manager is created below.
            File(context.getDir("mtm", Context.MODE_PRIVATE), "KeyStore.bks").outputStream().use { ks.store(it, "MTM".toCharArray()) }
            return MemorizingTrustManager(context)
        }
    }
}

/**
 * Null until processOmemoStore first runs; after that it holds the one store every caller
 * receives, whatever context they pass.
 */
private var omemoStoreOfTheProcess: RoomOmemoStore? = null

/**
 * The OMEMO store of every account in the test JVM: OMEMO binds one store for the process at the
 * first sign-in, so keys and trust must be read from that one, as the app's single database does.
 */
fun processOmemoStore(context: Context): RoomOmemoStore = omemoStoreOfTheProcess
    ?: RoomOmemoStore(
        DatabaseModule.provideAppDatabase(context, CoroutineScopeModule.provideApplicationScope()).omemoStoreDao(),
        TinkManager(context),
    ).also { omemoStoreOfTheProcess = it }
