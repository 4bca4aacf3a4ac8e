/*
 * Connects the user to the XMPP server through the connection manager and reports the address the
 * session is bound to. A token passed by the caller takes priority, then the token saved in user
 * preferences, and without either the connection uses only username and password. Every failure
 * comes back as a failed Result, never a thrown exception. Disconnecting and observing connection
 * state are passed straight to the same manager.
 */
package cu.android.chatapp.data.repository

import cu.android.chatapp.data.local.datastore.UserPreferencesDataStore
import cu.android.chatapp.data.remote.xmpp.XmppConnectionManager
import cu.android.chatapp.domain.model.ConnectionState
import cu.android.chatapp.domain.repository.XmppRepository

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

class XmppRepositoryImpl @Inject constructor(
    private val xmppConnectionManager: XmppConnectionManager,
    private val userPreferencesDataStore: UserPreferencesDataStore
) : XmppRepository {

    override suspend fun connect(
        username: String,
        password: String,
        authToken: String?
    ): Result<String> {
        return try {
            // A stored token that cannot be read is treated as absent.
            val jwtToken = try {
                userPreferencesDataStore.jwtToken.first()
            } catch (e: Exception) {
                null
            }
            // Blank or whitespace-only values count as absent, so an authToken of "  " with a
            // stored "abc" resolves to "abc".
            val resolvedToken = authToken?.trim().takeUnless { it.isNullOrBlank() }
                ?: jwtToken?.trim().takeUnless { it.isNullOrBlank() }

            val success = if (resolvedToken != null) {
                xmppConnectionManager.connect(username, password, resolvedToken)
            } else {
                xmppConnectionManager.connect(username, password)
            }
            if (success) {
                // Takes the bare JID the live connection is bound to, falling back to the username
                // passed in when the connection or its user is null.
                val jid = xmppConnectionManager.connection?.user?.asEntityBareJidString() ?: username
                Result.success(jid)
            } else {
                Result.failure(Exception("Authentication failed"))
            }
        } catch (e: Exception) {
            // Exceptions from the connection manager land here too, so callers only ever inspect
            // the Result.
            Result.failure(e)
        }
    }

    override suspend fun disconnect() {
        xmppConnectionManager.disconnect()
    }

    override fun observeConnectionState(): Flow<ConnectionState> {
        return xmppConnectionManager.connectionState
    }
}
