/*
 * Owns the app's single XMPP session: connect() serializes logins under a mutex, trying a JWT over
 * X-OAUTH2 before the password over SCRAM-SHA-1, and every login() tears down the previous
 * connection before building a new one. After a successful login, setUpSession turns on receipts
 * and markers, runs MAM and MUC discovery in the background and starts OMEMO initialization, whose
 * outcome omemoInitGate reports to waiters. Decrypted OMEMO messages are published as shared
 * flows, and the session state through connectionState. The companion registers the IQ and
 * extension parsers globally when the class loads, before any connection exists. The bundle
 * helpers query PubSub synchronously, so they belong on background threads.
 */
package cu.android.chatapp.data.remote.xmpp

import android.app.Activity
import android.content.Context
import android.util.Log

import cu.android.chatapp.data.local.datastore.UserPreferencesDataStore
import cu.android.chatapp.data.local.omemo.RoomOmemoStore
import cu.android.chatapp.data.remote.auth.AuthDataSource
import cu.android.chatapp.data.remote.xmpp.extension.ForwardedMark
import cu.android.chatapp.data.remote.xmpp.extension.MessageCorrectionExtension
import cu.android.chatapp.data.remote.xmpp.extension.MessageReplyExtension
import cu.android.chatapp.data.remote.xmpp.extension.MessageRetractionExtension
import cu.android.chatapp.data.remote.xmpp.extension.privacy.BlockIq
import cu.android.chatapp.data.remote.xmpp.extension.privacy.GetBlockedIq
import cu.android.chatapp.data.remote.xmpp.extension.privacy.GetPrivacySettingsIq
import cu.android.chatapp.data.remote.xmpp.extension.privacy.PrivacyIqProvider
import cu.android.chatapp.data.remote.xmpp.extension.privacy.UnblockIq
import cu.android.chatapp.data.remote.xmpp.extension.s3.S3IqNames
import cu.android.chatapp.data.remote.xmpp.extension.s3.S3UploadIqProvider
import cu.android.chatapp.data.remote.xmpp.extension.survey.SurveyIqProvider
import cu.android.chatapp.data.remote.xmpp.extension.userinfo.UserInfoIqProvider
import cu.android.chatapp.data.remote.xmpp.extension.version.VersionGetUpdateInfoIqNames
import cu.android.chatapp.data.remote.xmpp.extension.version.VersionGetUpdateInfoProvider
import cu.android.chatapp.data.remote.xmpp.jingle.JingleIQProvider
import cu.android.chatapp.data.remote.xmpp.omemo.OmemoFailureClassifier
import cu.android.chatapp.data.remote.xmpp.omemo.OmemoInitGate
import cu.android.chatapp.domain.model.ConnectionState
import cu.android.chatapp.domain.usecase.RefreshJwtUseCase

import dagger.hilt.android.qualifiers.ApplicationContext

import de.duenndns.ssl.MemorizingTrustManager

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

import org.jivesoftware.smack.ConnectionConfiguration
import org.jivesoftware.smack.ReconnectionManager
import org.jivesoftware.smack.SmackException
import org.jivesoftware.smack.XMPPException
import org.jivesoftware.smack.filter.OrFilter
import org.jivesoftware.smack.filter.StanzaExtensionFilter
import org.jivesoftware.smack.filter.StanzaTypeFilter
import org.jivesoftware.smack.packet.Message
import org.jivesoftware.smack.packet.Stanza
import org.jivesoftware.smack.provider.ProviderManager
import org.jivesoftware.smack.roster.Roster
import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration
import org.jivesoftware.smackx.carbons.CarbonManager
import org.jivesoftware.smackx.carbons.packet.CarbonExtension
import org.jivesoftware.smackx.chat_markers.ChatMarkersManager
import org.jivesoftware.smackx.delay.DelayInformationManager
import org.jivesoftware.smackx.mam.MamManager
import org.jivesoftware.smackx.muc.MultiUserChat
import org.jivesoftware.smackx.muc.MultiUserChatManager
import org.jivesoftware.smackx.muc.packet.GroupChatInvitation
import org.jivesoftware.smackx.muc.packet.MUCUser
import org.jivesoftware.smackx.omemo.OmemoManager
import org.jivesoftware.smackx.omemo.OmemoMessage
import org.jivesoftware.smackx.omemo.OmemoService
import org.jivesoftware.smackx.omemo.internal.OmemoDevice
import org.jivesoftware.smackx.omemo.listener.OmemoMessageListener
import org.jivesoftware.smackx.omemo.listener.OmemoMucMessageListener
import org.jivesoftware.smackx.omemo.signal.SignalOmemoService
import org.jivesoftware.smackx.pubsub.PayloadItem
import org.jivesoftware.smackx.pubsub.PubSubManager
import org.jivesoftware.smackx.receipts.DeliveryReceiptManager
import org.jxmpp.jid.BareJid
import org.jxmpp.jid.impl.JidCreate

