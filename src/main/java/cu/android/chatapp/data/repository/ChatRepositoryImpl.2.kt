package cu.android.chatapp.data.repository

import android.util.Log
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
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.sync.Mutex
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import javax.inject.Singleton

/**
 * As a singleton, the init block runs once per process, so each stream below gets exactly one
 * collector.
 */
@Singleton
class ChatRepositoryImpl @Inject constructor(
    private val db: AppDatabase,
    private val messageDao: MessageDao,
    private val attachmentDao: AttachmentDao,
    private val messageRetractionDao: MessageRetractionDao,
    private val messageRevisionDao: MessageRevisionDao,
    private val chatDao: ChatDao,
    private val userDao: UserDao,
    private val groupMemberDao: GroupMemberDao,
    private val reminderDao: ReminderDao,
    private val pollDao: PollDao,
    private val xmppConnectionManager: XmppConnectionManager,
    private val xmppRosterManager: XmppRosterManager,
    private val xmppMessageListener: XmppMessageListener,
    private val xmppMucListener: XmppMucListener,
    private val xmppMucManager: XmppMucManager,
    private val ownMucEchoSanitizer: OwnMucEchoSanitizer,
    private val reminderParticipantDao: ReminderParticipantDao,
    private val stanzaClassifier: StanzaClassifier,
    private val userPreferencesDataStore: UserPreferencesDataStore,
    /** Encola los adjuntos entrantes (1:1 y MUC). */
    private val incomingAttachmentHandler: IncomingAttachmentEnqueuer,
    private val sendMediaMessageUseCase: SendMediaMessageUseCase,
    private val mediaStanzaGateway: MediaStanzaGateway,
    private val roomOmemoStore: RoomOmemoStore,
    /** Auto-join al aprobar una invitación. */
    private val autoJoinApprovedGroup: AutoJoinApprovedGroupUseCase,
    private val forwardPreflight: ForwardPreflight,
    private val outbox: MessageOutbox,
) : ChatRepository {
    private val mamCapabilityProbe = MamCapabilityProbe()

    /**
     * SupervisorJob keeps one failing collector from cancelling the others. Dispatchers.IO fits
     * the database and network work the handlers do.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * This is lazy so the scheduler is built on first use, after scope already exists.
     */
    private val pendingRetryScheduler: PendingRetryScheduler by lazy { PendingRetryScheduler(scope) }

    /** Guarda de los barridos de reintento: evita que dos barridos re-envíen la misma fila. */
    private val retryMutex = Mutex()

    /** Tiempo máximo de espera a que OMEMO esté listo antes de enviar. */
    private var omemoReadyTimeoutMs: Long = 10_000L

    /** Cache de ids de mensajes OMEMO descifrados con éxito. */
    private val decryptedOmemoIds = ConcurrentHashMap.newKeySet<String>()

    private val mucSenderCache = java.util.concurrent.ConcurrentHashMap<String, String>()

    /**
     * Property initializers and init blocks run in declaration order. Anything these coroutines
     * read must be declared above this block, because the launched work can start before the
     * fields below it are set.
     */
    init {
        // Recuperación al arrancar de los envíos que quedaron pendientes.
        scope.launch {
            // Any failure is logged and does not end the scope. This recovery runs concurrently
            // with the collectors below, so there is no guarantee it finishes before new messages
            // arrive.
            runCatching { recoverStaleSendingLocked() }
                .onFailure { e -> Log.e("ChatRepositoryImpl", "App-start recovery falló", e) }
        }

        // Mensajes 1:1 entrantes
        scope.launch {
            // Each stream has its own coroutine, so a slow handler delays only its own stream.
            // Items within one stream are handled one at a time, in order.
            xmppMessageListener.incomingMessages.collect { message ->
                handleIncomingMessage(message)
            }
        }

        scope.launch {
            // Attachments from 1:1 chats and groups go to the same enqueuer.
            xmppMessageListener.attachments.collect { attachment ->
                incomingAttachmentHandler.enqueue(attachment)
            }
        }

        scope.launch {
            xmppConnectionManager.omemoDecryptedMessages.collect { decrypted ->
                handleOmemoDecryptedMessage(decrypted)
            }
        }

        scope.launch {
            xmppConnectionManager.omemoDecryptedMucMessages.collect { decrypted ->
                handleOmemoDecryptedMucMessage(decrypted)
            }
        }

        scope.launch {
            // Undecryptable OMEMO messages from 1:1 chats and groups are stored the same way.
            xmppMessageListener.undecryptableOmemo.collect { undecryptable ->
                persistUndecryptableMessage(undecryptable)
            }
        }

        scope.launch {
            xmppMucListener.undecryptableOmemo.collect { undecryptable ->
                persistUndecryptableMessage(undecryptable)
            }
        }

        // Mensajes de grupo
        scope.launch {
            xmppMucListener.groupMessages.collect { message ->
                handleGroupMessage(message)
            }
        }

        scope.launch {
            xmppMucListener.groupAttachments.collect { attachment ->
                incomingAttachmentHandler.enqueue(attachment)
            }
        }

        scope.launch {
            xmppMessageListener.deliveryReceipts.collect { receipt ->
                handleDeliveryReceipt(receipt)
            }
        }

        scope.launch {
            xmppMessageListener.displayedReceipts.collect { receipt ->
                handleDisplayedReceipt(receipt)
            }
        }

        scope.launch {
            xmppMessageListener.retractions.collect { retraction ->
                handleRetraction(retraction)
            }
        }

        scope.launch {
            xmppMucListener.mucEvents.collect { event ->
                handleMucEvent(event)
            }
        }

        // Al concederse una suscripción de presencia se reintentan los envíos pendientes.
        scope.launch {
            // If this flow throws, the trigger stops for good and only a warning is logged. Later
            // grants will then no longer start a retry.
            runCatching {
                // With debounce, a burst of grants less than 2 s apart triggers one retry, 2 s
                // after the last grant.
                xmppRosterManager.observeSubscriptionGranted()
                    .debounce(2000L)
                    .collect { pendingRetryScheduler.triggerNow() }
            }.onFailure { e -> Log.w("ChatRepositoryImpl", "Presence retry trigger muerto", e) }
        }
    }

    /** `xmppJid del grupo → stanzaId de la invitación procesada`. */
    private val seenInviteLinks = java.util.concurrent.ConcurrentHashMap<String, String>()

    /** `grupo → JIDs de quienes enviaron la invitación`. */
    private val seenInviteApprovers =
        java.util.concurrent.ConcurrentHashMap<String, List<String>>()

    /** Tipos de mensaje multimedia que se pueden reenviar. */
    private val forwardableMediaTypes = setOf(
        MessageType.IMAGE, MessageType.VIDEO, MessageType.AUDIO,
        MessageType.VOICE_NOTE, MessageType.DOCUMENT, MessageType.FILE,
    )

    /** Espera entre los envíos de un reenvío en lote. */
    private var forwardPairDelayMs: Long = 150L
}
