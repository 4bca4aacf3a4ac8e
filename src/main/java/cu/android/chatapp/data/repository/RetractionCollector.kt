/*
 * Applies each one-to-one retraction through the repository's applyRetraction.
 */
package cu.android.chatapp.data.repository

import android.util.Log
import cu.android.chatapp.data.remote.xmpp.XmppMessageListener
import kotlinx.coroutines.flow.FlowCollector

internal class RetractionCollector(private val repository: ChatRepositoryImpl) : FlowCollector<XmppMessageListener.RetractionData> {
    override suspend fun emit(retraction: XmppMessageListener.RetractionData) {
        // Errors are logged and swallowed, so a failed retraction does not stop later ones.
        try {
            // The sender JID is passed as both the first and third argument, with the retracted
            // message id and false.
            repository.applyRetraction(retraction.fromJid, retraction.messageId, retraction.fromJid, false)
        } catch (e: Exception) {
            Log.e("ChatRepositoryImpl", "Error handling 1:1 retraction", e)
        }
    }
}
