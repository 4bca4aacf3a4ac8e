package cu.android.chatapp.data.repository

import android.util.Log
import androidx.room.withTransaction
import cu.android.chatapp.data.local.dao.AttachmentDao
import cu.android.chatapp.data.local.dao.ChatDao
import cu.android.chatapp.data.local.dao.MessageDao
import cu.android.chatapp.data.local.dao.MessageRetractionDao
import cu.android.chatapp.data.local.database.AppDatabase
import cu.android.chatapp.data.local.entity.AttachmentEntity
import cu.android.chatapp.data.local.entity.MessageEntity
import cu.android.chatapp.data.remote.xmpp.XmppConnectionManager
import cu.android.chatapp.data.remote.xmpp.XmppMucManager
import cu.android.chatapp.data.remote.xmpp.extension.StructuredMessagePayload
import cu.android.chatapp.domain.Result
import cu.android.chatapp.domain.repository.ChatRepository
import java.util.UUID
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

@Singleton
class ChatRepositoryImpl @Inject constructor(
    private val db: AppDatabase,
    private val messageDao: MessageDao,
    private val attachmentDao: AttachmentDao,
    private val messageRetractionDao: MessageRetractionDao,
    private val chatDao: ChatDao,
    private val xmppConnectionManager: XmppConnectionManager,
    private val xmppMucManager: XmppMucManager,
    @ApplicationScope private val scope: CoroutineScope,
) : ChatRepository {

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
                        senderId = senderId,
                        body = "",
                        type = "voice",
                        timestamp = System.currentTimeMillis(),
                    )
                )
                attachmentDao.insert(
                    AttachmentEntity(
                        id = "$fakeId-0",
                        messageId = fakeId,
                        position = 0,
                        mediaType = "audio",
                        remoteUrl = fakeUrl,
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
            // The edit time is taken from the wall clock when the update runs on the IO
            // dispatcher.
            messageDao.editMessage(messageId = messageId, newText = newText, editedAt = System.currentTimeMillis())
            Result.Success(Unit)
        } catch (e: Exception) {
            Result.Error(e)
        }
    }

}
