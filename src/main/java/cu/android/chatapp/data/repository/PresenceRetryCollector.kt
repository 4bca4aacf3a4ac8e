/*
 * On each emitted bare JID, retries the repository's pending messages; the JID itself is not used.
 */
package cu.android.chatapp.data.repository

import android.util.Log
import kotlinx.coroutines.flow.FlowCollector
import org.jxmpp.jid.BareJid

internal class PresenceRetryCollector(private val repository: ChatRepositoryImpl) : FlowCollector<BareJid> {
    override suspend fun emit(jid: BareJid) {
        // A failure is only logged as a warning, so later emissions still trigger retries.
        try {
            repository.retryPendingMessages(false, null)
        } catch (e: Exception) {
            Log.w("ChatRepositoryImpl", "Retry tras presencia/suscripción falló", e)
        }
    }
}
