package cu.android.chatapp.domain.repository

import cu.android.chatapp.data.local.dao.UserNicknameRow
import cu.android.chatapp.domain.Result
import cu.android.chatapp.domain.model.User
import cu.android.chatapp.domain.model.UserProfile
import cu.android.chatapp.domain.model.UserStatus
import kotlinx.coroutines.flow.Flow

interface ContactRepository {
    fun getContacts(): Flow<List<User>>
    /**
     * getContacts is for contacts, while this stream is for all users; isSavedContact tells the
     * two apart.
     */
    fun observeAllUsers(): Flow<List<User>>
    fun getContact(jid: String): Flow<User?>
    /**
     * Add and delete report failure through Result, whereas toggleFavorite returns nothing.
     */
    suspend fun addContact(jid: String): Result<Unit>
    suspend fun deleteContact(jid: String): Result<Unit>
    /**
     * isFavorite gives the state to set, not a request to flip it.
     */
    suspend fun toggleFavorite(jid: String, isFavorite: Boolean)

    /** Update the local display name for [jid]; returns the number of rows touched. */
    suspend fun updateNickname(jid: String, nickname: String?): Int
    /**
     * Reports failure through Result, unlike ensurePresenceSubscription, which signals its outcome
     * with a Boolean.
     */
    suspend fun syncRoster(): Result<Unit>
    /** Ensure a presence subscription is active for [jid]. */
    suspend fun ensurePresenceSubscription(jid: String): Boolean
    /** Reactive stream of presence updates for [jid]. */
    fun observePresence(jid: String): Flow<UserStatus?>

    /** `true` while a subscription request for [jid] is pending. */
    fun observeSubscriptionPending(jid: String): Flow<Boolean>

    /** `true` when [jid] is a saved contact. */
    suspend fun isSavedContact(jid: String): Boolean

    /** Per-JID nickname rows. */
    suspend fun aliasFreshness(): Map<String, UserNicknameRow>

    /** Overwrite the locally cached profile for [jid]; returns the number of rows updated. */
    suspend fun updateUserProfile(jid: String, profile: UserProfile): Int
}
