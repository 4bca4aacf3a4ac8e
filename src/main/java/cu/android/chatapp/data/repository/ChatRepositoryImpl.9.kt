package cu.android.chatapp.data.repository

import android.util.Log
import androidx.room.withTransaction
import cu.android.chatapp.data.local.dao.AttachmentDao
import cu.android.chatapp.data.local.dao.ChatDao
import cu.android.chatapp.data.local.dao.MessageDao
import cu.android.chatapp.data.local.dao.UserDao
import cu.android.chatapp.data.local.database.AppDatabase
import cu.android.chatapp.data.local.database.messageStatusFromWire
import cu.android.chatapp.data.local.entity.ChatEntity
import cu.android.chatapp.data.local.entity.UserEntity
import cu.android.chatapp.data.local.mapper.toEntity
import cu.android.chatapp.data.remote.xmpp.AttachmentXmpp
import cu.android.chatapp.data.remote.xmpp.EncryptedEnvelope
import cu.android.chatapp.data.remote.xmpp.StanzaClassifier
import cu.android.chatapp.data.remote.xmpp.XmppConnectionManager
import cu.android.chatapp.data.remote.xmpp.XmppMucListener
import cu.android.chatapp.data.remote.xmpp.XmppMucManager
import cu.android.chatapp.data.remote.xmpp.XmppRosterManager
import cu.android.chatapp.data.remote.xmpp.extension.ForwardedMark
import cu.android.chatapp.data.remote.xmpp.extension.StructuredMessagePayload
import cu.android.chatapp.domain.repository.ChatRepository
import cu.android.chatapp.util.retractionPreviewText
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.jivesoftware.smack.packet.Message
import org.jivesoftware.smackx.sid.element.OriginIdElement
import org.jxmpp.jid.impl.JidCreate

@Singleton
class ChatRepositoryImpl @Inject constructor(
    private val chatDao: ChatDao,
    private val messageDao: MessageDao,
    private val attachmentDao: AttachmentDao,
    private val userDao: UserDao,
    private val xmppConnectionManager: XmppConnectionManager,
    private val xmppRosterManager: XmppRosterManager,
    private val xmppMucManager: XmppMucManager,
    private val db: AppDatabase,
    private val stanzaClassifier: StanzaClassifier,
) : ChatRepository {

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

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

        Log.d(TAG, "incoming_msg id=${message.stanzaId} isAttachment=${parsed.isAttachment} hasExt=${message.getExtensionElement<org.jivesoftware.smack.packet.ExtensionElement>("attachment", "ims.cotasraciais.com") != null} bodyEmpty=${message.body.isNullOrEmpty()} type=${message.type} from=${message.from}")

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
                nickname = nickname,
                senderJid = senderBareJid,
                body = body,
                stanzaId = message.stanzaId,
                isOwnMessage = isOwn,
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
                replyToSender = replyTarget?.senderJid ?: replyTo.to,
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

    companion object {
        private const val TAG = "ChatRepositoryImpl"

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
    }

}
