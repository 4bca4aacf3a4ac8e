/*
 * Forwards each incoming Smack message to the repository's handler, passing false as the second
 * argument.
 */
package cu.android.chatapp.data.repository

import android.util.Log
import kotlinx.coroutines.flow.FlowCollector
import org.jivesoftware.smack.packet.Message

internal class IncomingMessageCollector(private val repository: ChatRepositoryImpl) : FlowCollector<Message> {
    override suspend fun emit(message: Message) {
        // Any exception is logged and swallowed, so one bad message does not end the collection.
        try {
            repository.handleIncomingMessage(message, false)
        } catch (e: Exception) {
            Log.e("ChatRepositoryImpl", "Error handling incoming message", e)
        }
    }
}
