package cu.android.chatapp.data.repository

import android.database.sqlite.SQLiteException
import android.util.Log
import androidx.room.withTransaction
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
import cu.android.chatapp.data.local.database.messageStatusFromWire
import cu.android.chatapp.data.local.database.messageTypeFromWire
import cu.android.chatapp.data.local.datastore.UserPreferencesDataStore
import cu.android.chatapp.data.local.entity.AttachmentEntity
import cu.android.chatapp.data.local.entity.ChatEntity
import cu.android.chatapp.data.local.entity.MessageEntity
import cu.android.chatapp.data.local.entity.MessageRetractionEntity
import cu.android.chatapp.data.local.entity.MessageRevisionEntity
import cu.android.chatapp.data.local.entity.PollEntity
import cu.android.chatapp.data.local.entity.PollVoteEntity
import cu.android.chatapp.data.local.entity.ReminderEntity
import cu.android.chatapp.data.local.entity.ReminderParticipantEntity
import cu.android.chatapp.data.local.entity.UserEntity
import cu.android.chatapp.data.local.mapper.toEntity
import cu.android.chatapp.data.local.omemo.RoomOmemoStore
import cu.android.chatapp.data.remote.xmpp.AttachmentXmpp
import cu.android.chatapp.data.remote.xmpp.EncryptedEnvelope
import cu.android.chatapp.data.remote.xmpp.GroupMessageClassifier
import cu.android.chatapp.data.remote.xmpp.JidCanonicalizer
import cu.android.chatapp.data.remote.xmpp.MamMucSenderResolver
import cu.android.chatapp.data.remote.xmpp.OwnMucEchoSanitizer
import cu.android.chatapp.data.remote.xmpp.StanzaClassifier
import cu.android.chatapp.data.remote.xmpp.XmppConnectionManager
import cu.android.chatapp.data.remote.xmpp.XmppMessageListener
import cu.android.chatapp.data.remote.xmpp.XmppMucListener
import cu.android.chatapp.data.remote.xmpp.XmppMucManager
import cu.android.chatapp.data.remote.xmpp.XmppRosterManager
import cu.android.chatapp.data.remote.xmpp.extension.ForwardedMark
import cu.android.chatapp.data.remote.xmpp.extension.MessageRetractionExtension
import cu.android.chatapp.data.remote.xmpp.extension.StructuredMessagePayload
import cu.android.chatapp.data.remote.xmpp.omemo.OmemoEncryptOutcome
import cu.android.chatapp.data.remote.xmpp.omemo.OmemoFailureClassifier
import cu.android.chatapp.data.remote.xmpp.omemo.OmemoNoDevicesException
import cu.android.chatapp.data.remote.xmpp.omemo.OmemoNotReadyException
import cu.android.chatapp.data.remote.xmpp.omemo.OmemoTrustVerificationRequiredException
import cu.android.chatapp.data.remote.xmpp.omemo.UntrustedOmemoDevice
import cu.android.chatapp.data.remote.xmpp.sendRetraction1on1
import cu.android.chatapp.data.remote.xmpp.toAttachmentEnvelope
import cu.android.chatapp.data.transfer.enqueue.IncomingAttachmentEnqueuer
import cu.android.chatapp.data.transfer.protocol.MediaStanzaGateway
import cu.android.chatapp.data.transfer.protocol.UrlLiveness
import cu.android.chatapp.domain.Result
import cu.android.chatapp.domain.model.AttachmentDraft
import cu.android.chatapp.domain.model.Chat
import cu.android.chatapp.domain.model.ForwardPreview
import cu.android.chatapp.domain.model.ForwardProgress
import cu.android.chatapp.domain.model.ForwardSummary
import cu.android.chatapp.domain.model.GroupSystemMessages
import cu.android.chatapp.domain.model.MessageStatus
import cu.android.chatapp.domain.model.MessageType
import cu.android.chatapp.domain.model.OmemoFingerprints
import cu.android.chatapp.domain.model.Participation
import cu.android.chatapp.domain.model.ReplyContext
import cu.android.chatapp.domain.repository.ChatRepository
import cu.android.chatapp.domain.usecase.AutoJoinApprovedGroupUseCase
import cu.android.chatapp.domain.usecase.SendMediaMessageUseCase
import cu.android.chatapp.util.PathAndStringUtils
import cu.android.chatapp.util.findXmppInviteIn
import cu.android.chatapp.util.generateId
import cu.android.chatapp.util.retractionPreviewText
import cu.android.chatapp.util.toLocalPart
import java.io.File
import java.io.IOException
import java.time.Instant
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import org.jivesoftware.smack.AbstractXMPPConnection
import org.jivesoftware.smack.SmackException
import org.jivesoftware.smack.XMPPConnection
import org.jivesoftware.smack.XMPPException
import org.jivesoftware.smack.packet.Message
import org.jivesoftware.smack.packet.StandardExtensionElement
import org.jivesoftware.smack.packet.StanzaBuilder
import org.jivesoftware.smack.packet.XmlElement
import org.jivesoftware.smackx.delay.DelayInformationManager
import org.jivesoftware.smackx.eme.element.ExplicitMessageEncryptionElement
import org.jivesoftware.smackx.hints.element.StoreHint
import org.jivesoftware.smackx.mam.MamManager
import org.jivesoftware.smackx.omemo.OmemoConfiguration
import org.jivesoftware.smackx.omemo.OmemoMessage
import org.jivesoftware.smackx.omemo.element.OmemoElement
import org.jivesoftware.smackx.omemo.internal.OmemoDevice
import org.jivesoftware.smackx.omemo.trust.OmemoFingerprint
import org.jivesoftware.smackx.sid.element.OriginIdElement
import org.jxmpp.jid.Jid
import org.jxmpp.jid.impl.JidCreate

/**
 * There is one instance per component, so every caller shares the state in these fields.
 *
 * As a singleton, the init block runs once per process, so each stream below gets exactly one
 * collector.
 */
