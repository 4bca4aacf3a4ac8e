package cu.android.chatapp.data.remote.xmpp

import cu.android.chatapp.domain.Result

/**
 * Sends a serialized structured payload (reminder, poll, call record, join request) into a chat,
 * 1:1 or group alike.
 */
interface StructuredMessageSender {
    suspend fun send(chatId: String, jsonPayload: String): Result<Unit>
}
