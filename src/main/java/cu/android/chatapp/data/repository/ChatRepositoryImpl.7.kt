package cu.android.chatapp.data.repository

import android.util.Log
import androidx.room.withTransaction
import cu.android.chatapp.data.local.dao.ChatDao
import cu.android.chatapp.data.local.dao.MessageDao
import cu.android.chatapp.data.local.database.AppDatabase
import cu.android.chatapp.data.local.entity.ChatEntity
import cu.android.chatapp.data.local.entity.MessageEntity
import cu.android.chatapp.data.remote.xmpp.EncryptedEnvelope
import cu.android.chatapp.data.remote.xmpp.GroupMessageClassifier
import cu.android.chatapp.data.remote.xmpp.XmppConnectionManager
import cu.android.chatapp.data.remote.xmpp.XmppMucListener
import cu.android.chatapp.data.remote.xmpp.XmppMucManager
import cu.android.chatapp.data.remote.xmpp.extension.StructuredMessagePayload
import cu.android.chatapp.data.remote.xmpp.toAttachmentEnvelope
import cu.android.chatapp.data.transfer.enqueue.IncomingAttachmentEnqueuer
import cu.android.chatapp.domain.repository.ChatRepository
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Singleton
import cu.android.chatapp.util.PathAndStringUtils
import cu.android.chatapp.util.PathAndStringUtils as VectorPaths

@Singleton
class ChatRepositoryImpl(
    private val db: AppDatabase,
    private val messageDao: MessageDao,
    private val chatDao: ChatDao,
    private val xmppConnectionManager: XmppConnectionManager,
    private val xmppMucManager: XmppMucManager,
    private val incomingAttachmentHandler: IncomingAttachmentEnqueuer,
    private val mucSenderCache: ConcurrentHashMap<String, String>,
) : ChatRepository {

    // Receives a group chat message: caches the sender, handles attachments,
    // applies corrections, and stores the chat and message in one transaction.
    private suspend fun handleGroupMessage(rawGroupMessage: XmppMucListener.GroupMessageData) {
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
            isMessageFromMe = rawGroupMessage.isMe,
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
                    chatJid = localJid,
                    notifyUser = true,
                    isMine = isMine
                )
                // A handled attachment ends processing here, so no text row is stored and the chat
                // preview and unread count are left as they were.
                if (isAttachmentProcessed) return
            }
        }

        // 4. Get message ID and timestamp
        val messageId = rawGroupMessage.stanzaId ?: VectorPaths.randomUuidString()
        // A delayed-delivery timestamp keeps history replays at their original send time instead
        // of arrival time.
        val timestamp = rawGroupMessage.delayTimestamp ?: System.currentTimeMillis()

        // 4.55 Detectar correccion en grupos y aplicar reemplazo.
        val envelope = EncryptedEnvelope.unwrap(rawGroupMessage.body)
        val plainText = EncryptedEnvelope.textOf(rawGroupMessage.body)
        val replacesId = envelope?.replaces?.id
        if (replacesId != null) {
            // Without a real JID the occupant address "room/nick" is used as the sender.
            val senderJid = rawGroupMessage.senderJid
                ?: PathAndStringUtils.concatThree(rawGroupMessage.roomJid, "/", rawGroupMessage.senderNick)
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
                    plainText
                }
                chatDao.upsertChat(
                    ChatEntity(
                        jid = rawGroupMessage.roomJid,
                        name = existingChat?.name ?: rawGroupMessage.roomJid.substringBefore("@"),
                        isGroup = true,
                        groupJid = rawGroupMessage.roomJid,
                        lastMessageText = effectiveLastMessageText,
                        lastMessageTimestamp = timestamp,
                        unreadCount = if (isMine) 0 else (existingChat?.unreadCount ?: 0) + 1,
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
                chatJid = rawGroupMessage.roomJid,
                senderJid = if (isMine) localJid else PathAndStringUtils.concatThree(rawGroupMessage.roomJid, "/", rawGroupMessage.senderNick),
                sender = rawGroupMessage.roomJid,
                body = plainText,
                timestamp = timestamp,
                status = "DELIVERED",
                isEncrypted = rawGroupMessage.isEncrypted,
                isGroup = true,
                isFromMe = isMine,
                messageType = "TEXT",
                isForwarded = rawGroupMessage.isForwarded,
                originId = rawGroupMessage.originId,
                stanzaId = rawGroupMessage.stanzaId,
                replyToReferenceId = replyRefId,
                replyToRemoteJid = resolvedReplyTarget?.senderJid ?: envelope?.replyTo?.to,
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
}