/**
 * Holds the one XMPP client connection of the app: logs in over [RobustXMPPTCPConnection] with
 * [XmppConfig], publishes its state in [connectionState], registers the app's providers and
 * listeners, and sets up OMEMO over [RoomOmemoStore].
 */
@Singleton
class XmppConnectionManager @Inject constructor(
    private val config: XmppConfig,
    @ApplicationContext context: Context,
    private val mtm: MemorizingTrustManager,
    private val xmppMessageListener: XmppMessageListener,
    private val xmppMucListener: XmppMucListener,
    private val stanzaClassifier: StanzaClassifier,
    private val roomOmemoStore: RoomOmemoStore,
    private val ownMucEchoSanitizer: OwnMucEchoSanitizer,
    private val userPreferencesDataStore: UserPreferencesDataStore,
    authDataSource: AuthDataSource,
    private val refreshJwtUseCase: RefreshJwtUseCase
) {

    /**
     * ProviderManager is process-wide, so these parsers and defaults apply to every connection
     * this class later creates, not just the first one.
     */
    companion object {
        private const val TAG = "XmppConnectionManager"
        // The JWT goes under X-OAUTH2; servers that do not offer it fail fast, before any secret
        // is sent, and the password attempt follows.
        private const val TOKEN_MECHANISM = "X-OAUTH2"
        /**
         * The fallback mechanism; each login enables only the one mechanism that matches its
         * secret.
         */
        private const val PASSWORD_MECHANISM = "SCRAM-SHA-1"

        /**
         * These defaults take effect for managers created afterwards: carbons on, all roster
         * subscriptions accepted, and a receipt sent for every message that asks for one.
         */
        init {
            CarbonManager.setEnabledByDefault(true)
            Roster.setDefaultSubscriptionMode(Roster.SubscriptionMode.accept_all)
            DeliveryReceiptManager.setDefaultAutoReceiptMode(DeliveryReceiptManager.AutoReceiptMode.always)
            ProviderManager.addIQProvider("jingle", "urn:xmpp:jingle:1", JingleIQProvider())
            // One parser instance serves all seven user namespaces under the "query" element.
            val userInfoProvider = UserInfoIqProvider()
            listOf(
                "todus:users:getinfo", "todus:users:getinfominimal", "todus:users:getuser",
                "todus:users:getuserid", "todus:users:getmyprofile", "todus:users:updatemyprofile",
                "todus:user:getinfo"
            ).forEach { ProviderManager.addIQProvider("query", it, userInfoProvider) }
            // The same parser handles both the upload and the done namespace.
            val s3Provider = S3UploadIqProvider()
            ProviderManager.addIQProvider(S3IqNames.ELEMENT, S3IqNames.UPLOAD_NAMESPACE, s3Provider)
            ProviderManager.addIQProvider(S3IqNames.ELEMENT, S3IqNames.DONE_NAMESPACE, s3Provider)
            val privacyProvider = PrivacyIqProvider()
            listOf(GetPrivacySettingsIq.NAMESPACE, GetBlockedIq.NAMESPACE, BlockIq.NAMESPACE, UnblockIq.NAMESPACE)
                .forEach { ProviderManager.addIQProvider("query", it, privacyProvider) }
            val surveyProvider = SurveyIqProvider()
            // Builds the seven names surveys:polls:create through surveys:polls:vote, the
            // operations SurveyIqGateway exposes.
            listOf("create", "close", "results", "active", "list", "update", "vote")
                .forEach { ProviderManager.addIQProvider("query", "surveys:polls:$it", surveyProvider) }
            ProviderManager.addIQProvider(
                VersionGetUpdateInfoIqNames.ELEMENT, VersionGetUpdateInfoIqNames.NAMESPACE, VersionGetUpdateInfoProvider()
            )
            // Extension providers let incoming messages carry parsed correction, reply, retraction
            // and forwarded-mark elements instead of raw XML.
            ProviderManager.addExtensionProvider(
                MessageCorrectionExtension.ELEMENT, MessageCorrectionExtension.NAMESPACE, MessageCorrectionExtension.Provider()
            )
            ProviderManager.addExtensionProvider(
                MessageReplyExtension.ELEMENT, MessageReplyExtension.NAMESPACE, MessageReplyExtension.Provider()
            )
            ProviderManager.addExtensionProvider(
                MessageRetractionExtension.ELEMENT, MessageRetractionExtension.NAMESPACE, MessageRetractionExtension.Provider()
            )
            ProviderManager.addExtensionProvider(ForwardedMark.ELEMENT, ForwardedMark.NAMESPACE, ForwardedMark.Provider())
        }
    }

    /** A 1:1 message (or a carbon copy of one, [isCarbonCopy]) that OMEMO decrypted to [body]. */
    data class DecryptedOmemoMessage(val stanza: Message, val body: String, val isCarbonCopy: Boolean)

    /** A room message that OMEMO decrypted to [body]. */
    data class DecryptedOmemoMucMessage(
        val muc: MultiUserChat,
        val stanza: Message,
        val body: String,
        val roomJid: String,
        val senderNick: String,
        val senderJid: String,
        val delayTimestamp: Long?
    )

    /**
     * The SupervisorJob keeps one failed launch (MAM setup, an emit) from cancelling the others.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * Guards connect() and disconnect(), so logins and teardowns never interleave; the OMEMO
     * helpers do not take it.
     */
    private val connectMutex = Mutex()

    /**
     * Starts Disconnected; it is internal, so other code in the module can publish into it as well
     * as this class.
     */
    internal val _connectionState = MutableStateFlow<ConnectionState>(ConnectionState.Disconnected)
    val connectionState: StateFlow<ConnectionState> = _connectionState.asStateFlow()

    /**
     * With no replay, a value emitted while nobody collects is lost; up to 64 values can wait for
     * slow collectors before an emitter suspends.
     */
    internal val _omemoDecryptedMessages = MutableSharedFlow<DecryptedOmemoMessage>(extraBufferCapacity = 64)
    val omemoDecryptedMessages: SharedFlow<DecryptedOmemoMessage> = _omemoDecryptedMessages.asSharedFlow()

    internal val _omemoDecryptedMucMessages = MutableSharedFlow<DecryptedOmemoMucMessage>(extraBufferCapacity = 64)
    val omemoDecryptedMucMessages: SharedFlow<DecryptedOmemoMucMessage> = _omemoDecryptedMucMessages.asSharedFlow()

    /**
     * Reset when OMEMO setup starts and on teardown, marked failed when setup throws;
     * awaitOmemoReady waits on it.
     */
    internal val omemoInitGate = OmemoInitGate()

    /**
     * Read from Smack and coroutine threads, hence volatile; it points at the new connection from
     * just after connect() until teardown or a failed login.
     */
    @Volatile
    @get:JvmName("connectionOrNull")
    var connection: RobustXMPPTCPConnection? = null
        private set

    /**
     * Assigned before initialization completes, so a non-null value does not mean OMEMO is ready;
     * use awaitOmemoReady for that.
     */
    @Volatile
    var omemoManager: OmemoManager? = null
        private set

    // Bare JID of the last account that logged in; kept while offline, cleared by disconnect().
    @Volatile
    private var sessionJid: String? = null

    /** Bare JID of the account, from the live session or else the last login. */
    @get:JvmName("userJidOrNull")
    val userJid: String?
        get() = connection?.user?.asBareJid()?.toString() ?: sessionJid

    /**
     * Derived from userJid, so it stays available offline while sessionJid is kept.
     */
    @get:JvmName("userDomainOrNull")
    val userDomain: String?
        get() = JidCanonicalizer.domainOf(userJid)

    /**
     * The JvmName renames on the properties keep their JVM getters from clashing with these
     * same-named functions.
     */
    fun getConnection(): RobustXMPPTCPConnection? = connection

    fun getUserJid(): String? = userJid

    fun getUserDomain(): String? = userDomain

    /**
     * Logs in as [username] (a bare JID, or a local part completed with the default domain).
     * A [token] is tried first; a token the server rejects is refreshed once, then the password
     * is tried. Returns true once authenticated.
     */
    suspend fun connect(username: String, password: String, token: String? = null): Boolean =
        withContext(Dispatchers.IO) {
            connectMutex.withLock {
                // An unusable username returns false before any state is published or any
                // connection is touched.
                val jid = JidCanonicalizer.canonicalize(username, null) ?: return@withLock false
                // With a token T and password P the queue starts as [T over X-OAUTH2, P over
                // SCRAM-SHA-1]; if T is rejected and a refresh yields T2, it becomes [T2, P].
                val attempts = ArrayDeque<AuthAttempt>()
                token?.let { attempts.add(AuthAttempt(it, TOKEN_MECHANISM)) }
                attempts.add(AuthAttempt(password, PASSWORD_MECHANISM))
                // Allows at most one token refresh per connect() call, so a second rejected token
                // falls through to the password.
                var refreshed = false
                var lastError: Exception? = null
                _connectionState.value = ConnectionState.Connecting
                while (attempts.isNotEmpty()) {
                    val attempt = attempts.removeFirst()
                    try {
                        // Success returns straight away; the Authenticated state is published
                        // during login(), not here.
                        login(jid, attempt)
                        return@withLock true
                    } catch (e: Exception) {
                        lastError = e
                        Log.w(TAG, "Login with ${attempt.mechanism} failed for $jid: ${e.message}", e)
                        // Only an XMPPException, which is how a server-side rejection surfaces,
                        // triggers a refresh; I/O or Smack errors go straight to the next attempt.
                        if (attempt.mechanism == TOKEN_MECHANISM && !refreshed && e is XMPPException) {
                            refreshed = true
                            // A null refresh result, or one equal to the rejected token, is
                            // dropped, leaving only the password attempt.
                            refreshJwtUseCase("xmpp-auth-rejected")
                                ?.takeIf { it != attempt.secret }
                                ?.let { attempts.addFirst(AuthAttempt(it, TOKEN_MECHANISM)) }
                        }
                    }
                }
                // Reached only after every attempt has failed; the message of the last failure
                // becomes the error state.
                _connectionState.value = ConnectionState.Error(lastError?.message ?: "Authentication failed")
                false
            }
        }

    /** Logs in with the credentials saved by the last successful sign-in, unless already online. */
    suspend fun connectWithSavedCredentials(): Boolean {
        // An already authenticated session is reused; no new login is made.
        if (connection?.isAuthenticated == true) return true
        val credentials = userPreferencesDataStore.userCredentials.first() ?: return false
        // A failure reading the stored token counts as no token, and a blank token is ignored, so
        // the login falls back to the password.
        val token = runCatching { userPreferencesDataStore.jwtToken.first() }.getOrNull()
        return connect(credentials.jid, credentials.password, token?.takeIf { it.isNotBlank() })
    }

    /**
     * Tearing down first keeps at most one live connection, and disables reconnection of the old
     * one.
     */
    private suspend fun login(jid: String, attempt: AuthAttempt) {
        tearDown()
        val bare = JidCreate.entityBareFrom(jid)
        // Enabling only the attempt's mechanism keeps the server from negotiating a different one
        // with this secret.
        val configuration = XMPPTCPConnectionConfiguration.builder()
            .setUsernameAndPassword(bare.localpart.toString(), attempt.secret)
            .setXmppDomain(bare.asDomainBareJid())
            .setHost(config.host)
            .setPort(config.port)
            .setResource(userPreferencesDataStore.getOrCreateXmppResource())
            .setSecurityMode(
                if (config.tlsRequired) ConnectionConfiguration.SecurityMode.required
                else ConnectionConfiguration.SecurityMode.ifpossible
            )
            .setCustomX509TrustManager(mtm)
            .addEnabledSaslMechanism(attempt.mechanism)
            .build()
        val conn = RobustXMPPTCPConnection(configuration)
        // The listener receives this specific connection, so it can tell the current one from a
        // connection that has since been replaced.
        conn.addConnectionListener(ConnectionStateListener(this, conn))
        // The sanitizer rewrites our own OMEMO echoes, so it runs in order before the others.
        conn.addSyncStanzaListener(ownMucEchoSanitizer, StanzaTypeFilter.MESSAGE)
        // Runs after the synchronous sanitizer, on Smack's async executor.
        conn.addAsyncStanzaListener(xmppMessageListener, StanzaTypeFilter.MESSAGE)
        // Room presences, and invitations, which come from outside any joined room.
        conn.addAsyncStanzaListener(
            xmppMucListener,
            OrFilter(
                StanzaTypeFilter.PRESENCE,
                StanzaExtensionFilter(GroupChatInvitation.ELEMENT, GroupChatInvitation.NAMESPACE),
                StanzaExtensionFilter(MUCUser.ELEMENT, MUCUser.NAMESPACE)
            )
        )
        try {
            conn.connect()
            // Authenticated is published from inside login(), and its collectors read these two.
            connection = conn
            sessionJid = bare.toString()
            conn.login()
        } catch (e: Exception) {
            // sessionJid is cleared only when connect() had succeeded and this attempt took it
            // over; a failure inside connect() keeps the previous account's JID.
            if (connection === conn) sessionJid = null
            connection = null
            // Disconnecting the failed connection stops its socket and reader threads; the rethrow
            // lets connect() move to the next attempt.
            conn.disconnect()
            throw e
        }
        // Runs only after login() succeeded.
        setUpSession(conn, bare.toString())
    }

    private fun setUpSession(conn: RobustXMPPTCPConnection, bareJid: String) {
        // The local nick is the part before the '@', so "alice@host" becomes "alice".
        xmppMucListener.setLocalUser(bareJid, bareJid.substringBefore('@'))
        // Outgoing messages then carry a receipt request automatically.
        DeliveryReceiptManager.getInstanceFor(conn).autoAddDeliveryReceiptRequests()
        // Creating the manager now ties chat marker handling to this connection.
        ChatMarkersManager.getInstanceFor(conn)
        // Both steps are server round trips, run off the login path; each has its own try so one
        // failure does not skip the other.
        scope.launch {
            try {
                // Skipped quietly when the server lacks MAM support.
                MamManager.getInstanceFor(conn).takeIf { it.isSupported }?.enableMamForAllMessages()
            } catch (e: Exception) {
                Log.w(TAG, "MAM preferences not set", e)
            }
            try {
                stanzaClassifier.cacheMucServiceDomains(
                    MultiUserChatManager.getInstanceFor(conn).mucServiceDomains.map { it.toString() }
                )
            } catch (e: Exception) {
                Log.w(TAG, "MUC services not discovered", e)
            }
        }
        try {
            // Runs synchronously on the caller's IO thread; only the final key setup is
            // asynchronous.
            setUpOmemo(conn, bareJid)
        } catch (e: Exception) {
            // Chat goes on without OMEMO; encrypted sends wait on the failed gate.
            Log.w(TAG, "OMEMO not set up", e)
            omemoInitGate.markFailed()
        }
    }

    private fun setUpOmemo(conn: RobustXMPPTCPConnection, bareJid: String) {
        omemoInitGate.reset()
        // The Signal service and the store binding are global, so they are set up once per process
        // under a class-wide lock; later connections reuse them.
        synchronized(OmemoService::class.java) {
            if (!OmemoService.isServiceRegistered()) {
                SignalOmemoService.acknowledgeLicense()
                SignalOmemoService.setup()
                OmemoStoreBinder.bind(roomOmemoStore)
            }
        }
        val manager = OmemoManager.getInstanceFor(conn)
        // Trust decisions are made per account, keyed by this bare JID.
        manager.setTrustCallback(roomOmemoStore.trustCallbackFor(bareJid))
        manager.addOmemoMessageListener(object : OmemoMessageListener {
            override fun onOmemoMessageReceived(stanza: Stanza, decryptedMessage: OmemoMessage.Received) {
                // Non-message stanzas are ignored.
                val message = stanza as? Message ?: return
                // Key transport messages carry no body.
                val body = decryptedMessage.body ?: return
                // Smack calls this on its own thread and emitting may suspend, so the hand-off
                // runs on the manager's scope.
                scope.launch { emitDecryptedOmemoMessage(message, body) }
            }

            override fun onOmemoCarbonCopyReceived(
                direction: CarbonExtension.Direction,
                carbonCopy: Message,
                wrappingMessage: Message,
                decryptedCarbonCopy: OmemoMessage.Received
            ) {
                val body = decryptedCarbonCopy.body ?: return
                scope.launch { emitDecryptedCarbonCopy(carbonCopy, body) }
            }
        })
        // The nick is the resource of the room JID the message came from, the sender JID comes
        // from the OMEMO sender device, and the delay stamp in milliseconds is present only for
        // delayed or archived messages.
        manager.addOmemoMucMessageListener(OmemoMucMessageListener { muc, stanza, decryptedOmemoMessage ->
            val message = stanza as? Message ?: return@OmemoMucMessageListener
            val body = decryptedOmemoMessage.body ?: return@OmemoMucMessageListener
            scope.launch {
                emitDecryptedOmemoMucMessage(
                    muc,
                    message,
                    body,
                    muc.room.toString(),
                    message.from?.resourceOrEmpty?.toString().orEmpty(),
                    decryptedOmemoMessage.senderDevice.jid.toString(),
                    DelayInformationManager.getDelayInformation(message)?.stamp?.time
                )
            }
        })
        // Assigned before initialization completes, so the helpers below may run while keys are
        // still being prepared.
        omemoManager = manager
        // The callbacks arrive on Smack's threads; both hand their work to the scope.
        manager.initializeAsync(object : OmemoManager.InitializationFinishedCallback {
            override fun initializationFinished(manager: OmemoManager) {
                scope.launch { onInitializationFinished() }
            }

            override fun initializationFailed(cause: Exception) {
                Log.w(TAG, "OMEMO initialization failed", cause)
                scope.launch { onInitializationFailed() }
            }
        })
    }

    /** Republishes our own bundle; true when it is on the server afterwards. */
    internal suspend fun runOmemoSelfHeal(): Boolean = withContext(Dispatchers.IO) {
        // False when there is no session, or when the bundle check or republish throws.
        try {
            if (omemoManager == null || connection == null) return@withContext false
            ensureOwnBundlePublished()
            true
        } catch (e: Exception) {
            Log.w(TAG, "OMEMO self-heal failed", e)
            false
        }
    }

    suspend fun awaitOmemoReady(timeoutMs: Long): Boolean = omemoInitGate.awaitReady(timeoutMs)

    /** Publishes a fresh bundle when the server holds none for our device. Blocks. */
    fun ensureOwnBundlePublished() {
        // Does nothing without a manager and a connection.
        val manager = omemoManager ?: return
        val conn = connection ?: return
        // An unknown answer (null) counts as missing too, so a bundle is republished whenever its
        // presence cannot be confirmed.
        if (bundleAvailable(conn, manager.ownDevice) != true) {
            // A new signed pre-key comes with a freshly published bundle.
            manager.rotateSignedPreKey()
        }
    }

    /**
     * Drops the devices of [jid] whose bundle the server verifiably lacks and returns the rest.
     * Devices whose bundle could not be checked stay. Blocks.
     */
    fun pruneDevicesWithoutBundle(jid: BareJid): Set<OmemoDevice> {
        val manager = omemoManager ?: return emptySet()
        val conn = connection ?: return emptySet()
        val ownDevice = manager.ownDevice
        val usable = mutableSetOf<OmemoDevice>()
        // Uses the cached answer when there is one and asks the server only on a miss; only
        // definite answers are cached. With devices A (cached true), B (server: absent) and C
        // (query failed, unknown), the result is {A, C} and B is removed from the cache.
        for (device in manager.getDevicesOf(jid)) {
            val available = roomOmemoStore.cachedBundleAvailability(ownDevice, device)
                ?: bundleAvailable(conn, device)?.also {
                    roomOmemoStore.rememberBundleAvailability(ownDevice, device, it)
                }
            if (available == false) {
                roomOmemoStore.removeDeviceFromCache(ownDevice, device)
            } else {
                usable += device
            }
        }
        return usable
    }

    fun isOmemoDeviceListFresh(jid: BareJid): Boolean {
        // False when OMEMO is not set up.
        val manager = omemoManager ?: return false
        return roomOmemoStore.deviceListIsFresh(manager.ownDevice, jid)
    }

    /** True or false when the server answered for the bundle of [device]; null when it could not tell. */
    private fun bundleAvailable(conn: RobustXMPPTCPConnection, device: OmemoDevice): Boolean? = try {
        // The bundle counts as present when its leaf node holds at least one item.
        PubSubManager.getInstanceFor(conn, device.jid)
            .getLeafNode(device.bundleNodeName)
            .getItems<PayloadItem<*>>()
            .isNotEmpty()
    } catch (e: Exception) {
        // Only a failure classified as a verified absence yields false; any other failure yields
        // null, meaning unknown.
        if (OmemoFailureClassifier.isBundleVerifiedAbsent(e)) false else null
    }

    /** Sends [stanza] on the authenticated connection; false when offline or the send fails. */
    fun sendStanza(stanza: Stanza): Boolean {
        // A single read of the volatile field, so the check and the send use the same connection.
        val conn = connection
        // No send is tried unless the connection exists and is authenticated.
        if (conn == null || !conn.isAuthenticated) return false
        return try {
            conn.sendStanza(stanza)
            true
        } catch (e: SmackException.NotConnectedException) {
            Log.w(TAG, "Stanza not sent, connection lost: ${stanza.stanzaId}")
            false
        } catch (e: InterruptedException) {
            // Restores the interrupt flag that catching the exception cleared.
            Thread.currentThread().interrupt()
            false
        }
    }

    /** Logs out, stops reconnecting and forgets the session. */
    suspend fun disconnect() = withContext(Dispatchers.IO) {
        connectMutex.withLock {
            tearDown()
            // Clearing sessionJid makes userJid and userDomain null until the next login.
            sessionJid = null
            _connectionState.value = ConnectionState.Disconnected
        }
    }

    private fun tearDown() {
        // A no-op when there is no connection; unlike disconnect(), it keeps sessionJid and leaves
        // the published state unchanged.
        val conn = connection ?: return
        connection = null
        omemoManager = null
        omemoInitGate.reset()
        // Reconnection is disabled before disconnecting, so Smack does not bring the discarded
        // connection back.
        ReconnectionManager.getInstanceFor(conn).disableAutomaticReconnection()
        conn.disconnect()
    }

    /** The trust manager shows its certificate decisions over the resumed activity. */
    fun bindActivity(activity: Activity) {
        mtm.bindDisplayActivity(activity)
    }

    /**
     * Pairs with bindActivity, so certificate prompts are no longer shown over that activity.
     */
    fun unbindActivity(activity: Activity) {
        mtm.unbindDisplayActivity(activity)
    }
}
