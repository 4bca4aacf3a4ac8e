package cu.android.chatapp.data.repository

import cu.android.chatapp.data.local.dao.AttachmentDao
import cu.android.chatapp.data.local.dao.ChatDao
import cu.android.chatapp.data.local.dao.GroupMemberDao
import cu.android.chatapp.data.local.dao.MessageDao
import cu.android.chatapp.data.local.dao.MessageRetractionDao
import cu.android.chatapp.data.local.dao.MessageRevisionDao
import cu.android.chatapp.data.local.dao.PollDao
import cu.android.chatapp.data.local.dao.ReminderDao
import cu.android.chatapp.data.local.dao.ReminderParticipantDao
import cu.android.chatapp.data.local.dao.UserDao
import cu.android.chatapp.data.local.database.AppDatabase
import cu.android.chatapp.data.local.datastore.UserPreferencesDataStore
import cu.android.chatapp.data.local.omemo.RoomOmemoStore
import cu.android.chatapp.data.remote.xmpp.OwnMucEchoSanitizer
import cu.android.chatapp.data.remote.xmpp.StanzaClassifier
import cu.android.chatapp.data.remote.xmpp.XmppConnectionManager
import cu.android.chatapp.data.remote.xmpp.XmppMessageListener
import cu.android.chatapp.data.remote.xmpp.XmppMucListener
import cu.android.chatapp.data.remote.xmpp.XmppMucManager
import cu.android.chatapp.data.remote.xmpp.XmppRosterManager
import cu.android.chatapp.data.transfer.enqueue.IncomingAttachmentEnqueuer
import cu.android.chatapp.data.transfer.protocol.MediaStanzaGateway
import cu.android.chatapp.domain.model.MessageType
import cu.android.chatapp.domain.repository.ChatRepository
import cu.android.chatapp.domain.usecase.AutoJoinApprovedGroupUseCase
import cu.android.chatapp.domain.usecase.SendMediaMessageUseCase
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.Mutex

/**
 * There is one instance per component, so every caller shares the state in these fields.
 */
@Singleton
class ChatRepositoryImpl : ChatRepository {

    companion object {
        const val FORWARD_PAIR_DELAY_MS = 150L
        private const val TAG = "ChatRepositoryImpl"
        private const val UNDECRYPTABLE_MESSAGE_BODY = "No se pudo descifrar este mensaje cifrado"
        /**
         * At 50 per page, MAX_MAM_PAGES of 20 pages comes to 1,000 messages.
         */
        private const val MAM_PAGE_SIZE = 50
        /**
         * 30_000 ms is 30 seconds.
         */
        private const val MAM_TIMEOUT_MS = 30_000L
        private const val MAX_MAM_PAGES = 20
        private const val UNDECRYPTABLE_GRACE_MS = 2_000L
        /**
         * 60_000 ms is one minute.
         */
        private const val STALE_SENDING_THRESHOLD_MS = 60_000L
        /**
         * 300_000 ms is five minutes.
         */
        private const val RECONCILIATION_WINDOW_MS = 300_000L
        /**
         * These are public so other classes can compare against them. Code matching the old text
         * would stop matching if the text changes.
         */
        const val MSG_RETRY_QUEUED = "OMEMO_RETRY_QUEUED"
        const val MSG_OFFLINE_QUEUED = "OFFLINE_QUEUED"
    }

    /**
     * Every lateinit field must be assigned before its first read. An earlier read throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var db: AppDatabase

    internal lateinit var messageDao: MessageDao

    internal lateinit var attachmentDao: AttachmentDao

    private lateinit var messageRetractionDao: MessageRetractionDao

    internal lateinit var messageRevisionDao: MessageRevisionDao

    internal lateinit var chatDao: ChatDao

    private lateinit var userDao: UserDao

    private lateinit var groupMemberDao: GroupMemberDao

    private lateinit var reminderDao: ReminderDao

    private lateinit var pollDao: PollDao

    internal lateinit var xmppConnectionManager: XmppConnectionManager

    private lateinit var xmppRosterManager: XmppRosterManager

    private lateinit var xmppMessageListener: XmppMessageListener

    private lateinit var xmppMucListener: XmppMucListener

    internal lateinit var xmppMucManager: XmppMucManager

    private lateinit var ownMucEchoSanitizer: OwnMucEchoSanitizer

    private lateinit var reminderParticipantDao: ReminderParticipantDao

    internal lateinit var stanzaClassifier: StanzaClassifier

    private lateinit var userPreferencesDataStore: UserPreferencesDataStore

    internal lateinit var incomingAttachmentHandler: IncomingAttachmentEnqueuer

    internal lateinit var sendMediaMessageUseCase: SendMediaMessageUseCase

    private lateinit var mediaStanzaGateway: MediaStanzaGateway

    private lateinit var roomOmemoStore: RoomOmemoStore

    private lateinit var autoJoinApprovedGroup: AutoJoinApprovedGroupUseCase

    private lateinit var forwardPreflight: ForwardPreflight

    internal lateinit var outbox: MessageOutbox

    private lateinit var scope: CoroutineScope

    /**
     * This is star-projected, so its value reads as Any?. Its initializer runs on the first read
     * of value.
     */
    private lateinit var pendingRetryScheduler: Lazy<*>

    private lateinit var mamCapabilityProbe: MamCapabilityProbe

    private lateinit var retryMutex: Mutex

    /**
     * lateinit is not allowed on Long, so this starts at 0 and stays 0 until assigned.
     */
    private var omemoReadyTimeoutMs: Long = 0L

    /**
     * A KeySetView of ConcurrentHashMap supports concurrent add and contains without outside
     * locking. Boolean is the backing map's value type.
     */
    internal lateinit var decryptedOmemoIds: ConcurrentHashMap.KeySetView<String, Boolean>

    private lateinit var mucSenderCache: ConcurrentHashMap<String, String>

    private lateinit var seenInviteLinks: ConcurrentHashMap<String, String>

    private lateinit var seenInviteApprovers: ConcurrentHashMap<String, List<String>>

    internal lateinit var forwardableMediaTypes: Set<MessageType>

    private var forwardPairDelayMs: Long = 0L

}