@Singleton
class ChatRepositoryImpl @Inject constructor(
    internal val db: AppDatabase,
    internal val messageDao: MessageDao,
    internal val attachmentDao: AttachmentDao,
    private val messageRetractionDao: MessageRetractionDao,
    internal val messageRevisionDao: MessageRevisionDao,
    internal val chatDao: ChatDao,
    private val userDao: UserDao,
    private val groupMemberDao: GroupMemberDao,
    private val reminderDao: ReminderDao,
    private val pollDao: PollDao,
    internal val xmppConnectionManager: XmppConnectionManager,
    private val xmppRosterManager: XmppRosterManager,
    private val xmppMessageListener: XmppMessageListener,
    private val xmppMucListener: XmppMucListener,
    internal val xmppMucManager: XmppMucManager,
    private val ownMucEchoSanitizer: OwnMucEchoSanitizer,
    private val reminderParticipantDao: ReminderParticipantDao,
    internal val stanzaClassifier: StanzaClassifier,
    private val userPreferencesDataStore: UserPreferencesDataStore,
    /** Encola los adjuntos entrantes (1:1 y MUC). */
    internal val incomingAttachmentHandler: IncomingAttachmentEnqueuer,
    internal val sendMediaMessageUseCase: SendMediaMessageUseCase,
    private val mediaStanzaGateway: MediaStanzaGateway,
    private val roomOmemoStore: RoomOmemoStore,
    /** Auto-join al aprobar una invitación. */
    private val autoJoinApprovedGroup: AutoJoinApprovedGroupUseCase,
    private val forwardPreflight: ForwardPreflight,
    internal val outbox: MessageOutbox,
) : ChatRepository {

    /**
     * These helpers use no instance state and can be called without building the repository.
     */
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

        // Texto de un dispositivo OMEMO al unir la lista de ids.
        private fun buildDeviceIdText(device: OmemoDevice): CharSequence =
            device.deviceId.toString()

        // Texto "jid#deviceId" de un dispositivo no confiable.
        private fun buildUntrustedKeyText(device: UntrustedOmemoDevice): CharSequence =
            "${device.jid}#${device.deviceId}"

        private const val ATTACH_LIFECYCLE_TAG = "ATTACH_LIFECYCLE"

        private const val MAX_ATTEMPTS = 2
        private const val UNDECRYPTABLE_PLACEHOLDER = "No se pudo descifrar este mensaje cifrado"

        /**
         * Returns true if the incoming message is a "downgrade" from a richer stored message.
         * Specifically: storedBody is a JSON attachment envelope, but newBody is NOT an
         * attachment JSON (e.g. a placeholder like "Image" arrived after the full envelope).
         * In this case only the status should be updated, not the body.
         */
        fun isPlaceholderDowngrade(newBody: String, storedBody: String?): Boolean {
            // A null stored body becomes "", and JSONObject("") throws, so the result is false.
            // Any non-JSON body also counts as not an attachment. Example: stored {"url":"…"} with
            // new "Image" gives true, so only the status is updated.
            val storedIsAttachment = try {
                org.json.JSONObject(storedBody ?: "").has("url") || org.json.JSONObject(storedBody ?: "").has("att")
            } catch (_: Exception) { false }
            val newIsAttachment = try {
                org.json.JSONObject(newBody).has("url") || org.json.JSONObject(newBody).has("att")
            } catch (_: Exception) { false }
            return storedIsAttachment && !newIsAttachment
        }

        /**
         * Indica si un mensaje OMEMO entrante es un eco propio que no hay que volver a procesar:
         * el mensaje existente ya es saliente, el remitente es la propia cuenta, o el device id
         * de la cabecera coincide con el device id propio (ambos positivos).
         */
        fun shouldSkipOwnOmemoEcho(
            fromBareJid: String?,
            ownBareJid: String?,
            existingIsOutgoing: Boolean,
            /** Device id del remitente tomado de la cabecera del payload cifrado. */
            headerSenderDeviceId: Int? = null,
            /** Device id propio de esta instalación. */
            ownDeviceId: Int? = null,
        ): Boolean =
            existingIsOutgoing || // ya registrado como propio
                // remitente igual a la propia cuenta (sin distinguir mayúsculas)
                (fromBareJid != null && ownBareJid != null &&
                    fromBareJid.equals(ownBareJid, ignoreCase = true)) ||
                // mismo device id que el propio; sólo cuenta si ambos valores son válidos
                (headerSenderDeviceId != null && ownDeviceId != null &&
                    headerSenderDeviceId > 0 && ownDeviceId > 0 &&
                    headerSenderDeviceId == ownDeviceId)

        /**
         * Autorización de una corrección entrante: sólo la aplica el mismo remitente del
         * mensaje original.
         *
         * @param targetSenderJid remitente del mensaje original.
         * @param correctionSenderJid remitente de la corrección.
         * @param isGroup `true` si el chat es una sala MUC.
         */
        fun isCorrectionSenderAllowed(
            targetSenderJid: String,
            correctionSenderJid: String,
            isGroup: Boolean,
        ): Boolean {
            // Occupants of a MUC room share the room's bare JID and differ only by nickname
            // resource, so the full JID must match. Comparing bare JIDs would let any occupant
            // correct another's message.
            return if (isGroup) {
                // MUC: igualdad del JID completo, sin distinguir mayúsculas.
                correctionSenderJid.equals(targetSenderJid, ignoreCase = true)
            } else {
                // Conversación: comparar la parte anterior a '/', sin distinguir mayúsculas.
                correctionSenderJid
                    .substringBefore("/")
                    .equals(targetSenderJid.substringBefore("/"), ignoreCase = true)
            }
        }

        /**
         * Resuelve el JID del usuario local sin recurso: primero el de la conexión y, si falta
         * o está en blanco, el almacenado.
         */
        fun resolveLocalUserJid(connectionJid: String?, storedJid: String?): String? {
            // The second argument makes a JID without '/' come back whole: "user@host/phone" gives
            // "user@host", and "user@host" stays as it is. A value starting with '/' leaves a
            // blank part, which is rejected so the stored JID is tried next.
            val fromConnection = connectionJid?.substringBefore('/', connectionJid)?.takeIf { it.isNotBlank() }
            if (fromConnection != null) return fromConnection
            val fromState = storedJid?.substringBefore('/', storedJid)?.takeIf { it.isNotBlank() }
            // When neither source gives a non-blank bare JID, callers receive null and must handle
            // it.
            if (fromState != null) return fromState
            return null
        }
    }

    private val mamCapabilityProbe = MamCapabilityProbe()

    /**
     * SupervisorJob keeps one failing collector from cancelling the others. Dispatchers.IO fits
     * the database and network work the handlers do.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * This is lazy so the scheduler is built on first use, after scope already exists.
     */
    private val pendingRetryScheduler: PendingRetryScheduler by lazy {
        PendingRetryScheduler(
            scope,
            {
                // The retry predicate reads the connection each time it is called, so it follows
                // reconnects; retries need a connected, authenticated connection.
                val connection: AbstractXMPPConnection? = xmppConnectionManager.connection
                connection != null && connection.isAuthenticated && connection.isConnected
            },
            { PendingRetryCheck(this)() },
            { RetryPendingMessagesAction(this)() }
        )
    }

    /** Guarda de los barridos de reintento: evita que dos barridos re-envíen la misma fila. */
    private val retryMutex = Mutex()

    /** Tiempo máximo de espera a que OMEMO esté listo antes de enviar. */
    private var omemoReadyTimeoutMs: Long = 10_000L

    /**
     * Cache de ids de mensajes OMEMO descifrados con éxito. A KeySetView of ConcurrentHashMap
     * supports concurrent add and contains without outside locking.
     */
    internal val decryptedOmemoIds = ConcurrentHashMap.newKeySet<String>()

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
            xmppMessageListener.incomingMessages.collect(IncomingMessageCollector(this@ChatRepositoryImpl))
        }

        scope.launch {
            // Attachments from 1:1 chats and groups go to the same enqueuer.
            xmppMessageListener.attachments.collect(IncomingAttachmentCollector(this@ChatRepositoryImpl))
        }

        scope.launch {
            xmppConnectionManager.omemoDecryptedMessages.collect(DecryptedOmemoCollector(this@ChatRepositoryImpl))
        }

        scope.launch {
            xmppConnectionManager.omemoDecryptedMucMessages.collect(DecryptedOmemoMucCollector(this@ChatRepositoryImpl))
        }

        scope.launch {
            // Undecryptable OMEMO messages from 1:1 chats and groups are stored the same way.
            xmppMessageListener.undecryptableOmemo.collect(UndecryptableOmemoCollector(this@ChatRepositoryImpl))
        }

        scope.launch {
            xmppMucListener.undecryptableOmemo.collect(UndecryptableOmemoMucCollector(this@ChatRepositoryImpl))
        }

        // Mensajes de grupo
        scope.launch {
            xmppMucListener.groupMessages.collect(GroupMessageCollector(this@ChatRepositoryImpl))
        }

        scope.launch {
            xmppMucListener.groupAttachments.collect(GroupAttachmentCollector(this@ChatRepositoryImpl))
        }

        scope.launch {
            xmppMessageListener.deliveryReceipts.collect(DeliveryReceiptCollector(this@ChatRepositoryImpl))
        }

        scope.launch {
            xmppMessageListener.displayedReceipts.collect(DisplayedReceiptCollector(this@ChatRepositoryImpl))
        }

        scope.launch {
            xmppMessageListener.retractions.collect(RetractionCollector(this@ChatRepositoryImpl))
        }

        scope.launch {
            xmppMucListener.mucEvents.collect(MucEventCollector(this@ChatRepositoryImpl))
        }

        // Al volver la conexión (Authenticated) se reintentan los envíos pendientes.
        scope.launch {
            PresenceFilterFlow(xmppConnectionManager.connectionState).collect { schedulePendingRetry() }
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
                    .collect(PresenceRetryCollector(this@ChatRepositoryImpl))
            }.onFailure { e -> Log.w("ChatRepositoryImpl", "Presence retry trigger muerto", e) }
        }
    }

    /** `xmppJid del grupo → stanzaId de la invitación procesada`. */
    private val seenInviteLinks = java.util.concurrent.ConcurrentHashMap<String, String>()

    /** `grupo → JIDs de quienes enviaron la invitación`. */
    private val seenInviteApprovers =
        java.util.concurrent.ConcurrentHashMap<String, List<String>>()

    /** Tipos de mensaje multimedia que se pueden reenviar. */
    internal val forwardableMediaTypes = setOf(
        MessageType.IMAGE, MessageType.VIDEO, MessageType.AUDIO,
        MessageType.VOICE_NOTE, MessageType.DOCUMENT, MessageType.FILE,
    )

    /** Espera entre los envíos de un reenvío en lote. */
    private var forwardPairDelayMs: Long = FORWARD_PAIR_DELAY_MS


    /**
     * Aplica una corrección XEP-0308 entrante. Una corrección ya procesada
     * ([correctionStanzaId] en `MessageRevisionDao.exists`) se ignora, igual que una
     * cuyo remitente no está permitido. Guarda el texto anterior como revisión y
     * aplica el nuevo texto en una única transacción. Devuelve `true` si se aplicó.
     */
    private suspend fun applyIncomingCorrection(
        targetReferenceId: String,
        newText: String,
        senderJid: String,
        correctionStanzaId: String,
        editedAt: Long,
        isGroup: Boolean,
    ): Boolean {
        // Deduplication is keyed on the correction's own stanza id, so a redelivered correction
        // neither stores a second revision nor reapplies the text.
        if (messageRevisionDao.exists(correctionStanzaId)) return false
        // Unlike retractions, a correction whose target is not stored yet is dropped, not queued.
        val target = messageDao.findByReferencedId(targetReferenceId, correctionStanzaId) ?: return false
        if (!isCorrectionSenderAllowed(target.senderJid, senderJid, isGroup)) {
            Log.w("ChatRepositoryImpl", "XEP-0308: se ignora corrección de $senderJid sobre un mensaje de ${target.senderJid}")
            return false
        }
        // The revision keeps the body read before this transaction; both writes commit together,
        // so a revision never exists without its applied text.
        db.withTransaction {
            messageRevisionDao.insertRevision(MessageRevisionEntity(correctionStanzaId, target.id, target.body, editedAt, senderJid))
            messageDao.applyCorrection(target.id, newText, editedAt)
        }
        return true
    }

    /**
     * Aplica una retractación en cola (llegó antes que el original) sobre este mensaje,
     * siempre que la haya hecho el autor o un moderador.
     */
    private suspend fun MessageEntity.applyPendingRetractionIfNeeded(localUserJid: String): MessageEntity {
        val pending = messageRetractionDao.getByTargetMessageId(this.id) ?: return this
        // The moderator check comes first, so a moderator's retraction applies even when
        // retractedBy differs from the sender.
        val moderatorIsAdmin = resolveRetractedByModerator(this.chatId, this, pending.retractedBy, this.isGroup, localUserJid)
        if (!moderatorIsAdmin && !isCorrectionSenderAllowed(this.senderJid, pending.retractedBy ?: "", this.isGroup)) {
            Log.w("ChatRepositoryImpl", "XEP-0424: se ignora retractación de ${pending.retractedBy} sobre un mensaje de ${this.senderJid}")
            return this
        }
        // Only the returned copy is marked retracted; the caller must persist it.
        return this.copy(
            isRetracted = true,
            retractedBy = pending.retractedBy,
            isRetractedByModerator = moderatorIsAdmin,
        )
    }

    /**
     * Persiste la retractación de [targetMessageId] en una única transacción:
     * - Si el mensaje ya existe en Room → lo marca retractado directamente, si quien
     *   retracta es el autor o un moderador; si no, se ignora.
     * - Si aún no existe (la retractación llegó antes que el mensaje) →
     *   la guarda en [messageRetractionDao] para aplicarla al insertar el original.
     *
     * Con [chatId] y [isGroup] se determina si la retractación la hizo un moderador.
     * Un [retractedBy] nulo es el usuario local (su propia retractación).
     * Sin conexión o sin usuario local no hace nada.
     */
    internal suspend fun applyRetraction(
        chatId: String,
        targetMessageId: String,
        retractedBy: String?,
        isGroup: Boolean,
    ) {
        // Without a connection or local user the retraction is discarded, not queued.
        val connection = xmppConnectionManager.getConnection() ?: return
        val localUserJid = connection.user?.asBareJid()?.toString() ?: return
        db.withTransaction {
            // The lookup and the write share one transaction, so whether the retraction is applied
            // or queued follows from the same read.
            val target = messageDao.getMessageById(targetMessageId)
            // This is computed before the null check because the queued row also stores it.
            val moderatorIsAdmin = resolveRetractedByModerator(chatId, target, retractedBy, isGroup, localUserJid)
            if (target != null) {
                if (moderatorIsAdmin || isCorrectionSenderAllowed(target.senderJid, retractedBy ?: localUserJid, isGroup)) {
                    messageDao.retractMessage(
                        messageId = target.id,
                        retractedBy = retractedBy,
                        isRetractedByModerator = moderatorIsAdmin,
                    )
                } else {
                    Log.w("ChatRepositoryImpl", "XEP-0424: se ignora retractación de $retractedBy sobre un mensaje de ${target.senderJid}")
                }
            } else {
                // No authorship check is possible without the original, so any sender's retraction
                // is queued. The check runs in applyPendingRetractionIfNeeded once the message
                // arrives, and the moderator flag stored here is recomputed there.
                messageRetractionDao.upsert(
                    MessageRetractionEntity(
                        targetMessageId = targetMessageId,
                        chatId = chatId,
                        retractedBy = retractedBy,
                        isRetractedByModerator = moderatorIsAdmin,
                    ),
                )
            }
        }
    }

    /**
     * Encrypt [text] for the OMEMO devices of [rawToJid] and package
     * it as a stanza. Returns a sealed [OmemoEncryptOutcome] discriminating
     * Encrypted / Retryable / Failed / TrustVerification.
     *
     * Retryable means the send can be attempted again later (bootstrap not
     * ready, manager null, missing subscription, transient failure); the
     * row stays PENDING. Failed means encryption is not possible for this
     * recipient (no OMEMO devices, no device with a usable bundle).
     */
    internal suspend fun buildEncryptedMessage(
        rawToJid: String,
        text: String,
        stanzaId: String,
        replyTo: EncryptedEnvelope.Reference? = null,
        replaces: EncryptedEnvelope.Reference? = null
    ): OmemoEncryptOutcome {
        // Canonicalize the recipient against our own domain; keep the raw JID
        // when canonicalization yields nothing.
        val ownDomain = xmppConnectionManager.userJid?.let { JidCanonicalizer.domainOf(it) }
        // The recipient falls back to rawToJid when canonicalization returns null, so a JID it
        // cannot resolve is still attempted instead of being rejected here.
        val toJid = JidCanonicalizer.canonicalize(rawToJid, ownDomain) ?: rawToJid
        // Wait for OMEMO bootstrap before touching the manager.
        if (!xmppConnectionManager.awaitOmemoReady(omemoReadyTimeoutMs)) {
            val cause = OmemoNotReadyException()
            // Not a hard failure: the row stays PENDING and is retried later.
            Log.w(TAG, "OMEMO encrypt deferred for $toJid: bootstrap not ready; queued as PENDING", cause)
            return OmemoEncryptOutcome.Retryable(cause)
        }
        // The manager can still be null after the ready check. That case is also treated as
        // retryable, not as a failure.
        val omemoManager = xmppConnectionManager.omemoManager
            ?: return OmemoEncryptOutcome.Retryable(OmemoNotReadyException())

        return try {
            val peer = JidCreate.bareFrom(toJid)

            // Device discovery needs a presence subscription. Without one,
            // encrypt against cached devices if there are any, otherwise defer.
            val ensured = xmppRosterManager.ensurePresenceSubscription(peer)
            if (!ensured) {
                // A failed cache read counts as an empty cache, so lookup errors defer the send
                // rather than abort it.
                val cachedDevices = runCatching { omemoManager.getDevicesOf(peer) }.getOrDefault(setOf())
                if (cachedDevices.isEmpty()) {
                    val cause = OmemoNotReadyException()
                    Log.w(TAG, "OMEMO: presence subscription to $toJid requested; queued as PENDING", cause)
                    return OmemoEncryptOutcome.Retryable(cause)
                }
                Log.w(
                    TAG,
                    "OMEMO: sin suscripción para $toJid pero hay ${cachedDevices.size} device(s) cacheados; se cifra con caché (offline soportado)"
                )
            }

            // InterruptedException must be caught before Exception; otherwise the generic branch
            // would swallow it and fall back to the cache.
            val supported = try {
                omemoManager.contactSupportsOmemo(peer)
            } catch (e: InterruptedException) {
                Thread.currentThread().interrupt()
                // This return exits buildEncryptedMessage, not just the try expression.
                return OmemoEncryptOutcome.Retryable(e)
            } catch (e: Exception) {
                // The refresh failed: cached devices are still a valid fallback.
                // With an empty cache, classify the failure as retryable or final.
                val cached = runCatching { omemoManager.getDevicesOf(peer) }.getOrDefault(setOf())
                if (cached.isEmpty()) {
                    // The server still reports a missing subscription: request it
                    // again and retry later.
                    if (OmemoFailureClassifier.isSubscriptionRequired(e)) {
                        Log.w(
                            TAG,
                            "OMEMO: subscription-required pese al ensure previo para $toJid; repair y queued as PENDING",
                            e
                        )
                        // The result of this second request is ignored. The outcome is Retryable
                        // whether or not it succeeds.
                        xmppRosterManager.ensurePresenceSubscription(peer)
                        return OmemoEncryptOutcome.Retryable(e)
                    }
                    // Both verdicts return, so an empty cache never reaches the devices check
                    // below.
                    return when (OmemoFailureClassifier.classifyRefreshFailure(e)) {
                        OmemoFailureClassifier.RefreshVerdict.TRANSIENT -> {
                            Log.w(TAG, "OMEMO refresh failed transiently for $toJid; queued as PENDING", e)
                            OmemoEncryptOutcome.Retryable(e)
                        }
                        OmemoFailureClassifier.RefreshVerdict.PERMANENT -> {
                            Log.e(TAG, "OMEMO: $toJid device list verified empty; not sending", e)
                            OmemoEncryptOutcome.Failed(e)
                        }
                    }
                }
                Log.w(TAG, "OMEMO refresh falló para $toJid (${e.javaClass.simpleName}) pero hay ${cached.size} device(s) cacheados; se cifra con caché", e)
                // Returning true treats the peer as supported, so a non-empty cache continues to
                // bundle pruning despite the refresh failure.
                true
            }
            if (!supported) {
                val cause = OmemoNoDevicesException(toJid)
                Log.e(TAG, "OMEMO: $toJid no tiene dispositivos OMEMO activos; no se envía mensaje cifrado", cause)
                return OmemoEncryptOutcome.Failed(cause)
            }
            // Devices left after dropping those without a bundle. When none are
            // left, the device cache decides between retrying and failing.
            val usableDevices = xmppConnectionManager.pruneDevicesWithoutBundle(peer)
            if (usableDevices.isEmpty()) {
                val cached = runCatching { omemoManager.getDevicesOf(peer) }.getOrDefault(setOf())
                // An empty cache here means devices vanished between the checks, which is worth
                // retrying. A non-empty cache with no usable bundle is final.
                return if (cached.isEmpty()) {
                    val cause = OmemoNotReadyException()
                    Log.w(TAG, "OMEMO device cache raced empty for $toJid; queued as PENDING", cause)
                    OmemoEncryptOutcome.Retryable(cause)
                } else {
                    val cause = OmemoNoDevicesException("$toJid (${cached.size} device(s) without verifiable bundle)")
                    Log.e(TAG, "OMEMO: $cause", cause)
                    OmemoEncryptOutcome.Failed(cause)
                }
            }

            // text, replyTo and replaces are wrapped together, so the references are inside the
            // encrypted payload.
            val workload = EncryptedEnvelope.wrap(EncryptedEnvelope.Content(text, replyTo, replaces))
            val encrypted = encryptWithSelfHealRepair(omemoManager, peer, workload, toJid)
            // Without per-device keys no recipient device could decrypt the
            // message; let noKeysOutcome decide instead of sending it.
            if (encrypted.element.header.keys.isEmpty()) {
                return noKeysOutcome(toJid, encrypted)
            }
            if (encrypted.skippedDevices.isNotEmpty()) {
                Log.w(
                    TAG,
                    "OMEMO: ${encrypted.skippedDevices.size} dispositivo(s) omitido(s) para $toJid: ${encrypted.skippedDevices.keys.joinToString { it.deviceId.toString() }}"
                )
            }

            // Record the stanza id before sending so the MUC echo of this
            // message can be recognised as our own.
            ownMucEchoSanitizer.record(stanzaId, text)

            // The stanza is addressed to the bare canonical JID, not to a specific resource.
            val msg = StanzaBuilder.buildMessage(stanzaId).to(peer).ofType(Message.Type.chat).apply {
                // Same stanza id as recorded above; also sent as origin id (XEP-0359).
                addExtension(OriginIdElement(stanzaId))
                addExtension(encrypted.element)
                // Store hint (XEP-0334) so the server archives the message.
                addExtension(StoreHint.INSTANCE)
                // Explicit Message Encryption (XEP-0380) marks the stanza as OMEMO.
                addExtension(
                    ExplicitMessageEncryptionElement(
                        "eu.siacs.conversations.axolotl",
                        "omemo"
                    )
                )
                // This body is sent in plain text alongside the encrypted element, and only when
                // the global OMEMO configuration enables it.
                if (OmemoConfiguration.getAddOmemoHintBody()) {
                    setBody("I sent you an OMEMO encrypted message but your client doesn't seem to support that. Find more information on https://conversations.im/omemo")
                }
            }.build()

            OmemoEncryptOutcome.Encrypted(msg)
        } catch (e: InterruptedException) {
            // Restore the interrupt flag and retry the send later.
            Thread.currentThread().interrupt()
            Log.e(TAG, "OMEMO encrypt interrupted for $toJid", e)
            OmemoEncryptOutcome.Retryable(e)
        } catch (e: Exception) {
            // Changed fingerprints need the user to verify the listed devices.
            val devices = OmemoFailureClassifier.trustDevicesOf(e)
            // Trust problems are checked before transient classification, so a changed fingerprint
            // always surfaces as TrustVerification, never as Retryable or Failed.
            if (devices != null) {
                Log.e(
                    TAG,
                    "OMEMO: fingerprint changed for $toJid; verify fingerprints for " +
                        devices.joinToString { it.deviceId.toString() },
                    e
                )
                return OmemoEncryptOutcome.TrustVerification(devices, e)
            }
            // Transient failures keep the row PENDING; everything else fails.
            if (isTransientEncryptFailure(e)) {
                Log.w(TAG, "OMEMO encrypt failed transiently for $toJid; queued as PENDING", e)
                return OmemoEncryptOutcome.Retryable(e)
            } else {
                Log.e(TAG, "OMEMO encrypt failed for $toJid", e)
                OmemoEncryptOutcome.Failed(e)
            }
        }
    }

    private suspend fun chargeAttempt(row: MessageEntity, now: Long) {
        // The attempt is counted before the retry time is computed, so three earlier attempts
        // schedule with step 4.
        val nextCount = row.sendAttempts + 1
        val nextAt = PendingRetryPolicy.nextRetryAt(now, nextCount)
        db.withTransaction { messageDao.markSendAttempt(row.id, nextCount, nextAt) }
    }

    private fun decryptMamOmemo(message: Message): MamOmemoOutcome {
        val encrypted = message.extensions.firstOrNull {
            it.elementName == "encrypted" &&
                    (it.namespace == "eu.siacs.conversations.axolotl" || it.namespace == "urn:xmpp:omemo:2")
        } as? XmlElement ?: return MamOmemoOutcome.NotOmemo
        // Only the legacy axolotl namespace reaches decryption; omemo:2 elements are always
        // reported as undecryptable.
        if (encrypted.namespace == "urn:xmpp:omemo:2") {
            return MamOmemoOutcome.Undecryptable("No se pudo descifrar este mensaje cifrado")
        }
        val omemoElement = encrypted as? OmemoElement
            ?: return MamOmemoOutcome.Undecryptable("No se pudo descifrar este mensaje cifrado")
        val manager = xmppConnectionManager.omemoManager
            ?: return MamOmemoOutcome.Undecryptable("No se pudo descifrar este mensaje cifrado")
        val sender = resolveMamSender(message)
            ?: return MamOmemoOutcome.Undecryptable("No se pudo descifrar este mensaje cifrado")
        if (sender.asBareJid() == xmppConnectionManager.connection?.user?.asBareJid()) {
            // Los mensajes archivados enviados por nuestra propia cuenta no se descifran.
            return MamOmemoOutcome.Undecryptable("No se pudo descifrar este mensaje cifrado")
        }
        return try {
            val body = manager.decrypt(sender.asBareJid(), omemoElement).body
                ?: return MamOmemoOutcome.Undecryptable("No se pudo descifrar este mensaje cifrado")
            MamOmemoOutcome.Decrypted(body)
        } catch (e: Exception) {
            Log.w(TAG, "MAM OMEMO decrypt failed for $sender", e)
            MamOmemoOutcome.Undecryptable("No se pudo descifrar este mensaje cifrado")
        }
    }

    /**
     * Reprograma el siguiente intento sin contarlo como intento de envío.
     * Los errores de base de datos solo se registran.
     */
    private suspend fun deferWithoutCharging(row: MessageEntity, now: Long) {
        // This uses the current sendAttempts rather than sendAttempts + 1, so deferring leaves the
        // backoff step unchanged.
        val nextAt = PendingRetryPolicy.nextRetryAt(now, row.sendAttempts)
        try {
            db.withTransaction { messageDao.scheduleNextRetry(row.id, nextAt) }
        } catch (e: Throwable) {
            Log.e(TAG, "No se pudo reprogramar ${row.id}", e)
        }
    }

    /**
     * Cifra con OMEMO; si Smack lanza NullPointerException, republica el bundle propio,
     * poda los dispositivos del destinatario sin bundle y reintenta una vez.
     */
    private fun encryptWithSelfHealRepair(
        manager: org.jivesoftware.smackx.omemo.OmemoManager,
        recipient: org.jxmpp.jid.BareJid,
        payload: String,
        toJid: String
    ): org.jivesoftware.smackx.omemo.OmemoMessage.Sent {
        return try {
            manager.encrypt(recipient, payload)
        } catch (e: NullPointerException) {
            Log.e(
                TAG,
                "OMEMO: NPE de Smack 4.4.8 al cifrar para $toJid; auto-reparación y reintento",
                e
            )
            // The own bundle is republished before the recipient's devices are pruned, and both
            // run before the retry.
            xmppConnectionManager.ensureOwnBundlePublished()
            xmppConnectionManager.pruneDevicesWithoutBundle(recipient)
            // This is the single retry; a second NullPointerException, or any error from the
            // repair calls, propagates to the caller.
            manager.encrypt(recipient, payload)
        }
    }

    // Marca como fallidos los mensajes PENDING de más de 1h; los que aún esperan
    // suscripción dentro de su plazo solo se reprograman.
    private suspend fun failExpiredPendingLocked(now: Long) {
        // The cutoff is one hour before now. With now = 10,000,000 ms, messages older than
        // 6,400,000 ms are returned.
        val stale = messageDao.getExpiredPendingMessages(now - PendingRetryPolicy.PENDING_HARD_TTL_MS)
        if (stale.isEmpty()) return

        val deferred = mutableListOf<MessageEntity>()
        val failed = mutableListOf<MessageEntity>()
        for (m in stale) {
            // A message is deferred only while its recipient is still awaiting subscription and
            // the await window from its timestamp has not expired. Otherwise it fails.
            val canDefer = isAwaitingSubscription(m.toJid) &&
                    !PendingRetryPolicy.isSubscriptionAwaitExpired(m.timestamp, now)
            if (canDefer) deferred.add(m) else failed.add(m)
        }
        // Each deferral runs in its own transaction, and its errors are only logged, so failing
        // messages are still processed.
        deferred.forEach { deferWithoutCharging(it, now) }
        if (failed.isEmpty()) return

        Log.w(TAG, "Fallando ${failed.size} mensaje(s) PENDING de más de 1h sin conseguir envío")
        // All FAILED updates share one transaction, so they are applied together or not at all.
        db.withTransaction {
            failed.forEach {
                messageDao.updateStatus(it.id, MessageStatus.ERROR)
            }
        }
    }

    // Saves a copy of the message and its attachments in the target chat, then sends it,
    // or schedules a retry when offline. Returns false when saving or sending failed.
    private suspend fun forwardOne(
        source: MessageEntity,
        media: List<AttachmentEntity>,
        target: String,
        localUserJid: String,
        isConnected: Boolean
    ): Boolean {
        val targetChat = chatDao.getChatById(target)
        // && binds before ||: the target counts as a group if its stored chat is a group, or if
        // the JID is classified as MUC even when no chat row exists.
        val targetIsGroup = targetChat != null && targetChat.isGroup || stanzaClassifier.isMucJid(target)
        val isMedia = media.isNotEmpty()
        val id = generateId()
        val timestamp = System.currentTimeMillis()
        val status = if (isConnected) MessageStatus.SENDING else MessageStatus.PENDING
        // A media message carries the first attachment's remote URL as its body
        val body = if (isMedia) media.first().remoteUrl ?: "" else source.body
        val messageEntity = MessageEntity(
            id, target, localUserJid, target, body, timestamp, status.name, true,
            isGroup = targetIsGroup,
            isOutgoing = true,
            type = source.type,
            isForwarded = true
        )
        try {
            // The chat row, message and attachments are saved together or not at all. On failure
            // nothing is sent.
            db.withTransaction {
                // Unread, pinned, muted and encrypted values are kept from an existing chat. A new
                // chat defaults to encrypted.
                chatDao.upsertChat(
                    ChatEntity(
                        id = target,
                        contactJid = if (targetIsGroup) null else target,
                        name = targetChat?.name ?: target.substringBefore("@"),
                        isGroup = targetIsGroup,
                        roomJid = if (targetIsGroup) target else null,
                        lastMessageText = if (isMedia) {
                            AttachmentXmpp.previewText(messageTypeFromWire(media.first().mediaType), media.first().fileName)
                        } else source.body,
                        lastMessageAt = timestamp,
                        unreadCount = targetChat?.unreadCount ?: 0,
                        isPinned = targetChat?.isPinned ?: false,
                        isMuted = targetChat?.isMuted ?: false,
                        null,
                        lastMessageStatus = status.ordinal,
                        isLastMessageMine = true,
                        isEncrypted = targetChat?.isEncrypted ?: true
                    )
                )
                messageDao.upsertMessage(messageEntity)
                // Each copy gets an ID built from the new message ID and its position, for example
                // "att-<id>-0". It is stored as already uploaded.
                media.forEach { attachment ->
                    attachmentDao.insert(
                        attachment.copy(
                            id = "att-${id}-${attachment.position}",
                            messageId = id,
                            uploadProgress = 100,
                            uploadStatus = "UPLOADED"
                        )
                    )
                }
            }
        } catch (error: Exception) {
            // Cancellation is rethrown so the coroutine stops instead of the forward being counted
            // as a failed save.
            if (error is CancellationException) throw error
            Log.e("ChatRepositoryImpl", "Forward persist failed to $target", error)
            return false
        }
        if (!isConnected) {
            // A scheduling failure is ignored. The message is already saved as PENDING, so the
            // forward still returns true.
            runCatching { schedulePendingRetry() }
            return true
        }
        return try {
            val sent = if (!isMedia) {
                if (targetIsGroup) sendForwardedGroupText(target, messageEntity) else sendForwardedPrivateText(target, messageEntity)
            } else {
                var allSent = true
                media.forEachIndexed { index, attachment ->
                    val mediaSent = sendForwardedMedia(target, targetIsGroup, id, attachment, forwardPreflight)
                    // A failed attachment does not stop the rest. The result is false if any one
                    // of them failed.
                    if (!mediaSent) allSent = false
                    // The delay runs only between attachments. For example, three attachments give
                    // two 250 ms pauses.
                    if (index < media.lastIndex) delay(forwardPairDelayMs)
                }
                allSent
            }
            if (!sent) markForwardError(id, target)
            sent
        } catch (error: Exception) {
            if (error is CancellationException) throw error
            Log.e("ChatRepositoryImpl", "Forward send failed to $target", error)
            markForwardError(id, target)
            false
        }
    }

    // Receives a group chat message: caches the sender, handles attachments,
    // applies corrections, and stores the chat and message in one transaction.
    internal suspend fun handleGroupMessage(rawGroupMessage: XmppMucListener.GroupMessageData) {
        // Cachear el senderJid real por room/nick
        rawGroupMessage.senderJid?.takeIf { it.isNotBlank() }?.let { jid ->
            val cacheKey = "${rawGroupMessage.roomJid}/${rawGroupMessage.senderNick}"
            // Keyed as "room/nick" so a later lookup by occupant nickname can recover the real
            // JID. A blank or missing senderJid leaves any earlier entry in place.
            mucSenderCache[cacheKey] = jid
        }

        // Extraer el texto si el cuerpo es un sobre cifrado
        var rawGroupMessage = rawGroupMessage
        // From here on the body holds only the envelope's text, so later steps and the stored row
        // never see the raw envelope.
        val isEnvelope = EncryptedEnvelope.isEnvelope(rawGroupMessage.body)
        if (isEnvelope) {
            rawGroupMessage = rawGroupMessage.copy(
                body = EncryptedEnvelope.textOf(rawGroupMessage.body)
            )
        }

        // 1. Get local JID & nickname
        val connection = xmppConnectionManager.getConnection()
        // Without a connection the message is dropped entirely: no chat upsert, no stored row.
        if (connection == null) {
            Log.e("ChatRepositoryImpl", "No connection, ignoring group message")
            return
        }
        // The bare JID (no resource) is the local identity used to classify, attribute and
        // reconcile everything below.
        val localJid = connection.user?.asBareJid()?.toString() ?: run {
            Log.e("ChatRepositoryImpl", "No local JID, ignoring group message")
            return
        }
        val storedNickname = xmppMucManager.getStoredNickname(rawGroupMessage.roomJid)

        // 2. Classify whether the message is ours
        val isMine = GroupMessageClassifier.isMine(
            isMe = rawGroupMessage.isMe,
            senderJid = rawGroupMessage.senderJid,
            senderNick = rawGroupMessage.senderNick,
            storedNickname = storedNickname,
            localUserJid = localJid
        )

        // 3. Detectar y procesar adjunto
        rawGroupMessage.stanza?.let { stanza ->
            val envelope = stanza.toAttachmentEnvelope(localUserJid = localJid)
            if (envelope != null) {
                val isAttachmentProcessed = incomingAttachmentHandler.handle(
                    envelope = envelope,
                    localUserJid = localJid,
                    isGroup = true,
                    isMineOverride = isMine
                )
                // A handled attachment ends processing here, so no text row is stored and the chat
                // preview and unread count are left as they were.
                if (isAttachmentProcessed) return
            }
        }

        // 4. Get message ID and timestamp
        val messageId = rawGroupMessage.stanzaId ?: PathAndStringUtils.randomUuidString()
        // A delayed-delivery timestamp keeps history replays at their original send time instead
        // of arrival time.
        val timestamp = rawGroupMessage.delayTimestamp ?: System.currentTimeMillis()

        // 4.55 Detectar correccion en grupos y aplicar reemplazo.
        val envelope = EncryptedEnvelope.unwrap(rawGroupMessage.body)
        val plainText = EncryptedEnvelope.textOf(rawGroupMessage.body)
        val replacesId = envelope?.replaces?.id
        if (replacesId != null) {
            // The sender is given in the same form as the stored row: the local JID for our own
            // messages, otherwise the occupant address "room/nick".
            val senderJid = if (isMine) localJid
                else PathAndStringUtils.concatThree(rawGroupMessage.roomJid, "/", rawGroupMessage.senderNick)
            val correctionStanzaId = rawGroupMessage.originId ?: messageId
            val applied = applyIncomingCorrection(
                targetReferenceId = replacesId,
                newText = plainText,
                senderJid = senderJid,
                correctionStanzaId = correctionStanzaId,
                editedAt = timestamp,
                isGroup = true
            )
            // Only a correction that was actually applied stops processing. Otherwise the message
            // falls through and is stored as a new message.
            if (applied) return
        }

        // 3.5 Transaccion atomica: upsert chat + reconciliacion de eco + banderas originId/stanzaId.
        db.withTransaction {
            // Deleted chats are included so the deletion can be detected and respected.
            val existingChat = chatDao.getChatByIdIncludingDeleted(rawGroupMessage.roomJid)
            // The chat stays deleted, but the message itself is still reconciled and stored below.
            if (existingChat?.isDeleted == true) {
                // Respetar el ultimo estado del usuario: un chat eliminado no se resucita por mensajes incoming.
            } else {
                // No sobrescribir lastMessageText con error si ya existe un mensaje válido (descifrado)
                // Si el body actual es un error y el chat ya tiene un mensaje válido, mantener el existente
                val bodyIsError = rawGroupMessage.body == "No se pudo descifrar este mensaje cifrado"
                val existingText = existingChat?.lastMessageText
                // A decryption-error body never replaces an existing readable preview. The match
                // is on the exact error string.
                val effectiveLastMessageText = if (bodyIsError && existingText != null && existingText != "No se pudo descifrar este mensaje cifrado") {
                    existingText
                } else {
                    // A poll shows its preview and a vote keeps the one before, as in 1:1 chats.
                    lastMessagePreview(plainText, existingText)
                }
                chatDao.upsertChat(
                    ChatEntity(
                        id = rawGroupMessage.roomJid,
                        name = existingChat?.name ?: rawGroupMessage.roomJid.substringBefore("@"),
                        isGroup = true,
                        roomJid = rawGroupMessage.roomJid,
                        lastMessageText = effectiveLastMessageText,
                        lastMessageAt = timestamp,
                        unreadCount = if (isMine) 0 else (existingChat?.unreadCount ?: 0) + 1,
                        isPinned = existingChat?.isPinned ?: false,
                        isMuted = existingChat?.isMuted ?: false,
                        subject = existingChat?.subject,
                        isEncrypted = existingChat?.isEncrypted ?: rawGroupMessage.isEncrypted
                    )
                )
            }

            // Runs after the chat upsert, so an echo of our own message still refreshes the
            // preview and timestamp.
            val ownEcho = reconcileGroupMessage(
                roomJid = rawGroupMessage.roomJid,
                body = plainText,
                messageId = messageId,
                senderNick = rawGroupMessage.senderNick,
                senderJid = rawGroupMessage.senderJid,
                localUserJid = localJid,
                isMine = isMine,
                originId = rawGroupMessage.originId
            )

            // An echo of a locally sent message only raises that row's status. No duplicate row is
            // created.
            if (ownEcho != null) {
                messageDao.updateMessageStatusIfHigher(ownEcho.id, "DELIVERED")
                return@withTransaction Log.d("ChatRepositoryImpl", "Group echo reconciled with local message ${ownEcho.id}")
            }

            // Resolver reply al mensaje original en grupos
            val replyRefId = envelope?.replyTo?.id
            // When the original can't be resolved locally, the envelope's replyTo "to" is used as
            // the remote JID.
            val resolvedReplyTarget = replyRefId?.let { resolveReplyTarget(it, messageId) }

            // 4. Build MessageEntity from GroupMessageData
            val messageEntity = MessageEntity(
                id = messageId,
                chatId = rawGroupMessage.roomJid,
                senderJid = if (isMine) localJid else PathAndStringUtils.concatThree(rawGroupMessage.roomJid, "/", rawGroupMessage.senderNick),
                toJid = rawGroupMessage.roomJid,
                body = plainText,
                timestamp = timestamp,
                status = "DELIVERED",
                isEncrypted = rawGroupMessage.isEncrypted,
                isGroup = true,
                isOutgoing = isMine,
                type = "TEXT",
                isForwarded = rawGroupMessage.isForwarded,
                originId = rawGroupMessage.originId,
                stanzaId = rawGroupMessage.stanzaId,
                replyToId = replyRefId,
                replyToSenderJid = resolvedReplyTarget?.senderJid ?: envelope?.replyTo?.to,
                replyToBody = resolvedReplyTarget?.body
            )

            // Si el borrado llegó antes que el mensaje remoto, lo registramos ya como eliminado.
            val messageToStore = messageEntity.applyPendingRetractionIfNeeded(localJid)

            // 5. Store message
            messageDao.upsertMessage(messageToStore)

            // Structured payloads are handled only after storing and never for a message already
            // marked retracted.
            val storedBody = messageToStore.body
            if (storedBody != null && !messageToStore.isRetracted && StructuredMessagePayload.isStructured(storedBody)) {
                handleStructuredPayload(
                    body = storedBody,
                    messageEntity = messageToStore,
                    localUserJid = localJid
                )
            }
        }
    }

    // ── Incoming MAM (historial) ───────────────────────────────────────────────

    private suspend fun handleGroupMessageFromMam(
        message: Message,
        connection: XMPPConnection,
        bodyOverride: String? = null,
        isEncrypted: Boolean = false
    ) {
        val myJid = connection.user?.asBareJid()?.toString() ?: return
        val fromJid = message.from ?: return
        val roomJid = fromJid.asBareJid().toString()
        val senderNick = fromJid.resourceOrNull?.toString() ?: "Unknown"

        // A stanza with no body and no override is dropped here, before the attachment check, so
        // bodyless attachment stanzas are never handed to the attachment handler.
        val rawBody = bodyOverride ?: message.body ?: return

        // ── Descifrado de envelope ────────────────────────────────────────────
        // EncryptedEnvelope.unwrap devuelve null si no es un envelope.
        val envelope = EncryptedEnvelope.unwrap(rawBody)
        val bodyToStore = EncryptedEnvelope.textOf(rawBody)

        val originId = OriginIdElement.getOriginId(message)?.id
        // Without a stanza id, each call makes a new UUID, so the same archived stanza gets a
        // different id every time it is fetched.
        val mamSid = message.stanzaId ?: UUID.randomUUID().toString()
        // The timestamp is tried in order: the parsed delay, then the raw urn:xmpp:delay stamp (a
        // bad stamp becomes null via runCatching), then the current time with a warning.
        val messageTimestamp = DelayInformationManager.getDelayTimestamp(message)?.time
            ?: runCatching {
                (message.getExtensionElement("delay", "urn:xmpp:delay") as? StandardExtensionElement)
                    ?.getAttributeValue("stamp")
                    ?.let { Instant.parse(it).toEpochMilli() }
            }.getOrNull()
            ?: run {
                android.util.Log.w(
                    "ChatRepositoryImpl",
                    "MAM group stanza $mamSid from=${message.from} missing <delay>; using current time"
                )
                System.currentTimeMillis()
            }

        val targetJid = resolveMamSender(message)
        val storedNickname = xmppMucManager.getStoredNickname(roomJid)

        val isFromMe = GroupMessageClassifier.isMine(
            false,
            targetJid?.asBareJid()?.toString(),
            senderNick,
            storedNickname,
            myJid
        )

        // ── Adjuntos de grupo ─────────────────────────────────────────────────
        // Los metadatos de adjunto se extraen sobre la ESTROFA ORIGINAL, no sobre
        // el cuerpo descifrado. handle() se ejecuta FUERA de db.withTransaction.
        val envelopeForAttachment = message.toAttachmentEnvelope(myJid)
        if (envelopeForAttachment != null &&
            incomingAttachmentHandler.handle(
                envelopeForAttachment, myJid, isGroup = true,
                isFromSync = true, isMineOverride = isFromMe
            )
        ) {
            // A stanza the attachment handler accepts is finished; no text row, correction or chat
            // preview is written for it.
            return
        }

        // Un <replace/> se aplica como corrección del original; si se aplicó,
        // no se persiste como mensaje nuevo.
        val replaces = envelope?.replaces
        if (replaces != null) {
            val replaceApplied = applyIncomingCorrection(
                targetReferenceId = replaces.id,
                newText = bodyToStore,
                senderJid = if (isFromMe) myJid else "$roomJid/$senderNick",
                correctionStanzaId = originId ?: mamSid,
                editedAt = messageTimestamp,
                isGroup = true
            )
            // If the correction is not applied, the stanza falls through and is stored as an
            // ordinary new message.
            if (replaceApplied) return
        }

        // Reconciliation, chat upsert and message upsert run in one transaction, so a failure
        // leaves neither the chat preview nor the message half-written.
        db.withTransaction {
            val reconciledMessage = reconcileGroupMessage(
                roomJid,
                bodyToStore,
                mamSid,
                senderNick,
                null,
                myJid,
                isFromMe,
                originId
            )

            // An existing matching row is only given a status update; no new row is inserted and
            // the chat preview and unread count stay as they were.
            if (reconciledMessage != null) {
                messageDao.updateMessageStatusIfHigher(reconciledMessage.id, "DELIVERED")
                return@withTransaction
            }

            val replyRef = envelope?.replyTo
            val replyToMsg = if (replyRef != null) resolveReplyTarget(replyRef.id, mamSid) else null

            val messageEntity = (
                MessageEntity(
                    mamSid, roomJid,
                    if (isFromMe) myJid else "$roomJid/$senderNick",
                    roomJid, bodyToStore,
                    messageTimestamp, "DELIVERED",
                    isEncrypted, null, true, isFromMe, "TEXT",
                    false, null, false, ForwardedMark.isForwarded(message),
                    originId, message.stanzaId,
                    replyRef?.id,
                    // Preferir el JID del mensaje al que se responde. Solo usar replyRef.to como
                    // fallback.
                    replyToMsg?.senderJid ?: replyRef?.to,
                    replyToMsg?.body
                )
            ).applyPendingRetractionIfNeeded(myJid)

            // Preservar el preview real si el mensaje no se pudo descifrar pero el chat ya tiene uno bueno
            val existingChat = chatDao.getChatByIdIncludingDeleted(roomJid)
            // A chat marked deleted is not recreated or updated, but the message row below is
            // still stored.
            if (existingChat == null || !existingChat.isDeleted) {
                val previewText = if (messageEntity.isRetracted) {
                    retractionPreviewText(messageEntity.isRetractedByModerator)
                } else {
                    bodyToStore
                }
                // An undecryptable message does not replace a chat's readable preview; if the chat
                // has none, the placeholder is shown.
                val safePreviewText =
                    if (previewText == "No se pudo descifrar este mensaje cifrado" &&
                        existingChat?.lastMessageText != null &&
                        existingChat.lastMessageText != "No se pudo descifrar este mensaje cifrado"
                    ) existingChat.lastMessageText else previewText
                // Unread count resets to 0 for own messages and otherwise grows by one, for
                // example 3 becomes 4, or 1 when the chat row is new. Pin, mute and subject stay.
                chatDao.upsertChat(
                    ChatEntity(
                        roomJid, null,
                        existingChat?.name ?: roomJid.toLocalPart(),
                        true, roomJid,
                        safePreviewText,
                        messageEntity.timestamp,
                        if (isFromMe) 0 else (existingChat?.unreadCount ?: 0) + 1,
                        existingChat?.isPinned ?: false, existingChat?.isMuted ?: false, null, null, false, existingChat?.subject, false,
                        existingChat?.isEncrypted ?: isEncrypted
                    )
                )
            }
            messageDao.upsertMessage(messageEntity)

            // Retracted messages never trigger structured payload handling.
            if (
                bodyToStore != null &&
                !messageEntity.isRetracted &&
                StructuredMessagePayload.isStructured(bodyToStore)
            ) {
                handleStructuredPayload(bodyToStore, messageEntity, myJid)
            }
        }
    }

    /**
     * Processes an incoming message received via live session.
     *
     * @param message        The Smack message stanza.
     * @param isFromSync     True for MAM/offline-sync messages (suppresses unread count).
     * @param bodyOverride   When non-null, replaces the plaintext body extracted from the stanza.
     * @param isEncrypted    When true, marks the resulting MessageEntity as encrypted.
     */
    suspend fun handleIncomingMessage(
        message: Message,
        isFromSync: Boolean,
        bodyOverride: String? = null,
        isEncrypted: Boolean = false,
    ) {

        Log.d(TAG, "handleIncomingMessage: from=${message.from} body=${message.body}")

        val connection = xmppConnectionManager.getConnection()
        if (connection == null) {
            Log.e(TAG, "No connection, ignoring message")
            return
        }
        // A bare JID is used so that sender comparisons ignore resources.
        val localJid = connection.user?.asBareJid()?.toString()
        if (localJid == null) {
            Log.e(TAG, "No local JID, ignoring message")
            return
        }
        // Error stanzas are dropped before any parsing or storage.
        if(message.type == Message.Type.error){
            Log.d(TAG, "Error message received from ${message.from} ignoring message")
            return
        }

        val parsed = AttachmentXmpp.parse(message)

        Log.d(TAG, "incoming_msg id=${message.stanzaId} isAttachment=${parsed.isAttachment} hasExt=${message.getExtensionElement("attachment", "ims.cotasraciais.com") != null} bodyEmpty=${message.body.isNullOrEmpty()} type=${message.type} from=${message.from}")

        val rawEntity = message.toEntity(localJid)
        val messageEntity = if (bodyOverride != null) rawEntity.copy(body = bodyOverride) else rawEntity
        val finalEntity = if (isEncrypted) messageEntity.copy(isEncrypted = true) else messageEntity

        Log.d(TAG,
            " 🔍 INCOMING id=${message.stanzaId} body=${message.body?.take(40)}" +
            " finalBody=${finalEntity.body.take(80)}"
        )

        val chatId = finalEntity.chatId

        // Unwrap the plaintext wire envelope, if any, and keep only its display text as the body.
        val envelopeContent = if (EncryptedEnvelope.isEnvelope(finalEntity.body)) {
            EncryptedEnvelope.unwrap(finalEntity.body)
        } else {
            null
        }
        val displayPayload = EncryptedEnvelope.textOf(finalEntity.body)
        val entity = finalEntity.copy(body = displayPayload)

        // A correction of an earlier message is applied in place; stop if it was handled.
        val replaces = envelopeContent?.replaces
        if (replaces != null) {
            val senderJid = message.from?.toString() ?: ""
            // A timestamp of zero or less falls back to the current time.
            val editedAt = entity.timestamp.takeIf { it > 0L } ?: System.currentTimeMillis()
            val handled = applyIncomingCorrection(
                targetReferenceId = replaces.id,
                newText = displayPayload,
                senderJid = senderJid,
                correctionStanzaId = entity.originId ?: entity.id,
                editedAt = editedAt,
                isGroup = stanzaClassifier.isMucJid(chatId),
            )
            // An unhandled correction falls through and is stored as an ordinary message.
            if (handled) return
        }

        val existingChat = chatDao.getChatByIdIncludingDeleted(chatId)

        // Group chats are handed over to the MUC pipeline.
        if (existingChat?.isGroup == true || stanzaClassifier.isMucJid(chatId)) {
            val nickname = message.from?.resourceOrNull?.toString() ?: "Unknown"
            // The message is treated as own if the sender's bare JID matches the local JID,
            // case-insensitively, or if the nickname matches the stored nickname for the room.
            val isOwn = message.from?.asBareJid()?.toString()
                ?.equals(localJid.substringBefore("/"), ignoreCase = true) == true ||
                nickname.equals(xmppMucManager.getStoredNickname(chatId), ignoreCase = true)
            val senderBareJid = message.from?.asBareJid()?.toString()
            val body = bodyOverride ?: message.body ?: ""
            val groupMessage = XmppMucListener.GroupMessageData(
                roomJid = chatId,
                senderNick = nickname,
                senderJid = senderBareJid,
                body = body,
                stanzaId = message.stanzaId,
                isMe = isOwn,
                isEncrypted = isEncrypted,
                isForwarded = ForwardedMark.isForwarded(message),
                originId = OriginIdElement.getOriginId(message)?.id,
            )
            handleGroupMessage(groupMessage)
            return
        }

        // For own messages the contact is the recipient, so the chat is keyed to the other party
        // either way.
        val contactJid = if (entity.senderJid == localJid) entity.toJid else entity.senderJid
        val isOutgoing = entity.senderJid == localJid
        if (!isOutgoing) {
            rememberInviterFromLink(null, displayPayload, contactJid)
        }

        // A structured payload is processed in addition to storage, and the message is still saved
        // below.
        if (displayPayload.isNotEmpty() && StructuredMessagePayload.isStructured(displayPayload)) {
            handleStructuredPayload(displayPayload, entity, localJid)
        }

        // Known contacts get their presence subscription ensured in the background.
        if (!isOutgoing && !stanzaClassifier.isMucJid(contactJid)) {
            val contact = userDao.getUserByJid(contactJid)
            if (contact != null && !contact.isStub) {
                // This runs on the repository scope so storing the message does not wait on the
                // roster call. Failures are only logged, and SupervisorJob keeps one failure from
                // cancelling other launches.
                scope.launch {
                    try {
                        xmppRosterManager.ensurePresenceSubscription(JidCreate.bareFrom(contactJid))
                    } catch (e: Exception) {
                        Log.w(TAG, "Reactive presence subscription ensure failed for $contactJid", e)
                    }
                }
            }
        }

        Log.d(TAG, "Storing incoming message id=${message.stanzaId}")

        // Unknown senders get a stub user so the chat can be shown.
        if (userDao.getUserByJid(contactJid) == null && !stanzaClassifier.isMucJid(contactJid)) {
            userDao.upsertUser(
                UserEntity(
                    jid = contactJid,
                    name = contactJid.substringBefore("@"),
                    status = 1,
                    isStub = true,
                )
            )
        }

        // Own messages and sync-delivered messages never raise the unread count.
        val countsAsUnread = !isOutgoing && !isFromSync

        // The pending retraction is applied before the reply lookup and preview, so a retracted
        // result gets the retraction preview.
        var incomingEntity = entity.copy(isOutgoing = isOutgoing).applyPendingRetractionIfNeeded(localJid)

        val replyTo = envelopeContent?.replyTo
        if (replyTo != null) {
            // If the target is not found locally, the sender falls back to the envelope's "to" and
            // the reply body stays null.
            val replyTarget = resolveReplyTarget(replyTo.id, incomingEntity.id)
            incomingEntity = incomingEntity.copy(
                replyToId = replyTo.id,
                replyToSenderJid = replyTarget?.senderJid ?: replyTo.to,
                replyToBody = replyTarget?.body,
            )
        }

        val preview = if (incomingEntity.isRetracted) {
            retractionPreviewText(incomingEntity.isRetractedByModerator)
        } else {
            lastMessagePreview(entity.body, existingChat?.lastMessageText)
        }
        val name = existingChat?.name ?: contactJid.substringBefore("@")
        // For example, an existing count of 3 becomes 4, and a chat seen for the first time starts
        // at 1.
        val unreadCount = if (countsAsUnread) {
            (existingChat?.unreadCount ?: 0) + 1
        } else {
            existingChat?.unreadCount ?: 0
        }
        val chatEntity = ChatEntity(
            chatId,
            contactJid,
            name,
            false,
            null,
            preview,
            entity.timestamp,
            unreadCount,
            existingChat?.isPinned ?: false,
            existingChat?.isMuted ?: false,
            existingChat?.draft,
            messageStatusFromWire(entity.status).ordinal,
            isOutgoing,
            isEncrypted = existingChat?.isEncrypted ?: isEncrypted,
        )

        // Both lookups run before the transaction. A redelivered stanza with the same id, for
        // example from MAM after a live delivery, updates the stored row instead of inserting a
        // second one.
        val existingMessage = messageDao.getMessageById(incomingEntity.id)
        val alreadyHasAttachment = attachmentDao.getByMessageId(incomingEntity.id).isNotEmpty()

        // The chat row and the message row commit together or not at all.
        db.withTransaction {
            chatDao.upsertChat(chatEntity)
            if (existingMessage == null) {
                messageDao.upsertMessage(incomingEntity)
                if (parsed.isAttachment) {
                    Log.d(TAG, "Attachment message inserted id=${incomingEntity.id} status=${incomingEntity.status} type=${incomingEntity.type}")
                }
            } else {
                // Keep a richer stored body when only a placeholder arrives.
                if (isPlaceholderDowngrade(incomingEntity.body, existingMessage.body)) {
                    messageDao.updateMessageStatus(incomingEntity.id, incomingEntity.status)
                } else {
                    messageDao.updateBodyAndStatus(incomingEntity.id, incomingEntity.body, incomingEntity.status)
                }
                if (alreadyHasAttachment) {
                    Log.d(TAG, "Attachment already stored id=${incomingEntity.id} status=${incomingEntity.status} type=${existingMessage.type}")
                }
            }
        }

        Log.d(TAG, "Incoming message stored status=${entity.status}")
    }

    /**
     * Member refreshes are launched rather than awaited. They may finish before or after the
     * system message for the same event is stored.
     */
    internal suspend fun handleMucEvent(event: XmppMucListener.MucEvent) { when (event) {
        is XmppMucListener.MucEvent.UserJoined -> {
            if (event.isMe) {
                // Only our own nickname is recorded. Other occupants' joins never touch it.
                storeRoomNickname(event.roomJid, event.nickname)
            }
            // Refresh the member list for own joins and for joins after the initial sync.
            if (event.isMe || !event.isInitial) {
                // Joins replayed during the initial sync do not each trigger a refresh. Our own
                // join triggers one that covers them.
                scope.launch { updateGroupMembers(event.roomJid) }
            }

            // System join message: only for remote users joining after the initial sync
            if (!event.isMe && !event.isInitial) {
                persistSystemMessage(
                    roomJid = event.roomJid,
                    type = MessageType.SYSTEM_JOIN,
                    text = GroupSystemMessages.joined(event.nickname)
                )
            }
        }

        is XmppMucListener.MucEvent.UserLeft -> {
            // Re-fetch the member list
            scope.launch { updateGroupMembers(event.roomJid) }
            // Persist the departure as a system message
            persistSystemMessage(
                roomJid = event.roomJid,
                type = MessageType.SYSTEM_LEAVE,
                text = GroupSystemMessages.left(event.nickname, event.isMe)
            )
        }

        is XmppMucListener.MucEvent.UserKicked -> {
            // Remove from local member list if not us (we already handle ourselves in SelfRemoved).
            if (!event.isMe) {
                // Drop the member right away so the list reflects the kick before the launched
                // re-fetch completes.
                groupMemberDao.deleteMemberByNickname(event.roomJid, event.nickname)
            }
            // Re-fetch to pick up any remaining server-side membership changes.
            scope.launch { updateGroupMembers(event.roomJid) }
            // Show who removed who (or self-removal) in group conversation
            persistSystemMessage(
                roomJid = event.roomJid,
                type = MessageType.SYSTEM_KICK,
                text = GroupSystemMessages.kicked(event.nickname, event.isMe, event.actorNickname)
            )
        }

        is XmppMucListener.MucEvent.UserBanned -> {
            // Remove from local member list if not us
            if (!event.isMe) {
                // Same immediate removal as for a kick. The ban itself is left to the server
                // re-fetch below.
                groupMemberDao.deleteMemberByNickname(event.roomJid, event.nickname)
            }
            // A banned user's affiliation changes server-side, so the list is re-synced rather
            // than trusted locally.
            scope.launch { updateGroupMembers(event.roomJid) }
            // Show ban and its actor as system message
            persistSystemMessage(
                roomJid = event.roomJid,
                type = MessageType.SYSTEM_BAN,
                text = GroupSystemMessages.banned(event.nickname, event.isMe, event.actorNickname)
            )
        }

        is XmppMucListener.MucEvent.SubjectChanged -> {
            // Update ChatEntity. The row is read and written in one transaction, so a row written
            // meanwhile (the room's creation stores its name) is not overwritten by a stale copy.
            db.withTransaction {
                val chat =
                    chatDao.getChatByIdIncludingDeleted(event.roomJid)
                // The lookup includes soft-deleted chats, so an existing row is updated in place
                // instead of a second one being created. Its display name is left unchanged.
                if (chat != null) {
                    // Forces isGroup and bareJid even if the row was stored otherwise.
                    chatDao.upsertChat(
                        chat.copy(
                            isGroup = true,
                            roomJid = event.roomJid,
                            subject = event.subject
                        )
                    )
                } else {
                    // Create placeholder chat if it doesn't exist yet
                    chatDao.upsertChat(
                        ChatEntity(
                            id = event.roomJid,
                            null,
                            name = event.subject,
                            isGroup = true,
                            roomJid = event.roomJid,
                            lastMessageAt = System.currentTimeMillis(),
                            subject = event.subject
                        )
                    )
                }
            }
            // Display subject change as system message
            persistSystemMessage(
                roomJid = event.roomJid,
                type = MessageType.SYSTEM_SUBJECT_CHANGED,
                text = GroupSystemMessages.subjectChanged(event.subject)
            )
        }

        is XmppMucListener.MucEvent.MessageRetracted -> {
            // Apply the retraction
            applyRetraction(event.roomJid, event.messageId, event.retractedBy, isGroup = true)
        }

        is XmppMucListener.MucEvent.RoleChanged -> {
            // Update local member list — re-sync from server for role/affiliation
            scope.launch { updateGroupMembers(event.roomJid) }
            // Announce promotions and demotions in group chat
            persistSystemMessage(
                roomJid = event.roomJid,
                type = MessageType.SYSTEM_ROLE_CHANGED,
                text = GroupSystemMessages.roleChanged(
                    nickname = event.nickname,
                    oldRole = event.oldRole,
                    newRole = event.newRole,
                    oldAffiliation = event.oldAffiliation,
                    newAffiliation = event.newAffiliation,
                    isMe = event.isMe
                )
            )
        }

        is XmppMucListener.MucEvent.NicknameChanged -> {
            // Keeps the stored room nickname in step when our own nick changes.
            if (event.isMe) {
                storeRoomNickname(event.roomJid, event.newNickname)
            }
            // Record nick change in chat history
            persistSystemMessage(
                roomJid = event.roomJid,
                type = MessageType.SYSTEM_NICK_CHANGED,
                text = GroupSystemMessages.nickChanged(
                    oldNickname = event.oldNickname,
                    newNickname = event.newNickname,
                    isMe = event.isMe
                )
            )
        }

        is XmppMucListener.MucEvent.SelfRemoved -> {
            // Soft-delete locally and drop the room from the MUC manager and listener
            chatDao.markAsDeleted(event.roomJid)
            // The local row is marked first, so the chat is hidden even if removing the room from
            // the manager or listener fails.
            xmppMucManager.removeRoom(event.roomJid)
            xmppMucListener.removeRoom(event.roomJid)
        }

        is XmppMucListener.MucEvent.OccupantPresenceUpdate -> {
            // No-op.
        }

        is XmppMucListener.MucEvent.NewInvitation -> {
            // Includes soft-deleted chats so a re-invite after leaving reuses the existing row.
            val existingChat = chatDao.getChatByIdIncludingDeleted(event.roomJid)
            // A blank inviter is stored as null, never as an empty string.
            val invitationKey = event.inviterJid.trim().ifBlank { null }

            val invitationPreview = buildString {
                append("Invitation from ${event.inviterJid.toLocalPart()}")
                // Only flags that a password exists. The password itself is not put into the
                // preview.
                if (!event.password.isNullOrBlank()) append(" (password required)")
            }

            if (existingChat == null) {
                // A new placeholder uses the invitation text as its display name.
                chatDao.upsertChat(
                    ChatEntity(
                        id = event.roomJid,
                        null,
                        name = invitationPreview,
                        isGroup = true,
                        roomJid = event.roomJid,
                        lastMessageAt = System.currentTimeMillis(),
                        lastMessageText = "Tap to join this group",
                        invitedByJid = invitationKey
                    )
                )
            } else {
                // The first recorded inviter wins. A later invitation only refreshes the snippet
                // and timestamp, and the display name stays as it was.
                chatDao.upsertChat(
                    existingChat.copy(
                        isGroup = true,
                        roomJid = event.roomJid,
                        lastMessageText = "Tap to join this group",
                        lastMessageAt = System.currentTimeMillis(),
                        invitedByJid = existingChat.invitedByJid ?: invitationKey
                    )
                )
            }
        }
    } }

    private suspend fun handleStructuredPayload(body: String, messageEntity: MessageEntity, localUserJid: String) {
        val payload = StructuredMessagePayload.deserialize(body) ?: return

        when (payload) {
            is StructuredMessagePayload.Reminder -> {
                reminderDao.insert(
                    ReminderEntity(
                        id = payload.id,
                        chatId = messageEntity.chatId,
                        title = payload.title,
                        description = payload.description,
                        dueDate = payload.dueDate,
                        createdByJid = payload.createdByJid,
                        false,
                        location = payload.location,
                        createdAt = messageEntity.timestamp
                    )
                )
                // The creator always takes part in their own reminder.
                reminderParticipantDao.upsert(
                    ReminderParticipantEntity(
                        reminderId = payload.id,
                        jid = payload.createdByJid,
                        participation = Participation.YES,
                        respondedAt = messageEntity.timestamp
                    )
                )
            }
            is StructuredMessagePayload.Poll -> {
                pollDao.insertPoll(
                    PollEntity(
                        id = payload.id,
                        chatId = messageEntity.chatId,
                        question = payload.question,
                        options = payload.options,
                        createdByJid = payload.createdByJid,
                        expiresAt = payload.expiresAt,
                        createdAt = messageEntity.timestamp
                    )
                )
            }
            is StructuredMessagePayload.PollVote -> {
                if (payload.voterJid == localUserJid) return
                if (pollDao.getPollOnce(payload.pollId) == null) {
                    Log.w(TAG, "Skipping PollVote: Poll ${payload.pollId} not found locally")
                    return
                }
                pollDao.insertVote(
                    PollVoteEntity(
                        id = UUID.randomUUID().toString(),
                        pollId = payload.pollId,
                        optionId = payload.optionId,
                        voterJid = payload.voterJid,
                        votedAt = messageEntity.timestamp
                    )
                )
            }
            is StructuredMessagePayload.ReminderResponse -> {
                if (reminderDao.getReminder(payload.reminderId) == null) {
                    Log.w(TAG, "Skipping ReminderResponse: Reminder ${payload.reminderId} not found locally")
                    return
                }
                reminderParticipantDao.upsert(
                    ReminderParticipantEntity(
                        reminderId = payload.reminderId,
                        jid = payload.participantJid,
                        participation = payload.participation,
                        respondedAt = messageEntity.timestamp
                    )
                )
            }
            is StructuredMessagePayload.Call -> {
                Log.d(TAG, "Call message: id=${payload.id}, duration=${payload.duration}, video=${payload.isVideo}")
            }
            is StructuredMessagePayload.GroupJoinRequest -> {
                Log.d(
                    TAG,
                    "Group join request ${payload.requestId} for ${payload.roomJid}"
                )
            }
            is StructuredMessagePayload.GroupJoinRequestResponse -> {
                if (payload.accepted && !messageEntity.isOutgoing) {
                    joinAfterApproval(payload.roomJid)
                }
            }
        }
    }

    /**
     * Whether [toJid] is still awaiting subscription approval according to
     * the roster. A JID that cannot be parsed, or a roster lookup that
     * fails, counts as awaiting.
     */
    private fun isAwaitingSubscription(toJid: String): Boolean {
        val bare = try {
            JidCreate.bareFrom(
                JidCanonicalizer.canonicalize(toJid, xmppConnectionManager.userDomain) ?: toJid
            )
        } catch (_: Throwable) {
            return true
        }
        return try {
            xmppRosterManager.isAwaitingSubscription(bare)
        } catch (_: Throwable) {
            true
        }
    }

    /**
     * Whether [entity] can be forwarded. System, retracted and structured
     * messages never can; media of the forwardable types only when they
     * have a remote URL.
     */
    internal fun isForwardableEntity(entity: MessageEntity, hasRemoteUrl: Boolean): Boolean {
        val canonical = messageTypeFromWire(entity.type)
        if (canonical.isSystem()) return false
        if (entity.isRetracted) return false
        return if (canonical == MessageType.TEXT) {
            !StructuredMessagePayload.isStructured(entity.body)
        } else if (canonical in forwardableMediaTypes) {
            hasRemoteUrl
        } else {
            false
        }
    }

    /**
     * Whether [e] is a transient failure: connection and I/O errors, or an
     * XMPP error that [OmemoFailureClassifier] rates as transient.
     */
    private fun isTransientEncryptFailure(e: Exception): Boolean = when (e) {
        is SmackException.NoResponseException,
        is SmackException.NotConnectedException,
        is SmackException.NotLoggedInException,
        is IOException -> true
        is XMPPException.XMPPErrorException ->
            OmemoFailureClassifier.classifyRefreshFailure(e) ==
                OmemoFailureClassifier.RefreshVerdict.TRANSIENT
        else -> false
    }

    private suspend fun joinAfterApproval(roomJid: String) {
        when (val r = autoJoinApprovedGroup(roomJid)) {
            is Result.Success -> Unit
            is Result.Error -> Log.w(TAG, "Auto-join of approved room $roomJid failed: ${r.exception.message}")
            is Result.Loading -> Unit
        }
    }

    // Response-type structured payloads keep the existing preview when
    // there is one; everything else gets the structured preview.
    internal fun lastMessagePreview(body: String, existing: String?): String {
        if (StructuredMessagePayload.isStructured(body)) {
            when (val payload = StructuredMessagePayload.deserialize(body)) {
                is StructuredMessagePayload.ReminderResponse,
                is StructuredMessagePayload.PollVote,
                is StructuredMessagePayload.GroupJoinRequestResponse ->
                    return existing ?: structuredPreview(body)
                else -> Unit
            }
        }
        return structuredPreview(body)
    }

    // Persists the fallback only if the message was not decrypted within the grace period.
    internal fun launchUndecryptableFallback(key: String, persist: suspend () -> Unit) {
        scope.launch {
            // The key is checked only after the delay, so a decryption that records the key within
            // two seconds suppresses the fallback.
            delay(UNDECRYPTABLE_GRACE_MS)
            if (!decryptedOmemoIds.contains(key)) {
                persist()
            }
        }
    }

    private suspend fun markForwardError(id: String, chatId: String) {
        db.withTransaction {
            messageDao.updateMessageStatus(id, "ERROR")
        }
    }

    private suspend fun markForwardPending(id: String, chatId: String) {
        db.withTransaction {
            messageDao.updateMessageStatus(id, "PENDING")
        }
    }

    private suspend fun markForwardSent(id: String, chatId: String) {
        db.withTransaction {
            messageDao.updateMessageStatus(id, "SENT")
        }
    }

    // Builds the outcome for an encryption whose header carries no key for any device.
    private fun noKeysOutcome(toJid: String, encrypted: OmemoMessage.Sent): OmemoEncryptOutcome {
        val skippedDevices = encrypted.skippedDevices
        if (skippedDevices.isNotEmpty()) {
            val untrusted = skippedDevices
                .filter { (_, error) -> OmemoFailureClassifier.isTrustFailure(error) }
                .keys
                .map { device: OmemoDevice -> UntrustedOmemoDevice(device.jid.toString(), device.deviceId) }
            // Trust verification is returned only when every skipped device failed on trust; a
            // single other failure makes the whole outcome a plain failure.
            if (untrusted.size == skippedDevices.size) {
                // The map is non-empty here, so first() always has a value; that one error stands
                // in as the cause for all devices.
                val error = skippedDevices.values.first()
                Log.e(
                    "ChatRepositoryImpl",
                    "OMEMO: all ${skippedDevices.size} device(s) skipped on distrust for $toJid" +
                        "; verify fingerprints for " +
                        untrusted.joinToString { device: UntrustedOmemoDevice -> "${device.jid}#${device.deviceId}" },
                    error
                )
                return OmemoEncryptOutcome.TrustVerification(untrusted, error)
            }
            // The message lists each skipped device id with its error class, for example "3
            // (SomeException)", so mixed failures can be told apart in logs.
            val error = Exception(
                "OMEMO encrypt failed for $toJid: no device accepted the message; skipped " +
                    "${skippedDevices.size} device(s): " +
                    skippedDevices.entries.joinToString { entry ->
                        "${entry.key.deviceId} (${entry.value.javaClass.simpleName})"
                    }
            )
            Log.e("ChatRepositoryImpl", "OMEMO: $error", error)
            return OmemoEncryptOutcome.Failed(error)
        }
        // No skipped devices means the header had no recipients at all, which is reported as a
        // plain failure.
        val error = Exception(
            "OMEMO encrypt failed for $toJid: el header no contiene <key> para ning\u00fan dispositivo"
        )
        Log.e("ChatRepositoryImpl", "OMEMO: $error", error)
        return OmemoEncryptOutcome.Failed(error)
    }

    private suspend fun persistSystemMessage(
        roomJid: String,
        type: MessageType,
        text: String,
        timestamp: Long = System.currentTimeMillis()
    ) {
        // The message row and the chat preview change in one transaction, so the preview never
        // shows text whose message row is missing.
        db.withTransaction {
            // A fresh random id is used on every call, so repeated calls add separate rows rather
            // than replacing one.
            messageDao.upsertMessage(
                MessageEntity(
                    UUID.randomUUID().toString(),
                    roomJid,
                    roomJid,
                    roomJid,
                    text,
                    timestamp,
                    "DELIVERED",
                    false,
                    null,
                    true,
                    false,
                    type.name
                )
            )
            val existing = chatDao.getChatByIdIncludingDeleted(roomJid)
            // A deleted room stays deleted; system messages do not bring it back.
            if (existing == null || !existing.isDeleted) {
                // An existing chat is un-hidden when a system message arrives.
                val chat = existing?.copy(
                    lastMessageText = text,
                    lastMessageAt = timestamp,
                    lastMessageStatus = MessageStatus.DELIVERED.ordinal,
                    isDeleted = false
                ) ?: ChatEntity(
                    roomJid,
                    null,
                    roomJid.substringBefore("@"),
                    true,
                    roomJid,
                    text,
                    timestamp,
                    lastMessageStatus = MessageStatus.DELIVERED.ordinal
                )
                chatDao.upsertChat(chat)
            }
        }
    }

    private suspend fun reconcileGroupMessage(
        roomJid: String,
        body: String,
        messageId: String,
        senderNick: String,
        senderJid: String?,
        localUserJid: String,
        isMine: Boolean,
        originId: String? = null
    ): MessageEntity? {
        // A blank originId is skipped, and an existing row is returned as is, so a room's echo of
        // a stored message never creates a second copy.
        originId?.takeIf { it.isNotBlank() }?.let { messageDao.getMessageById(it)?.let { return it } }
        messageDao.getMessageById(messageId)?.let { return it }
        // Only our own messages can come back as echoes, so others that are not stored return
        // null.
        if (!isMine) return null
        // Match our own outgoing message echoed back by the room within the last five minutes
        val localNick = localUserJid.substringBefore("/")
        val since = System.currentTimeMillis() - RECONCILIATION_WINDOW_MS
        // The trailing % lets the bare JID match any full JID with a resource after it.
        return messageDao.findRecentOutgoingGroupMessage(
            chatId = roomJid,
            body = body,
            localSenderJid = localNick,
            localFullJidPattern = "$localNick%",
            since = since
        )
    }

    private suspend fun recoverStaleSendingLocked() {
        // 60_000 ms means anything left in SENDING for over a minute counts as stuck.
        val stuck = messageDao.getStaleSendingMessages(olderThan = STALE_SENDING_THRESHOLD_MS)
        if (stuck.isEmpty()) return
        Log.w("ChatRepositoryImpl", "Recuperando ${stuck.size} mensaje(s) huérfano(s) en SENDING → PENDING")
        // The status reset and the preview refresh share one transaction, so the chat list never
        // shows SENDING for a recovered message.
        db.withTransaction {
            messageDao.recoverStaleSendingMessages(olderThan = STALE_SENDING_THRESHOLD_MS)
            stuck.forEach { msg ->
                chatDao.getChatById(msg.chatId)?.let { chat ->
                    chatDao.upsertChat(chat.copy(lastMessageText = msg.body, lastMessageAt = msg.timestamp, lastMessageStatus = MessageStatus.PENDING.ordinal))
                }
            }
        }
    }

    private suspend fun rememberInviterFromLink(roomJid: String?, body: String, senderJid: String) {
        val invite = findXmppInviteIn(body) ?: return
        val inviter = invite.inviterJid ?: return
        // putIfAbsent keeps the first inviter seen per room. Later links for that room reuse it,
        // and the first sighting yields senderJid.
        val canonicalInviter = seenInviteLinks.putIfAbsent(invite.roomJid, inviter) ?: senderJid
        val targetRoom = roomJid ?: invite.roomJid
        // A failure is only logged, so the approvers below are still stored.
        runCatching { chatDao.rememberInviter(targetRoom, canonicalInviter) }
            .onFailure { Log.w("ChatRepositoryImpl", "Could not remember inviter of ${invite.roomJid}", it) }
        if (invite.approverJids.isNotEmpty()) {
            seenInviteApprovers.putIfAbsent(invite.roomJid, invite.approverJids)
            runCatching { chatDao.rememberInviterApprovers(targetRoom, invite.approverJids.joinToString(",")) }
                .onFailure { Log.w("ChatRepositoryImpl", "Could not remember approvers of ${invite.roomJid}", it) }
        }
    }

    private suspend fun requeueFailedLocked(chatId: String?): List<MessageEntity> {
        // A null chatId requeues failed messages from every chat.
        val failed = messageDao.getFailedOutgoingMessages().filter { chatId == null || it.chatId == chatId }
        if (failed.isEmpty()) return emptyList()
        db.withTransaction { messageDao.requeueFailedMessages(failed.map { it.id }); failed.forEach { message -> chatDao.getChatById(message.chatId)?.let { chat -> chatDao.upsertChat(chat.copy(lastMessageText = message.body, lastMessageAt = message.timestamp, lastMessageStatus = MessageStatus.PENDING.ordinal)) } } }
        return failed
    }

    internal suspend fun resolveContactName(chat: ChatEntity): String {
        if (chat.isGroup) return chat.name
        val user = chat.contactJid?.let { userDao.getUserByJid(it) }
        // The fallback order is nickname, then name, then the JID's local part, then "Unknown".
        return user?.nickname?.takeIf { it.isNotBlank() }
            ?: user?.name?.takeIf { name -> name.isNotBlank() }
            ?: chat.contactJid?.substringBefore("@")
            ?: "Unknown"
    }

    /** Forma texto del JID del propio usuario. */
    private fun selfBareJid(): String? = xmppConnectionManager.connection?.user?.asBareJid()?.toString()

    /**
     * Resolves the sender of a MAM message. Outside group chats this is the bare JID of `from`;
     * in a MUC the real JID is looked up from the message, the occupant list and the sender cache.
     */
    private fun resolveMamSender(message: Message): Jid? {
        val from = message.from ?: return null
        if (message.type != Message.Type.groupchat) return from.asBareJid()
        // Lookup order is the message itself, the live occupant list, then the cache; an
        // unparsable cached JID yields null.
        return MamMucSenderResolver.resolveJidFromMessage(message)
            ?: xmppMucManager.resolveOccupantRealJid(from.toString())
            ?: mucSenderCache[from.toString()]?.let { realJid ->
                runCatching { JidCreate.from(realJid) }.getOrNull()
            }
    }

    private suspend fun resolveReplyTarget(referenceId: String, selfMessageId: String): MessageEntity? {
        return messageDao.findByReferencedId(referenceId, selfMessageId)
    }

    private suspend fun resolveRetractedByModerator(
        chatId: String,
        entity: MessageEntity?,
        retractedBy: String?,
        isGroup: Boolean,
        localUserJid: String
    ): Boolean {
        // A retraction counts as a moderator's only in a group, and only when the actor is neither
        // the local user nor the message's author.
        if (retractedBy.isNullOrBlank()) return false
        if (!isGroup) return false
        val actorBare = retractedBy.substringBefore('/')
        val actorNick = retractedBy.substringAfter('/', "").takeIf { it.isNotEmpty() }
        // The actor is self if its bare JID matches ours or its nick matches the nickname stored
        // for this room.
        val actorIsSelf = actorBare.equals(localUserJid.substringBefore('/'), ignoreCase = true) ||
                (actorNick != null &&
                    xmppMucManager.getStoredNickname(chatId)?.equals(actorNick, ignoreCase = true) == true)
        if (actorIsSelf) return false
        val authorNick = localUserJid.substringAfter('/', "").takeIf { it.isNotEmpty() }
        if (authorNick != null && actorNick != null && actorNick.equals(authorNick, ignoreCase = true)) return false
        // With "room@muc/alice" as both actor and sender resource, this returns false, so an
        // author retracting their own message is never flagged.
        if (entity != null) {
            val authorResource = entity.senderJid.substringAfter('/', "").takeIf { it.isNotEmpty() }
            if (actorNick != null && authorResource != null && actorNick.equals(authorResource, ignoreCase = true)) return false
            if (entity.senderJid.substringBefore('/').equals(actorBare, ignoreCase = true)) return false
        }
        return true
    }

    private suspend fun retryForwardedMedia(entity: MessageEntity): Boolean {
        // Attachments without a remote URL are skipped, and createdAt ordering keeps the original
        // send order.
        val attachments = attachmentDao.getByMessageId(entity.id)
            .filter { !it.remoteUrl.isNullOrBlank() }
            .sortedWith(RetryForwardedMediaComparator())
        // Nothing to resend counts as failure, not success.
        if (attachments.isEmpty()) return false

        // The chat row is the fallback when the message entity itself is not marked as a group.
        val isGroup = entity.isGroup || (chatDao.getChatById(entity.chatId)?.isGroup == true)
        var allSent = true

        attachments.forEachIndexed { index, original ->
            val sent = sendForwardedMedia(
                target = entity.chatId,
                isGroup = isGroup,
                id = entity.id,
                media = original,
                preflight = forwardPreflight
            )
            // A failed item does not stop the loop; the remaining media are still attempted.
            if (!sent) allSent = false

            // The pause runs only between sends, never after the last one; it defaults to 0.
            if (index < attachments.lastIndex) {
                delay(forwardPairDelayMs)
            }
        }

        return allSent
    }

    private suspend fun retryPendingMessagesLocked(includeFailed: Boolean = false, chatId: String? = null) {
        // The retry body always runs on the IO dispatcher, whatever the caller's context.
        withContext(Dispatchers.IO) {
            retryPendingMessagesBody(includeFailed, chatId)
        }
    }

    /**
     * One retry pass: expired PENDING rows fail or are deferred, FAILED rows are requeued when
     * asked, then each retryable outgoing row is sent again (forwarded media, group text or 1:1
     * text). A 1:1 row whose contact has not granted presence yet waits without being charged an
     * attempt.
     */
    private suspend fun retryPendingMessagesBody(includeFailed: Boolean, chatId: String?) {
        val now = System.currentTimeMillis()
        failExpiredPendingLocked(now)
        if (includeFailed) requeueFailedLocked(chatId)
        val rows = messageDao.getRetryableMessages(now).filter { chatId == null || it.chatId == chatId }
        for (row in rows) {
            if (!row.isOutgoing) continue
            if (!row.isGroup && isAwaitingSubscription(row.chatId)) {
                deferWithoutCharging(row, now)
                continue
            }
            chargeAttempt(row, now)
            when {
                attachmentDao.getByMessageId(row.id).isNotEmpty() -> retryForwardedMedia(row)
                row.isGroup -> sendForwardedGroupText(row.chatId, row)
                else -> sendForwardedPrivateText(row.chatId, row)
            }
        }
    }

    internal suspend fun rollbackCorrection(original: MessageEntity, correctionStanzaId: String, editedAt: Long) {
        // The restored editedAt comes from the first other revision, or is null when only the
        // failed correction exists.
        val revision = messageRevisionDao.getRevisions(original.id).firstOrNull { rev -> rev.id != correctionStanzaId }
        val previousEditedAt = revision?.editedAt
        // Body restore and revision delete share one transaction, so the row never shows the old
        // body while the failed revision remains.
        db.withTransaction {
            messageDao.restoreBody(original.id, original.body, previousEditedAt)
            messageRevisionDao.deleteRevision(correctionStanzaId)
        }
        Log.w("ChatRepositoryImpl", "Edición revertida (no salió el <replace>) para ${original.id}; editedAt previo=$previousEditedAt nuevo=$editedAt")
    }

    internal fun schedulePendingRetry() {
        pendingRetryScheduler.schedule()
    }

    /**
     * Forward one text to the group [target]. The forward is marked sent on success and
     * pending on error.
     */
    private suspend fun sendForwardedGroupText(target: String, entity: MessageEntity): Boolean {
        // A Loading result returns true without marking the forward as sent or pending.
        return when (val result = xmppMucManager.sendMessage(target, entity.body, entity.id, true, entity.isForwarded)) {
            is Result.Success -> {
                markForwardSent(entity.id, target)
                true
            }
            is Result.Error -> {
                markForwardPending(entity.id, target)
                false
            }
            is Result.Loading -> true
        }
    }

    /**
     * Forward one media attachment to [target]. With a [preflight], a dead remote url whose
     * file is still on disk is re-uploaded first; otherwise the stored remote url is reused.
     * The forward is marked sent when the attachment goes out.
     */
    private suspend fun sendForwardedMedia(
        target: String,
        isGroup: Boolean,
        id: String,
        media: AttachmentEntity,
        preflight: ForwardPreflight? = null,
    ): Boolean {
        val url = when {
            preflight != null && media.remoteUrl?.isNotBlank() == true -> {
                when (preflight.check(media.remoteUrl!!)) {
                    // A dead url is replaced only when the file is still on disk and the re-upload
                    // returns a url; otherwise the stored dead url is sent anyway.
                    UrlLiveness.DEAD -> if (preflight.hasLocalCopy(media.localPath))
                        preflight.reupload(
                            media.localPath!!,
                            media.fileName ?: AttachmentXmpp.previewText(messageTypeFromWire(media.mediaType)),
                            media.mimeType, media.fileSize,
                        ) ?: media.remoteUrl!! else media.remoteUrl!!
                    else -> media.remoteUrl!!  // not dead: reuse as-is
                }
            }
            // Without a preflight the stored url is reused unchecked, even if blank; with no url
            // at all, an empty string is sent.
            media.remoteUrl != null -> media.remoteUrl!!
            else -> ""
        }

        val draft = AttachmentDraft(
            null,
            media.fileName ?: AttachmentXmpp.previewText(messageTypeFromWire(media.mediaType)),
            media.mimeType,
            messageTypeFromWire(media.mediaType),
            media.fileSize,
            media.width,
            media.height,
            media.durationMs,
        )
        val ok = mediaStanzaGateway.sendAttachment(
            target, id, url, isGroup, draft, true,
        )
        // Unlike the text paths, a failed attachment send is not marked pending, so the forward's
        // status stays as it was.
        if (ok) markForwardSent(id, target)
        return ok
    }

    /**
     * Send one 1:1 text to [target] as an OMEMO-encrypted, markable stanza carrying an
     * origin id, and the [ForwardedMark] only when the row is a forward. A retryable encryption
     * outcome marks the forward pending and schedules a retry; a failed or trust-gated one returns
     * false.
     */
    private suspend fun sendForwardedPrivateText(target: String, entity: MessageEntity): Boolean {
        val stanza = when (val outcome = buildEncryptedMessage(target, entity.body, entity.id)) {
            is OmemoEncryptOutcome.Encrypted -> outcome.stanza
            is OmemoEncryptOutcome.Retryable -> {
                // The caller gets true here because the forward stays pending and a retry is
                // scheduled.
                markForwardPending(entity.id, target)
                schedulePendingRetry()
                return true  // queued for retry - not a permanent failure
            }
            is OmemoEncryptOutcome.Failed, is OmemoEncryptOutcome.TrustVerification -> return false
        }
        // The chat-markers markable element lets the recipient return received or displayed
        // markers for this message.
        stanza.addExtension(StandardExtensionElement.builder("markable", "urn:xmpp:chat-markers:0").build())
        // An origin id already on the encrypted stanza is kept; otherwise the message id becomes
        // the origin id, so the stanza carries one.
        if (OriginIdElement.getOriginId(stanza) == null) stanza.addExtension(OriginIdElement(entity.id))
        if (entity.isForwarded) stanza.addExtension(ForwardedMark)
        xmppConnectionManager.sendStanza(stanza)
        // Marked sent once sendStanza returns, not on delivery.
        markForwardSent(entity.id, target)
        return true
    }

    // --- nickname persist -----------------------------------------------
    /**
     * Store [nickname] for [roomJid] in the MUC manager and listener, then persist it to the
     * preferences store; a failed persist is only logged.
     */
    private suspend fun storeRoomNickname(roomJid: String, nickname: String) {
        // The in-memory stores are updated first, so the nickname applies in this session even
        // when the persist below fails.
        xmppMucManager.updateStoredNickname(roomJid, nickname)
        xmppMucListener.setStoredNickname(roomJid, nickname)
        runCatching {
            userPreferencesDataStore.saveRoomNickname(roomJid, nickname)
        }.onFailure { android.util.Log.w("ChatRepositoryImpl", "Persist room nickname failed", it) }
    }

    /**
     * Falls back to the raw body when it is not structured, fails to deserialize, or its payload
     * has no preview.
     */
    private fun structuredPreview(body: String): String {
        if (StructuredMessagePayload.isStructured(body)) {
            val payload = StructuredMessagePayload.deserialize(body)
            if (payload != null) {
                return payload.preview() ?: body
            }
        }
        return body
    }

    suspend fun confirmMediaUpload(messageId: String, remoteUrl: String): Result<Unit> = withContext(Dispatchers.IO) {
        // Any exception from the DAO is returned as Result.Error instead of being thrown to the
        // caller.
        try {
            messageDao.updateMediaUrl(messageId = messageId, mediaUrl = remoteUrl)
            Result.Success(Unit)
        } catch (e: Exception) {
            Result.Error(e)
        }
    }

    override suspend fun debugCheckAttachments(chatId: String): Result<String> = withContext(Dispatchers.IO) {
        try {
            val messages = messageDao.getMessagesByChatIdForDebug(chatId)
            val sb = StringBuilder()
            sb.append("Mensajes en chat $chatId:\n")
            for (msg in messages) {
                val atts = attachmentDao.getByMessageId(msg.id)
                // Bodies longer than 50 characters are replaced by a marker
                val body = msg.body.takeIf { it.length <= 50 } ?: "(long)"
                sb.append("  msg=${msg.id} type=${msg.type} body=$body attachments=${atts.size}\n")
                for (att in atts) {
                    // The remote URL is cut to its first 50 characters, and a missing one prints
                    // as "null".
                    sb.append("    att=${att.id} pos=${att.position} mediaType=${att.mediaType} remoteUrl=${att.remoteUrl?.take(50)}\n")
                }
            }
            Result.Success(sb.toString())
        } catch (e: Exception) {
            Result.Error(e)
        }
    }

    override suspend fun debugInsertTestVoiceNote(chatId: String): Result<Unit> = withContext(Dispatchers.IO) {
        val fakeId = "debug-${UUID.randomUUID()}"
        // With no user JID available, the chat id stands in as the sender.
        val senderId = xmppConnectionManager.getUserJid() ?: chatId
        try {
            val fakeUrl = "https://chat.example:5443/upload/debug/voice_debug.m4a"
            // Inserts a fake voice-note message together with its attachment
            db.withTransaction {
                messageDao.insertMessage(
                    MessageEntity(
                        id = fakeId,
                        chatId = chatId,
                        senderJid = senderId,
                        toJid = chatId,
                        body = "",
                        type = "voice",
                        timestamp = System.currentTimeMillis(),
                        status = "SENT",
                    )
                )
                attachmentDao.insert(
                    AttachmentEntity(
                        id = "$fakeId-0",
                        messageId = fakeId,
                        position = 0,
                        mediaType = "audio",
                        remoteUrl = fakeUrl,
                        mimeType = "audio/mp4",
                        fileSize = 123456L,
                    )
                )
            }
            Result.Success(Unit)
        } catch (e: Exception) {
            Result.Error(e)
        }
    }

    override suspend fun deleteChat(chatId: String): Result<Unit> = withContext(Dispatchers.IO) {
        try {
            val chat = chatDao.getChatById(chatId)
            // A missing chat is not an error; its messages and retractions are still removed and
            // the mark is still applied.
            if (chat != null && chat.isGroup) {
                // Leaving the room is best effort: a failure is only logged, so the local deletion
                // below still runs.
                try {
                    xmppMucManager.leaveRoom(chatId)
                } catch (e: Exception) {
                    Log.e("ChatRepositoryImpl", "leaveRoom failed during deleteChat for $chatId", e)
                }
            }
            // Messages and retractions are deleted, but the chat row is only marked deleted rather
            // than removed.
            messageDao.deleteMessagesByChatId(chatId)
            messageRetractionDao.deleteByChatId(chatId)
            chatDao.markAsDeleted(chatId)
            Result.Success(Unit)
        } catch (e: Exception) {
            Result.Error(e)
        }
    }

    override suspend fun editMessage(
        messageId: String,
        newText: String,
    ): Result<Unit> = withContext(Dispatchers.IO) {
        try {
            // The local correction and the outgoing <replace/> both go through editMessageBody.
            editMessageBody(newText, messageId)
        } catch (e: Exception) {
            Result.Error(e)
        }
    }

    /**
     * Forward each of [messageIds] (in the order given) to every chat in
     * [targetChatIds]. Blank ids and the source chat are dropped from the
     * targets, duplicates removed.
     *
     * Messages are processed item by item: a message is sent to every target
     * before the next one starts. Messages that are missing, not forwardable,
     * or whose checked URLs are dead with no local copy are reported as skipped;
     * targets for which a send failed are reported as failed. [onProgress]
     * receives the number of finished sends out of the total, and consecutive
     * sends are spaced by [forwardPairDelayMs].
     */
    override suspend fun forwardMessages(
        sourceChatId: String,
        targetChatIds: List<String>,
        messageIds: List<String>,
        onProgress: (suspend (ForwardProgress) -> Unit)?
    ): ForwardSummary = withContext(Dispatchers.IO) {
        val connection = xmppConnectionManager.getConnection()
        // Connection state is read once here and reused for every send; it is not re-checked
        // during the loop.
        val isConnected = connection?.isAuthenticated == true && connection.isConnected
        val connectionBareJid = connection?.user?.asBareJid()?.toString()
        // During a (re)connection window user.asBareJid() can be null; the stored
        // credentials serve as fallback.
        val credentialJid = userPreferencesDataStore.userCredentials.first()?.jid
        // With no JID from either source, nothing is sent or skipped and an empty summary is
        // returned.
        val localUserJid = resolveLocalUserJid(connectionBareJid, credentialJid)
            ?: return@withContext ForwardSummary(0, emptyList(), emptyList())

        // Distinct, non-blank, never the source chat, preserving selection order.
        val targets = targetChatIds
            .filter { it.isNotBlank() && it != sourceChatId }
            .distinct()
        // This returns before any message is loaded, so messages that would have been skipped are
        // not reported.
        if (targets.isEmpty()) return@withContext ForwardSummary(0, emptyList(), emptyList())

        // A target that fails for several messages is listed once, in the order of its first
        // failure.
        val failedIds = LinkedHashSet<String>()
        val skipped = ArrayList<String>()
        // Pass 1 — validate + resolve the selection in ORDER into (source,media) pairs.
        // Skipped/unsendable items never enter the processing loop.
        // Dead-URL preflight: a selected message with at least one sendable URL
        // confirmed DEAD and no local copy for any of them is excluded.
        val pairs = ArrayList<Pair<MessageEntity, List<AttachmentEntity>>>()
        // Whether the preflight runs is resolved ONCE per forward, never per URL.
        val preflightEnabled = forwardPreflight?.isEnabled() ?: false
        val ghostIds = LinkedHashSet<String>()
        for (id in messageIds) {
            val entity = messageDao.getMessageById(id)
            // Only attachments with a remote URL can be forwarded.
            val media = attachmentDao.getByMessageId(id)
                .filter { it.remoteUrl?.isNotBlank() == true }.sortedBy { it.position }
            // A null or unforwardable message is skipped. Repeated ids are not deduplicated, so
            // they are resolved again.
            if (entity == null || !isForwardableEntity(entity, media.isNotEmpty())) {
                skipped.add(id)
                continue
            }
            if (preflightEnabled) {
                // Each remote URL is checked once per message. Only a DEAD result counts, so any
                // other liveness result keeps the item.
                val deadMedia = media.filter { att ->
                    forwardPreflight?.check(att.remoteUrl!!) == UrlLiveness.DEAD
                }
                // Exclude ONLY a ghost: at least one dead URL AND no local copy.
                if (deadMedia.isNotEmpty() &&
                    deadMedia.none { forwardPreflight?.hasLocalCopy(it.localPath) == true }
                ) {
                    ghostIds.add(id)
                    skipped.add(id)
                    continue
                }
            }
            pairs.add(entity to media)
        }

        var forwarded = 0
        // Pass 1 skips don't inflate the count.
        val total = pairs.size * targets.size
        // Counts finished sends, both successful and failed, so progress always ends at total. For
        // example, 3 messages and 2 targets give 6.
        var m = 0
        // The 0/total report is sent even when total is 0.
        onProgress?.invoke(ForwardProgress(0, total))

        // Pass 2 — strict ITEM-BY-ITEM: item K goes to all targets before item K+1.
        for ((entity, media) in pairs) {
            for (t in targets) {
                // Cancellation between sends throws here, so no summary is returned for a partial
                // forward.
                ensureActive()
                if (forwardOne(entity, media, t, localUserJid, isConnected)) {
                    forwarded++
                } else {
                    failedIds.add(t)
                }
                m++
                onProgress?.invoke(ForwardProgress(m, total))
                // The delay only spaces sends and is not added after the last one. For example, 6
                // sends get 5 delays.
                if (m < total) delay(forwardPairDelayMs)
            }
        }
        ForwardSummary(forwarded, failedIds.toList(), skipped)
    }

    /**
     * Resolves the given stored messages on the IO dispatcher and summarises
     * them in a [ForwardPreview] for the chat UI.
     */
    override suspend fun forwardPreview(messageIds: List<String>): ForwardPreview =
        withContext(Dispatchers.IO) {
            buildForwardPreview(messageIds)
        }

    override fun getChats(): Flow<List<Chat>> =
        messageDao.observeChatPreviews()
            .transform { previews ->
                ChatsCollector(this, this@ChatRepositoryImpl).emit(previews)
            }

    override fun getChat(chatId: String): Flow<Chat?> =
        GetChatMappedFlow(chatDao.observeChatById(chatId), this)

    override suspend fun getInviterApprovers(roomJid: String): List<String> {
        val cached = seenInviteApprovers[roomJid]
        // An empty cached list falls through to the stored value.
        if (!cached.isNullOrEmpty()) {
            return cached
        }
        // Stored as a comma-separated list of JIDs.
        val stored = chatDao.getInviterApprovers(roomJid) ?: return emptyList()
        // For example, " a@x, ,b@y" gives ["a@x", "b@y"].
        return stored.split(',')
            .map { it.trim() }
            .filter { it.isNotBlank() }
    }

    override suspend fun getInviterJid(roomJid: String): String? =
        seenInviteLinks[roomJid] ?: chatDao.getInviter(roomJid)

    override fun getMessages(chatId: String): Flow<List<cu.android.chatapp.domain.model.Message>> =
        MessagesMappingFlow(messageDao.observeMessagesByChatId(chatId))

    override suspend fun getOmemoFingerprints(contactJid: String): OmemoFingerprints {
        val ownJid = xmppConnectionManager.getUserJid()
            ?: return OmemoFingerprints()
        // The resource is stripped, so "alice@x/phone" becomes "alice@x" for store lookups.
        val bareOwnJid = ownJid.substringBefore('/')
        val ownFps = roomOmemoStore.ownFingerprints(bareOwnJid)
        val contactFps = roomOmemoStore.contactFingerprints(bareOwnJid, contactJid)
        return OmemoFingerprints(ownFingerprints = ownFps, contactFingerprints = contactFps)
    }

    /**
     * The unread count is reset locally before the connection check, so an offline or
     * unauthenticated call still clears it and returns Success. Any exception, including one from
     * the reset, becomes Result.Error.
     */
    override suspend fun markAsRead(chatId: String): Result<Unit> = try {
        chatDao.resetUnreadCount(chatId)
        val connection = xmppConnectionManager.getConnection()
        if (connection == null || !connection.isAuthenticated) {
            Result.Success(Unit)
        } else {
            val ownJid = connection.user.asBareJid().toString()
            val lastIncoming =
                messageDao.markAllIncomingAsRead(chatId, ownJid, "READ")
            // XEP-0333: send a `<displayed/>` marker for the most recent inbound
            // message. Group chats are skipped.
            val isMuc = chatDao.getChatById(chatId)?.isGroup == true
            // Only one-to-one chats get a marker, and only when a message was marked read.
            if (!isMuc && lastIncoming != null) {
                val senderJid = messageDao.getMessageById(lastIncoming.id)?.senderJid
                if (!senderJid.isNullOrBlank()) {
                    // The marker goes to the sender's bare JID, so it is not tied to one resource.
                    val receipt = StanzaBuilder.buildMessage().to(JidCreate.bareFrom(senderJid)).ofType(Message.Type.chat).apply {
                        addExtension(
                            StandardExtensionElement
                                .builder("displayed", "urn:xmpp:chat-markers:0")
                                .addAttribute("id", lastIncoming.id)
                                .build()
                        )
                    }.build()
                    xmppConnectionManager.sendStanza(receipt)
                }
            }
            Result.Success(Unit)
        }
    } catch (e: Exception) {
        Result.Error(e)
    }

    override suspend fun retractMessage(chatId: String, messageId: String): Result<Unit> {
        val chatEntity = chatDao.getChatByIdIncludingDeleted(chatId)
        // Falls back to the JID shape when no chat row exists, including deleted chats, so
        // retraction still picks the group path.
        val isGroup = chatEntity?.isGroup == true ||
            stanzaClassifier.isMucJid(chatId)
        return if (isGroup) {
            // The local row is changed only after the server accepts the retraction; on error the
            // message stays as it was.
            when (val result = xmppMucManager.retractMessage(chatId, messageId)) {
                is Result.Success -> {
                    // Apply the retraction to the local DB.
                    applyRetraction(chatId, messageId, retractedBy = null, isGroup = true)
                    Result.Success(Unit)
                }
                is Result.Error -> Result.Error(result.exception)
                Result.Loading -> Result.Loading
            }
        } else {
            // The 1:1 send throws rather than returning a Result, so failures are converted here;
            // if it throws, the local retraction is skipped.
            try {
                xmppConnectionManager.sendRetraction1on1(chatId, messageId)
                applyRetraction(chatId, messageId, retractedBy = null, isGroup = false)
                Result.Success(Unit)
            } catch (e: Exception) {
                Result.Error(e)
            }
        }
    }

    /**
     * Retries the upload of a single attachment. On success the upload is
     * confirmed with the message id and remote URL returned by the retry.
     */
    override suspend fun retryAttachment(attachmentId: String): Result<Unit> {
        return when (val send = sendMediaMessageUseCase.retrySingleAttachment(attachmentId)) {
            is Result.Success -> {
                val file = send.data
                // Without a remote URL the upload was only enqueued, so
                // there is nothing to confirm yet.
                if (file.remoteUrl.isBlank()) {
                    Log.w(
                        ATTACH_LIFECYCLE_TAG,
                        "attId=$attachmentId event=RETRY_ENQUEUED_NO_URL skipped_confirm",
                    )
                    return Result.Success(Unit)
                }
                confirmMediaUpload(file.messageId, file.remoteUrl)
            }
            is Result.Error -> send
            Result.Loading -> Result.Loading
        }
    }

    override suspend fun retryPendingMessages(includeFailed: Boolean, chatId: String?) {
        // Skip when another retry run already holds the lock.
        if (!retryMutex.tryLock()) {
            return
        }
        // The finally releases the lock even when the run throws or the coroutine is cancelled; a
        // lock left held would make every later call return at once.
        try {
            retryPendingMessagesLocked(includeFailed, chatId)
        } finally {
            retryMutex.unlock()
        }
    }

    override suspend fun saveDraft(chatId: String, draft: String?) {
        // Only UPDATE when the stored value differs from the new one.
        val existingDraft = chatDao.getChatById(chatId)?.draft
        if (existingDraft == draft) {
            return
        }
        chatDao.updateDraft(chatId, draft)
    }

    override suspend fun sendMediaAttachment(
        toJid: String,
        draft: AttachmentDraft,
        source: File,
        isGroup: Boolean,
    ): Result<Unit> {
        return sendMediaMessageUseCase.send(
            chatId = toJid,
            draft = draft,
            source = source,
            isGroup = isGroup,
        ).let { r ->
            when (r) {
                is Result.Success -> {
                    val file = r.data
                    val publishedMessageId = file.messageId
                    val fileUrl = file.remoteUrl
                    // No remote URL available: there is nothing to confirm.
                    if (fileUrl.isBlank()) {
                        // let is inline, so this returns from sendMediaAttachment itself, skipping
                        // confirmation.
                        return Result.Success(Unit)
                    }
                    // Confirm the upload with the remote URL.
                    confirmMediaUpload(publishedMessageId, fileUrl)
                }
                is Result.Error -> r
                Result.Loading -> Result.Loading
            }
        }
    }

    override suspend fun sendMessage(rawToJid: String, text: String, replyTo: ReplyContext?): Result<Unit> =
        withContext(Dispatchers.IO) {
        // Sin conexion el mensaje tambien se acepta y queda PENDING en la base
        // local. Solo se rechaza el envio si no hay usuario local.
        val client = xmppConnectionManager.getConnection()
        // A null client, or one that is connected but not authenticated, counts as offline.
        val connected = client?.isAuthenticated == true && client.isConnected
        val sessionBare = client?.user?.asBareJid()?.toString()
        val credentials = userPreferencesDataStore.userCredentials.first()
        // Only a missing local user rejects the send; being offline does not.
        val fromBare = resolveLocalUserJid(sessionBare, credentials?.jid)
            ?: return@withContext Result.Error(Exception("Usuario no autenticado"))

        // El destinatario se guarda en forma canonica, resuelto contra el
        // dominio del usuario local.
        val localDomain = JidCanonicalizer.domainOf(fromBare)
        // If canonicalization yields null, the raw recipient is stored as given, so chatJid may
        // not be canonical.
        val canonicalTo = JidCanonicalizer.canonicalize(rawToJid, localDomain) ?: rawToJid

        // The id is created once here and reused for both the stored row and the outbox send.
        val messageId     = java.util.UUID.randomUUID().toString()
        val timestamp     = System.currentTimeMillis()
        // Connected sends start as SENDING; offline ones stay PENDING in the local database.
        val initialStatus = if (connected) MessageStatus.SENDING else MessageStatus.PENDING

        val tempMessage = cu.android.chatapp.domain.model.Message(
            id               = messageId,
            chatId           = canonicalTo,
            senderJid        = fromBare,
            toJid            = canonicalTo,
            body             = text,
            timestamp        = timestamp,
            status           = initialStatus,
            isOutgoing       = true,
            replyToId        = replyTo?.referenceId,
            replyToSenderJid = replyTo?.authorJid,
            replyToBody      = replyTo?.preview
        )

        val notifySent = true
        // The message is persisted before the connectivity check, so an offline send is still
        // saved. If the write fails, nothing is queued.
        try {
            // El mensaje saliente se persiste dentro de una transaccion.
            db.withTransaction {
                upsertStructuredChat(canonicalTo, text, tempMessage, structuredOutgoing = notifySent, encrypt = true)
            }
        } catch (e: android.database.sqlite.SQLiteException) {
            android.util.Log.e("ChatRepositoryImpl", "No se pudo persistir el mensaje saliente hacia $canonicalTo", e)
            return@withContext Result.Error(e)
        }

        // Sin red: ya quedo guardado como PENDING arriba y se devuelve un
        // error con el codigo OFFLINE_QUEUED.
        if (!connected) {
            // Callers must treat OFFLINE_QUEUED as "saved for later", not as a lost message, even
            // though it arrives as an Error.
            return@withContext Result.Error(
                Exception("Sin conexión. Mensaje guardado para envío posterior."),
                message = "OFFLINE_QUEUED"
            )
        }

        // Se encola en el outbox bajo el hilo de la conversacion 1:1; el
        // resultado del submit es el resultado del envio.
        val threadId = "1to1:$canonicalTo"
        outbox.submit(threadId) {
            sendMessageAttempt(
                encrypt         = chatDao.getChatById(canonicalTo)?.isEncrypted ?: true,
                toJid           = canonicalTo,
                text            = text,
                domainMessage   = tempMessage,
                replyTo         = replyTo
            )
        }
    }

    override suspend fun sendStructuredMessage(
        rawToJid: String,
        jsonPayload: String
    ): Result<Unit> = withContext(Dispatchers.IO) {
        val connection = xmppConnectionManager.connection
        val online = connection != null && connection.isAuthenticated && connection.isConnected
        // Without a logged-in user nothing is stored, because the sender JID is unknown.
        val myJid = connection?.user?.asBareJid()?.toString()
            ?: return@withContext Result.Error(Exception("Usuario no autenticado"))

        val domain = JidCanonicalizer.domainOf(myJid)
        // If canonicalization yields null, the raw JID is used as given.
        val toJid = JidCanonicalizer.canonicalize(rawToJid, domain) ?: rawToJid

        val payload = StructuredMessagePayload.deserialize(jsonPayload)
        // Only call payloads can be marked as not mine. They count as mine only when the caller's
        // bare JID matches the account's, ignoring resource, anything after a space, and case. Two
        // empty values never match.
        val isMine = if (payload is StructuredMessagePayload.Call) {
            val callerBare = payload.callerJid
                .substringBefore("/")
                .substringBefore(" ")
                .trim()
                .lowercase()
            val myBare = myJid.substringBefore("/").substringBefore(" ").trim().lowercase()
            callerBare.isNotEmpty() && myBare.isNotEmpty() && callerBare == myBare
        } else {
            true
        }

        val localMessage = cu.android.chatapp.domain.model.Message(
            id = PathAndStringUtils.randomUuidString(),
            chatId = toJid,
            senderJid = myJid,
            toJid = toJid,
            body = jsonPayload,
            timestamp = System.currentTimeMillis(),
            status = if (online) MessageStatus.SENDING else MessageStatus.PENDING,
            isOutgoing = true
        )

        // Los mensajes estructurados se envían siempre cifrados con OMEMO.
        val useOmemo = true

        // The message is stored before the online check, so an offline send still leaves a PENDING
        // row for a later retry, and the caller gets OFFLINE_QUEUED rather than success.
        try {
            db.withTransaction {
                upsertStructuredChat(
                    toJid = toJid,
                    jsonPayload = jsonPayload,
                    domainMessage = localMessage,
                    structuredOutgoing = isMine,
                    encrypt = useOmemo,
                )
            }
        } catch (e: SQLiteException) {
            Log.e(TAG, "No se pudo persistir el mensaje estructurado hacia $toJid", e)
            return@withContext Result.Error(e)
        }

        if (!online) {
            return@withContext Result.Error(
                Exception("Sin conexión. Mensaje guardado para envío posterior."),
                message = "OFFLINE_QUEUED"
            )
        }

        try {
            val smackMessage = if (!useOmemo) {
                StanzaBuilder.buildMessage(localMessage.id).to(JidCreate.from(toJid)).ofType(Message.Type.chat)
                    .setBody(jsonPayload).build()
            } else when (val outcome = buildEncryptedMessage(toJid, jsonPayload, localMessage.id)) {
                is OmemoEncryptOutcome.Encrypted -> outcome.stanza
                is OmemoEncryptOutcome.Failed -> throw outcome.cause
                is OmemoEncryptOutcome.TrustVerification -> throw OmemoTrustVerificationRequiredException(
                    outcome.devices
                )
                is OmemoEncryptOutcome.Retryable -> {
                    // On a retryable encryption failure, the row is upserted again and keeps its
                    // SENDING status instead of being marked FAILED. The pending retry is then
                    // expected to resend it.
                    db.withTransaction {
                        upsertStructuredChat(localMessage.chatId, localMessage.body, localMessage, isMine, useOmemo)
                    }
                    schedulePendingRetry()
                    return@withContext Result.Error(outcome.cause, "OMEMO_RETRY_QUEUED")
                }
            }
            // The chat marker is added to the stanza after encryption, so it travels outside the
            // encrypted payload.
            smackMessage.addExtension(StandardExtensionElement.builder("markable", "urn:xmpp:chat-markers:0").build())

            xmppConnectionManager.sendStanza(smackMessage)
            db.withTransaction {
                db.messageDao().updateStatus(localMessage.id, MessageStatus.SENT)
            }
            Result.Success(Unit)
        } catch (e: Exception) {
            // Any failure after the row exists marks it FAILED, including a trust verification
            // request and a send error. The exception is then returned to the caller.
            db.withTransaction {
                db.messageDao().updateStatus(localMessage.id, MessageStatus.ERROR)
            }
            Result.Error(e)
        }
    }

    override suspend fun setOmemoDeviceTrust(
        contactJid: String,
        deviceId: Int,
        fingerprint: String,
        trusted: Boolean
    ) {
        val owner = xmppConnectionManager.userJid ?: return
        // The resource is stripped so trust is stored per bare account rather than per resource.
        val ownerBare = owner.substringBefore('/')
        // The running session's trust callback caches its answers, so a live manager takes the
        // decision through that callback, which also stores it; without one, only the store.
        val manager = xmppConnectionManager.omemoManager
            ?: return roomOmemoStore.setContactTrust(ownerBare, contactJid, deviceId, fingerprint, trusted)
        val device = OmemoDevice(JidCreate.bareFrom(contactJid), deviceId)
        withContext(Dispatchers.IO) {
            if (trusted) manager.trustOmemoIdentity(device, OmemoFingerprint(fingerprint))
            else manager.distrustOmemoIdentity(device, OmemoFingerprint(fingerprint))
        }
    }

    /**
     * Network queries and DAO calls run on the IO dispatcher.
     */
    override suspend fun syncChats(): Result<Unit> = withContext(Dispatchers.IO) {
        // Two attempts means one retry. Only a timeout leads to a retry; every other failure
        // returns at once.
        val maxRetries = MAX_ATTEMPTS - 1
        var lastError: Exception? = null
        repeat(MAX_ATTEMPTS) { attempt ->
            try {
                val connection =
                    xmppConnectionManager.getConnection()
                        ?: return@withContext Result.Error(Exception("No connection"))
                if (!connection.isAuthenticated || !connection.isConnected)
                    return@withContext Result.Error(Exception("Connection not ready"))

                val mam = MamManager.getInstanceFor(connection)
                // The probe receives the MAM check as a lambda, so it decides whether
                // mam.isSupported is actually queried for this connection.
                val mamSupported = mamCapabilityProbe.isSupported(connection) { mam.isSupported }
                if (!mamSupported) {
                    return@withContext Result.Error(Exception("MAM not supported by server"))
                }

                // OMEMO readiness is best effort. After 3 s the sync continues, and anything that
                // fails to decrypt becomes the placeholder and may be retried below.
                runCatching { xmppConnectionManager.awaitOmemoReady(3_000L) }
                    .exceptionOrNull()
                    ?.let { Log.w(TAG, "MAM sync: OMEMO warmup agotó timeout, se sigue con caché", it) }

                val query = withTimeout(MAM_TIMEOUT_MS) {
                    mam.queryArchive(MamManager.MamQueryArgs.builder().queryLastPage().build())
                }

                var imported = 0
                var skipped = 0
                var total = 0

                // An archived message kept for a second decryption attempt once all pages are read.
                class MamRetry(val message: Message, val persistedId: String, val chatId: String?)

                val retryList = mutableListOf<MamRetry>()

                suspend fun processMessages(messages: List<Message?>) {
                    /**
                     * Null entries are counted in total even though they are skipped.
                     */
                    total += messages.size
                    for (archivedMsg in messages) {
                        if (archivedMsg == null) continue
                        // Handle message retraction first
                        var retractExt = archivedMsg.getExtension(MessageRetractionExtension::class.java)
                        if (retractExt == null) {
                            // Fall back to a lookup by element name and namespace.
                            retractExt = archivedMsg.getExtensionElement("apply-to", "urn:xmpp:fasten:0") as?
                                    MessageRetractionExtension
                        }
                        if (retractExt != null && retractExt.targetId.isNotBlank()) {
                            // A retraction without a sender cannot be tied to a chat, so it is
                            // dropped.
                            val chatId = archivedMsg.from?.asBareJid()?.toString() ?: continue
                            applyRetraction(
                                chatId = chatId,
                                targetMessageId = retractExt.targetId,
                                retractedBy = archivedMsg.from?.toString(),
                                isGroup = archivedMsg.type == Message.Type.groupchat,
                            )
                            continue
                        }

                        val outcome = decryptMamOmemo(archivedMsg)
                        val bodyOverride: String? = when (outcome) {
                            is MamOmemoOutcome.Decrypted -> outcome.body
                            is MamOmemoOutcome.Undecryptable -> outcome.body
                            MamOmemoOutcome.NotOmemo -> archivedMsg.body
                        }
                        val isOmemoEnc =
                            outcome is MamOmemoOutcome.Decrypted || outcome is MamOmemoOutcome.Undecryptable
                        // A non-OMEMO message without a body, such as a receipt, carries nothing
                        // to store.
                        if (bodyOverride == null) continue
                        val text = EncryptedEnvelope.textOf(bodyOverride)

                        val archivedId = archivedMsg.stanzaId ?: continue
                        val originId = OriginIdElement.getOriginId(archivedMsg)?.id
                        val fromJid = archivedMsg.from?.asBareJid()?.toString() ?: ""

                        var chat = chatDao.getChatByIdIncludingDeleted(fromJid)
                        if (chat == null) {
                            val toJid = archivedMsg.to?.asBareJid()?.toString() ?: ""
                            chat = chatDao.getChatByIdIncludingDeleted(toJid)
                        }
                        // Messages for a soft-deleted chat are dropped. An unknown chat (null)
                        // still goes through.
                        if (chat != null && chat.isDeleted) continue

                        val isGroupMessage = archivedMsg.type == Message.Type.groupchat
                        val metadata = AttachmentXmpp.parse(archivedMsg)
                        val isAttachment = metadata.isAttachment

                        // Look up the origin id first, so a message stored under its sender-side
                        // id is not imported a second time under the archive id.
                        val existing = originId?.let { messageDao.getMessageById(it) }
                            ?: messageDao.getMessageById(archivedId)

                        if (existing == null) {
                            if (!isAttachment) {
                                if (isGroupMessage) {
                                    handleGroupMessageFromMam(archivedMsg, connection, bodyOverride, isOmemoEnc)
                                } else {
                                    val ownJid = connection.user?.asBareJid()?.toString()
                                    val isOutgoing =
                                        ownJid != null && archivedMsg.from?.asBareJid()?.toString() == ownJid
                                    // Match our own sent copy within five minutes of the archived timestamp.
                                    val echo = if (isOutgoing && chat != null) {
                                        // Without a delay stamp the window is centred on now. For
                                        // example, sentAt = 1_000_000 ms gives a search range of
                                        // 700_000 to 1_300_000 ms.
                                        val sentAt = DelayInformationManager.getDelayTimestamp(archivedMsg)?.time
                                            ?: System.currentTimeMillis()
                                        messageDao.findRecentOutgoing1to1(
                                            chat.id, ownJid!!, sentAt - RECONCILIATION_WINDOW_MS, sentAt + RECONCILIATION_WINDOW_MS,
                                            if (text == UNDECRYPTABLE_PLACEHOLDER) "" else text,
                                        )
                                    } else {
                                        null
                                    }
                                    if (echo != null) {
                                        messageDao.updateMessageStatusIfHigher(echo.id, "DELIVERED")
                                        skipped++
                                    } else if (!isOutgoing || bodyOverride != UNDECRYPTABLE_PLACEHOLDER) {
                                        handleIncomingMessage(archivedMsg, true, bodyOverride, isOmemoEnc)
                                        imported++
                                    } else {
                                        Log.w(
                                            TAG,
                                            "MAM: se ignora eco propio indescifrable id=${archivedMsg.stanzaId} " +
                                                "chat=${chat?.id} originId=$originId",
                                        )
                                        skipped++
                                    }
                                }
                            } else {
                                val jid = xmppConnectionManager.getUserJid() ?: continue
                                val envelope = archivedMsg.toAttachmentEnvelope(jid) ?: continue
                                incomingAttachmentHandler.handle(envelope, jid, true)
                            }
                        } else {
                            // Text messages that already exist count as skipped. Attachments are
                            // handed to the handler again, and both paths count them as skipped.
                            if (!isAttachment) {
                                skipped++
                                continue
                            }
                            val jid = xmppConnectionManager.getUserJid() ?: continue
                            val envelope = archivedMsg.toAttachmentEnvelope(jid)
                            if (envelope != null) {
                                incomingAttachmentHandler.handle(envelope, jid, true)
                            }
                            skipped++
                        }

                        // Keep undecryptable OMEMO messages from others for a second attempt.
                        if (outcome is MamOmemoOutcome.Undecryptable && !isAttachment) {
                            val hasOmemoPayload = archivedMsg.extensions.any {
                                it.elementName == "encrypted" && it.namespace == "eu.siacs.conversations.axolotl"
                            }
                            val ownJid = connection.user?.asBareJid()?.toString()
                            val isOwn = ownJid != null && archivedMsg.from?.asBareJid()?.toString() == ownJid
                            // Retry only when the message carries an axolotl payload and was not
                            // sent by us. Existing text messages never reach this point because of
                            // the earlier continue.
                            if (hasOmemoPayload && !isOwn) {
                                val chatId = if (isGroupMessage) {
                                    archivedMsg.from?.asBareJid()?.toString()
                                } else {
                                    chat?.id ?: archivedMsg.from?.asBareJid()?.toString()
                                }
                                retryList.add(MamRetry(archivedMsg, archivedId, chatId))
                            }
                        }
                    }
                }

                processMessages(query.messages)

                // Walk back through older archive pages.
                var pages = 1
                // Walk back at most MAX_MAM_PAGES pages, counting the first one. Each older page
                // asks for as many messages as the query currently reports, so the sync stops early
                // once the archive says it is complete.
                while (!query.isComplete && pages < MAX_MAM_PAGES) {
                    val previous = withTimeout(MAM_TIMEOUT_MS) { query.pagePrevious(query.messageCount) }
                    processMessages(previous)
                    pages++
                }

                var upgraded = 0
                for (retry in retryList) {
                    val outcome = decryptMamOmemo(retry.message)
                    if (outcome !is MamOmemoOutcome.Decrypted) continue
                    val text = EncryptedEnvelope.textOf(outcome.body)
                    runCatching {
                        val entity = messageDao.getMessageById(retry.persistedId)
                        // Only overwrite a row that still shows the placeholder. A body that has
                        // since been decrypted or edited is left as it is, and the message keeps
                        // its current status.
                        if (entity != null && entity.body == UNDECRYPTABLE_PLACEHOLDER) {
                            messageDao.updateBodyAndStatus(retry.persistedId, text, entity.status)
                            val chatId = retry.chatId
                            if (chatId != null) {
                                chatDao.updateLastMessageTextIfPlaceholder(chatId, text, UNDECRYPTABLE_PLACEHOLDER)
                            }
                            upgraded++
                        }
                    }.exceptionOrNull()?.let {
                        Log.w(TAG, "MAM retry upgrade falló id=${retry.persistedId}", it)
                    }
                }
                // Success does not depend on the retry pass. Failed upgrades are logged one
                // message at a time and left with the placeholder.
                return@withContext Result.Success(Unit)
            } catch (e: TimeoutCancellationException) {
                Log.w(TAG, "MAM sync timeout (attempt ${attempt + 1}/${maxRetries + 1})")
                lastError = e
                // Wait only between attempts, never after the last one.
                if (attempt < maxRetries) delay(2_000L)
            } catch (e: SmackException) {
                Log.e(TAG, "MAM Smack error", e)
                return@withContext Result.Error(e)
            } catch (e: InterruptedException) {
                // Restore the interrupt flag so callers further up can still see the interruption.
                Thread.currentThread().interrupt()
                return@withContext Result.Error(e)
            } catch (e: Exception) {
                Log.e(TAG, "MAM sync error", e)
                return@withContext Result.Error(e)
            }
        }
        // Reached only when every attempt timed out.
        Result.Error(lastError ?: Exception("MAM sync failed after $maxRetries retries"))
    }

    override suspend fun toggleMute(chatId: String, isMuted: Boolean) {
        // Despite the name this does not flip the value. It writes isMuted as given, so callers
        // pass the target state.
        chatDao.updateMutedStatus(chatId, isMuted)
    }

    override suspend fun togglePin(chatId: String, isPinned: Boolean) {
        // Like toggleMute, this writes isPinned as given and does not invert the stored flag.
        chatDao.updatePinnedStatus(chatId, isPinned)
    }

    override suspend fun updateGroupMembers(roomJid: String): Result<Unit> {
        return try {
            // Any non-Success result maps to a generic error, so the cause reported by getMembers
            // is not passed on.
            when (val result = xmppMucManager.getMembers(roomJid)) {
                is Result.Success -> {
                    val members = result.data
                    // Runs only after a successful fetch, so a failed fetch leaves the stored
                    // members unchanged.
                    groupMemberDao.mergeOccupants(roomJid, members)
                    Result.Success(Unit)
                }
                else -> Result.Error(Exception("Failed to fetch members"))
            }
        } catch (e: Exception) {
            // Exceptions from the fetch or the DAO are returned as Result.Error instead of being
            // thrown to the caller.
            Result.Error(e)
        }
    }

    /** Resultado de decodificar un mensaje OMEMO MAM. */
    sealed class MamOmemoOutcome {
        data class Decrypted(val body: String) : MamOmemoOutcome()
        data class Undecryptable(val body: String) : MamOmemoOutcome()
        /**
         * Has no body, unlike the other two outcomes.
         */
        object NotOmemo : MamOmemoOutcome()
    }
}
