/*
 * Builds one test account's full app graph by hand, in the order the constructors depend on one
 * another: the XMPP user first, then the HTTP client, storage and upload gateway, then the auth,
 * group, chat, poll, call and call-history repositories. Property initializers run top to bottom,
 * so each line may use only what is declared above it. The one exception is call history, which
 * calls reaches through a lazy handle. roomWith drives two such devices through room creation and
 * joining. workers hands the same shared instances to code that looks up dependencies through
 * interfaces rather than constructors.
 */
package cu.android.chatapp.data.remote

import cu.android.chatapp.data.audio.AudioWaveformExtractor
import cu.android.chatapp.data.local.database.AppDatabase
import cu.android.chatapp.data.local.datastore.AppSettingsDataStore
import cu.android.chatapp.data.remote.webrtc.MediaManager
import cu.android.chatapp.data.remote.webrtc.WebRtcManager
import cu.android.chatapp.data.remote.xmpp.IqHelper
import cu.android.chatapp.data.remote.xmpp.LocalXmppUser
import cu.android.chatapp.data.remote.xmpp.RealIqUserDomainResolver
import cu.android.chatapp.data.remote.xmpp.StanzaClassifier
import cu.android.chatapp.data.remote.xmpp.StructuredMessageDispatcher
import cu.android.chatapp.data.remote.xmpp.SurveyIqService
import cu.android.chatapp.data.remote.xmpp.extdisco.ExtdiscoManager
import cu.android.chatapp.data.remote.xmpp.jingle.JingleManager
import cu.android.chatapp.data.remote.xmpp.jingle.JingleMessageManager
import cu.android.chatapp.data.repository.AuthRepositoryImpl
import cu.android.chatapp.data.repository.CallHistoryRepositoryImpl
import cu.android.chatapp.data.repository.ChatRepositoryImpl
import cu.android.chatapp.data.repository.ForwardPreflight
import cu.android.chatapp.data.repository.GroupChatRepositoryImpl
import cu.android.chatapp.data.repository.MessageOutbox
import cu.android.chatapp.data.repository.PollRepositoryImpl
import cu.android.chatapp.data.repository.TransferRepositoryImpl
import cu.android.chatapp.data.repository.XmppRepositoryImpl
import cu.android.chatapp.data.transfer.enqueue.IncomingAttachmentEnqueuer
import cu.android.chatapp.data.transfer.enqueue.InlineUploadPolicy
import cu.android.chatapp.data.transfer.protocol.HttpContentTypeReader
import cu.android.chatapp.data.transfer.protocol.UploadQuotaCache
import cu.android.chatapp.data.transfer.execute.DownloadExecutor
import cu.android.chatapp.data.transfer.execute.MediaOrchestrator
import cu.android.chatapp.data.transfer.execute.UploadExecutor
import cu.android.chatapp.data.transfer.flags.MediaFeatureFlags
import cu.android.chatapp.data.transfer.protocol.Xep0363Gateway
import cu.android.chatapp.data.transfer.schedule.PriorityPolicy
import cu.android.chatapp.data.transfer.schedule.TransferActionNotifier
import cu.android.chatapp.data.transfer.schedule.TransferNotificationEntryPoint
import cu.android.chatapp.data.transfer.schedule.WorkScheduler
import cu.android.chatapp.data.transfer.storage.MediaImagePreparer
import cu.android.chatapp.data.transfer.storage.MediaPreparation
import cu.android.chatapp.data.transfer.storage.MediaStorage
import cu.android.chatapp.di.MediaModule
import cu.android.chatapp.di.NetworkModule
import cu.android.chatapp.di.TigreChatWorkerFactory
import cu.android.chatapp.domain.usecase.CancelTransferUseCase
import cu.android.chatapp.domain.usecase.PauseTransferUseCase
import cu.android.chatapp.domain.usecase.AutoJoinApprovedGroupUseCase
import cu.android.chatapp.domain.usecase.SendMediaMessageUseCase
import cu.android.chatapp.domain.Result
import cu.android.chatapp.domain.model.GroupChat
import kotlinx.coroutines.runBlocking
import dagger.hilt.internal.GeneratedComponent
import de.duenndns.ssl.MemorizingTrustManager
import java.io.File
import javax.net.ssl.SSLContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import org.robolectric.RuntimeEnvironment

