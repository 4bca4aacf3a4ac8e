/*
 * Declares the XMPP connection contract: connect with credentials and an optional token,
 * disconnect, and observe state.
 */
package cu.android.chatapp.domain.repository

import cu.android.chatapp.domain.model.ConnectionState
import kotlinx.coroutines.flow.Flow

interface XmppRepository {
    /**
     * Returns a Kotlin Result that holds a String on success.
     */
    suspend fun connect(username: String, password: String, authToken: String? = null): Result<String>
    suspend fun disconnect()
    fun observeConnectionState(): Flow<ConnectionState>
}
