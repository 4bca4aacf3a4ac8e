/*
 * Implements ContactRepository with constant answers; the only per-instance input is name, which
 * only getContact reads. Every Flow here comes from flowOf, so it emits exactly one value and
 * completes, and every suspend function returns at once without suspending.
 */
package cu.android.chatapp.ui.screens.contact.detail

import cu.android.chatapp.data.local.dao.UserNicknameRow
import cu.android.chatapp.domain.Result
import cu.android.chatapp.domain.model.User
import cu.android.chatapp.domain.model.UserProfile
import cu.android.chatapp.domain.model.UserStatus
import cu.android.chatapp.domain.repository.ContactRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/**
 * [ContactRepository] stub for previews. Reads return fixed sample data;
 * writes report success without doing anything.
 */
internal class PreviewContactRepository(
    private val name: String,
) : ContactRepository {
    override fun getContacts(): Flow<List<User>> = flowOf(emptyList())

    /**
     * Echoes whatever jid is requested and uses name for both name and nickname, so each contact
     * looks the same apart from its jid; status is fixed at ONLINE.
     */
    override fun getContact(jid: String): Flow<User?> = flowOf(
        User(jid = jid, name = name, nickname = name, status = UserStatus.ONLINE),
    )

    override suspend fun syncRoster(): Result<Unit> = Result.Success(Unit)

    override suspend fun addContact(jid: String): Result<Unit> = Result.Success(Unit)

    override suspend fun deleteContact(jid: String): Result<Unit> = Result.Success(Unit)

    /**
     * Answers true for any jid, so callers always take the saved-contact branch.
     */
    override suspend fun isSavedContact(jid: String): Boolean = true

    /**
     * Also true for any jid, which matches observeSubscriptionPending below always emitting false.
     */
    override suspend fun ensurePresenceSubscription(jid: String): Boolean = true

    override fun observePresence(jid: String): Flow<UserStatus> =
        flowOf(UserStatus.ONLINE)

    override fun observeSubscriptionPending(jid: String): Flow<Boolean> = flowOf(false)

    override fun observeAllUsers(): Flow<List<User>> = flowOf(emptyList())

    /**
     * Returns the constant 1 whatever jid or nickname is given, including a null nickname.
     */
    override suspend fun updateNickname(jid: String, nickname: String?): Int = 1

    override suspend fun toggleFavorite(jid: String, isFavorite: Boolean) = Unit

    override suspend fun updateUserProfile(jid: String, profile: UserProfile): Int = 1

    /**
     * An empty map, so no jid has a freshness row.
     */
    override suspend fun aliasFreshness(): Map<String, UserNicknameRow> = emptyMap()
}
