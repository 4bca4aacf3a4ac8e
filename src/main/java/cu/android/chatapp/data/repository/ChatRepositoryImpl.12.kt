package cu.android.chatapp.data.repository

import android.util.Log
import androidx.room.withTransaction
import cu.android.chatapp.data.local.dao.ChatDao
import cu.android.chatapp.data.local.dao.MessageDao
import cu.android.chatapp.data.local.database.AppDatabase
import cu.android.chatapp.data.local.entity.ChatEntity
import cu.android.chatapp.data.local.entity.MessageEntity
import cu.android.chatapp.data.remote.xmpp.XmppConnectionManager
import cu.android.chatapp.data.remote.xmpp.omemo.OmemoEncryptOutcome
import cu.android.chatapp.data.remote.xmpp.omemo.OmemoFailureClassifier
import cu.android.chatapp.data.remote.xmpp.omemo.UntrustedOmemoDevice
import cu.android.chatapp.domain.model.MessageStatus
import cu.android.chatapp.domain.model.MessageType
import cu.android.chatapp.domain.repository.ChatRepository
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.jivesoftware.smack.AbstractXMPPConnection
import org.jivesoftware.smackx.omemo.OmemoMessage
import org.jivesoftware.smackx.omemo.internal.OmemoDevice

@Singleton
class ChatRepositoryImpl @Inject constructor(
    private val db: AppDatabase,
    private val messageDao: MessageDao,
    private val chatDao: ChatDao,
    private val xmppConnectionManager: XmppConnectionManager,
    private val scope: CoroutineScope,
    private val decryptedOmemoIds: ConcurrentHashMap.KeySetView<String, Boolean>
) : ChatRepository {

    private val pendingRetryScheduler: PendingRetryScheduler by lazy {
        PendingRetryScheduler(
            scope,
            {
                // The retry predicate reads the connection each time it is called, so it follows
                // reconnects; retries need a connected, authenticated connection.
                val connection: AbstractXMPPConnection? = xmppConnectionManager.connection
                connection != null && connection.isAuthenticated && connection.isConnected
            },
            { retryPendingMessages() },
            { retryFailedMessages() }
        )
    }

    // Persists the fallback only if the message was not decrypted within the grace period.
    private fun launchUndecryptableFallback(key: String, persist: suspend () -> Unit) {
        scope.launch {
            // The key is checked only after the delay, so a decryption that records the key within
            // two seconds suppresses the fallback.
            delay(2_000)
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
                    lastMessage = text,
                    lastMessageTimestamp = timestamp,
                    lastMessageStatus = MessageStatus.DELIVERED.ordinal,
                    isDeleted = false,
                    isHidden = false
                ) ?: ChatEntity(
                    roomJid,
                    null,
                    roomJid.substringBefore("@"),
                    true,
                    roomJid,
                    text,
                    timestamp,
                    lastMessageStatus = MessageStatus.DELIVERED.ordinal,
                    isHidden = false
                )
                chatDao.upsertChat(chat)
            }
        }
    }

}