/**
 * One phone for the call and media tests: an account on the local Prosody with its own database and
 * media folder, and the chat, poll, call and transfer classes wired as the app's modules wire them. HTTPS
 * trusts the local CA through the app's trust manager, as a phone with that CA installed would.
 * Given a [work] scheduler, media goes through the transfer workers as in the app (uploads from
 * 512 KiB, incoming attachments auto-downloaded), and [workers] is what the worker factory reads.
 */
class LocalDevice(prefix: String, val db: AppDatabase, work: WorkScheduler? = null) {
    val context = RuntimeEnvironment.getApplication()
    val user = LocalXmppUser(prefix, db)
    /**
     * The supervisor job keeps one failed child coroutine in the call classes from cancelling the
     * others; the IO dispatcher serves their network and database work.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * Built after user, whose construction has already written the local CA into the key store
     * file this trust manager uses.
     */
    private val trust = MemorizingTrustManager(context)
    /**
     * Starts from the app's client for this user's preferences and replaces only the TLS socket
     * factory, so the rest of the app client's setup is kept while certificate checks go through
     * trust.
     */
    val client = NetworkModule.provideOkHttpClient(user.prefs).newBuilder()
        .sslSocketFactory(SSLContext.getInstance("TLS").apply { init(null, arrayOf(trust), null) }.socketFactory, trust)
        .build()
    /**
     * Each account gets its own folder under filesDir, named after its unique user name, so two
     * devices in one test process keep their media files apart.
     */
    val storage = MediaStorage({ File(context.filesDir, user.name) }, { Long.MAX_VALUE })
    val uploads = Xep0363Gateway(MediaModule.provideXmppFileUploadDataSource(client, user.connection), UploadQuotaCache(), client)
    private val stanzas = MediaModule.provideMediaStanzaGateway(user.connection, user.muc)
    private val contentReader = HttpContentTypeReader(client)
    private val outbox = MessageOutbox()
    private val flags = MediaModule.provideMediaFeatureFlagsFacade(MediaFeatureFlags(context))
    private val circuit = MediaModule.provideHostCircuitBreaker()
    /**
     * Null when no scheduler is given; then the enqueuer gets no transfer repository and the
     * worker graph cannot pause or cancel transfers.
     */
    val transfers = work?.let { TransferRepositoryImpl(db.transferDao(), it, PriorityPolicy) }
    val auth = AuthRepositoryImpl(XmppRepositoryImpl(user.connection, user.prefs), user.prefs, db, user.authDataSource, user.roster)
    val groups = GroupChatRepositoryImpl(db, db.messageDao(), db.chatDao(), db.groupMemberDao(), user.muc, user.connection, auth, outbox)
    /**
     * With a scheduler, the incoming enqueuer also gets the transfer repository and a settings
     * store, and the send use case gets the scheduler and feature flags; without one, all of those
     * arguments are null.
     */
    val chat = ChatRepositoryImpl(
        db, db.messageDao(), db.attachmentDao(), db.messageRetractionDao(), db.messageRevisionDao(), db.chatDao(),
        db.userDao(), db.groupMemberDao(), db.reminderDao(), db.pollDao(), user.connection, user.roster,
        user.messageListener, user.mucListener, user.muc, user.sanitizer, db.reminderParticipantDao(), StanzaClassifier(),
        user.prefs,
        IncomingAttachmentEnqueuer(
            db, db.messageDao(), db.attachmentDao(), db.chatDao(), db.userDao(), contentReader,
            MediaModule.provideTransferRequestValidator(uploads), transfers, work?.let { AppSettingsDataStore(context) },
        ),
        SendMediaMessageUseCase(
            db, db.attachmentDao(), db.messageDao(), db.chatDao(), db.transferDao(), uploads, stanzas,
            MediaPreparation(MediaImagePreparer()), storage, AudioWaveformExtractor(),
            MediaModule.provideTransferRequestValidator(uploads), InlineUploadPolicy(), null, work, work?.let { flags },
        ),
        stanzas, user.omemoStore, AutoJoinApprovedGroupUseCase(groups, auth),
        ForwardPreflight(AppSettingsDataStore(context), contentReader, uploads, storage), outbox,
    )
    val polls = PollRepositoryImpl(
        db.pollDao(), SurveyIqService(IqHelper(user.connection), RealIqUserDomainResolver(user.connection)),
        StructuredMessageDispatcher(db.chatDao(), chat, groups),
    )
    /**
     * One media manager is shared by the WebRTC manager and the call manager, so both act on the
     * same local media.
     */
    private val media = MediaManager()
    /**
     * The declared type is needed because this initializer refers to callHistory, whose own
     * initializer refers back to calls. dagger.Lazy reads callHistory only when get() is called,
     * so it must not be called before the assignment below, while the field is still null.
     */
    val calls: CallManager = CallManager(
        JingleManager(user.connection), WebRtcManager(media), media, user.connection, JingleMessageManager(user.connection),
        ExtdiscoManager(user.connection), dagger.Lazy { callHistory }, scope, context,
    )
    /**
     * Declared after calls because it takes calls as an argument; this is the value the lazy
     * handle above returns.
     */
    val callHistory = CallHistoryRepositoryImpl(db.callHistoryDao(), db.chatDao(), calls, auth, chat, scope)

