/*
 * Gets a new auth token by logging in again with the stored credentials, and makes concurrent
 * callers share one attempt. refresh picks the first caller as leader under a mutex, and later
 * callers await the same deferred. The leader runs doRefresh, which reads credentials, derives a
 * username, requests a token, checks it and saves it with the stored roster id. Every failure
 * gives null instead of an exception.
 */
package cu.android.chatapp.data.auth

import cu.android.chatapp.data.local.datastore.UserPreferencesDataStore
import cu.android.chatapp.data.remote.auth.AuthDataSource
import cu.android.chatapp.proto.ApiProto
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.jxmpp.jid.impl.JidCreate

class TokenRefreshCoordinator(
    private val authDataSource: AuthDataSource,
    private val prefs: UserPreferencesDataStore
) {
    private val refreshMutex = Mutex()
    /**
     * The deferred of the refresh in progress, shared by all callers; it is read and replaced only
     * while refreshMutex is held.
     */
    private var inFlight: CompletableDeferred<String?>? = null

    private suspend fun doRefresh(reason: String): String? {
        val creds = runCatching { prefs.userCredentials.first() }.getOrNull() ?: return null
        val jid = creds.jid?.trim()?.takeIf { it.isNotBlank() } ?: return null
        val password = creds.password.trim().takeIf { it.isNotBlank() } ?: return null
        // A stored value that looks like a token (long and dotted) is not a usable password
        if (password.length > 20 && password.contains(".")) return null
        val local = runCatching {
            JidCreate.bareFrom(jid).localpartOrNull?.toString()?.trim()?.takeIf { it.isNotBlank() }
        }.getOrNull()
        // If JID parsing fails, the text before "@" is used, so "alice@host" gives "alice".
        val username = (local ?: jid.substringBefore("@").trim()).takeIf { it.isNotBlank() } ?: return null

        val request = ApiProto.ProtoUserAuthTokenRequest.newBuilder()
            .setUsername(username)
            .setPassword(password)
            .build()

        val result = runCatching {
            authDataSource.token(request)
        }.getOrElse { e ->
            return null
        }

        val response = result.responseBody ?: return null
        val token = response.tokenString.trim().takeIf { it.isNotBlank() } ?: return null
        // A token of 20 characters or fewer, or one without a dot, is rejected and nothing is
        // saved.
        if (token.length <= 20 || !token.contains(".")) return null

        val expireTime = response.expireTime
        // An expireTime of 0 is stored as no expiry (null).
        val expiresAt = if (expireTime == 0L) null else expireTime

        // Keep the roster id currently stored in DataStore
        val rosterId = runCatching {
            prefs.rosterIdFlow.first()
        }.getOrNull()

        prefs.saveAuthResult(jwt = token, expire = expiresAt, rosterId = rosterId)
        return token
    }

    suspend fun refresh(reason: String): String? {
        val (deferred, isLeader) = refreshMutex.withLock {
            val existing = inFlight
            if (existing != null) existing to false
            else {
                val created = CompletableDeferred<String?>()
                inFlight = created
                created to true
            }
        }

        if (isLeader) {
            // Catching here means the deferred is completed even if doRefresh throws, so waiting
            // callers are not left suspended.
            val token = runCatching { doRefresh(reason) }.getOrNull()
            deferred.complete(token)
            refreshMutex.withLock {
                // The identity check clears only this leader's deferred, so the next call starts a
                // new refresh instead of reusing the old result.
                if (inFlight === deferred) inFlight = null
            }
        }

        return runCatching { deferred.await() }.getOrNull()
    }
}
