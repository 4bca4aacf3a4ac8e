package cu.android.chatapp.data.repository

import androidx.room.withTransaction
import cu.android.chatapp.data.local.dao.ChatDao
import cu.android.chatapp.data.local.dao.MessageDao
import cu.android.chatapp.data.local.database.AppDatabase
import cu.android.chatapp.data.local.entity.MessageEntity
import cu.android.chatapp.data.remote.xmpp.EncryptedEnvelope
import cu.android.chatapp.data.remote.xmpp.GroupMessageClassifier
import cu.android.chatapp.data.remote.xmpp.XmppManager
import cu.android.chatapp.data.remote.xmpp.XmppMucManager
import cu.android.chatapp.data.remote.xmpp.extension.ForwardedMark
import cu.android.chatapp.data.remote.xmpp.extension.StructuredMessagePayload
import cu.android.chatapp.data.remote.xmpp.toAttachmentEnvelope
import cu.android.chatapp.data.local.entity.ChatEntity
import cu.android.chatapp.data.transfer.enqueue.IncomingAttachmentEnqueuer
import cu.android.chatapp.domain.repository.ChatRepository
import cu.android.chatapp.util.retractionPreviewText
import cu.android.chatapp.util.toLocalPart
import java.time.Instant
import java.util.UUID
import javax.inject.Inject
import javax.inject.Singleton
import org.jivesoftware.smack.XMPPConnection
import org.jivesoftware.smack.packet.Message
import org.jivesoftware.smack.packet.StandardExtensionElement
import org.jivesoftware.smackx.delay.DelayInformationManager
import org.jivesoftware.smackx.sid.element.OriginIdElement

@Singleton
class ChatRepositoryImpl @Inject constructor(
    private val chatDao: ChatDao,
    private val messageDao: MessageDao,
    private val xmppManager: XmppManager,
    private val xmppMucManager: XmppMucManager,
    private val incomingAttachmentHandler: IncomingAttachmentEnqueuer,
    private val db: AppDatabase
) : ChatRepository {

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
                (message.getExtension("delay", "urn:xmpp:delay") as? StandardExtensionElement)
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
            targetJid?.asBareJid()?.toString() ?: fromJid.asBareJid().toString(),
            senderNick,
            storedNickname,
            myJid
        )

        // ── Adjuntos de grupo ─────────────────────────────────────────────────
        // Los metadatos de adjunto se extraen sobre la ESTROFA ORIGINAL, no sobre
        // el cuerpo descifrado. handle() se ejecuta FUERA de db.withTransaction.
        val envelopeForAttachment = toAttachmentEnvelope(message, myJid)
        if (envelopeForAttachment != null &&
            incomingAttachmentHandler.handle(
                envelopeForAttachment, myJid, isGroup = true,
                isFromArchive = true, isFromMe = isFromMe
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
                senderJid = targetJid?.asBareJid()?.toString() ?: "$roomJid/$senderNick",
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

            val messageEntity = applyPendingRetractionIfNeeded(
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
                ),
                myJid
            )

            // Preservar el preview real si el mensaje no se pudo descifrar pero el chat ya tiene uno bueno
            val pkt = chatDao.getChatByIdIncludingDeleted(roomJid)
            // A chat marked deleted is not recreated or updated, but the message row below is
            // still stored.
            if (pkt == null || !pkt.isDeleted) {
                val previewText = if (messageEntity.isRetracted) {
                    retractionPreviewText(messageEntity.isRetractedByModerator)
                } else {
                    bodyToStore
                }
                // An undecryptable message does not replace a chat's readable preview; if the chat
                // has none, the placeholder is shown.
                val safePreviewText =
                    if (previewText == "No se pudo descifrar este mensaje cifrado" &&
                        pkt?.lastMessageText != null &&
                        pkt.lastMessageText != "No se pudo descifrar este mensaje cifrado"
                    ) pkt.lastMessageText else previewText
                // Unread count resets to 0 for own messages and otherwise grows by one, for
                // example 3 becomes 4, or 1 when the chat row is new.
                chatDao.upsertChat(
                    ChatEntity(
                        roomJid, null,
                        pkt?.name ?: roomJid.toLocalPart(),
                        true, roomJid,
                        safePreviewText,
                        messageEntity.timestamp,
                        if (isFromMe) 0 else (pkt?.unreadCount ?: 0) + 1,
                        false, false, null, null, false, null, false,
                        pkt?.isEncrypted ?: isEncrypted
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

}