    /** A room this phone creates as [name] (nickname "ana"), with [member] invited and joined as "bob". */
    fun roomWith(member: LocalDevice, name: String): String = runBlocking {
        // The cast throws unless createRoom returns success, so a failed creation ends the test at
        // once.
        val room = (groups.createRoom(name, "ana") as Result.Success<GroupChat>).data.roomJid
        // The invite result is not checked; the helper asserts on the join below instead.
        groups.inviteUser(room, member.user.jid, "")
        // check throws IllegalStateException naming the room if the member cannot join;
        // runBlocking holds the calling thread until all three calls end.
        check(member.groups.joinRoom(room, "bob") is Result.Success) { "bob did not join $room" }
        room
    }

    /** This phone's singleton graph as the worker factory and the notification receiver read it. */
    val workers: Any = object : GeneratedComponent, TigreChatWorkerFactory.WorkerDependencies, TransferNotificationEntryPoint {
        override fun transferDao() = db.transferDao()
        override fun attachmentDao() = db.attachmentDao()
        override fun messageDao() = db.messageDao()
        // A new executor for each call, but every one of them shares uploads, circuit, flags,
        // stanzas and storage with the rest of this device.
        override fun uploadEngine() = UploadExecutor(
            uploads, circuit, flags, db.attachmentDao(), db.transferDao(), db.messageDao(), stanzas, storage, AudioWaveformExtractor(),
        )
        // The same applies to downloads: a new orchestrator and executor per call, around the
        // device's shared gateway, storage and circuit breaker.
        override fun downloadManager() = MediaOrchestrator(
            DownloadExecutor(uploads, storage), storage, circuit, db.transferDao(), MediaModule.provideTransferRequestValidator(uploads),
        )
        override fun stanzaGateway() = stanzas
        override fun storageManager() = storage
        override fun appDatabase() = db
        // Throws for every caller, so anything that asks this graph for user info fails
        // immediately.
        override fun userInfoRepository() = throw UnsupportedOperationException()
        override fun authRepository() = auth
        override fun chatRepository() = chat
        // Needs a scheduler at construction: without one, transfers is null and this call throws
        // NullPointerException, as does cancelTransfer below.
        override fun pauseTransfer() = PauseTransferUseCase(transfers!!)
        override fun cancelTransfer() = CancelTransferUseCase(transfers!!)
        override fun actionNotifier() = TransferActionNotifier(context, db.transferDao())
    }
}
