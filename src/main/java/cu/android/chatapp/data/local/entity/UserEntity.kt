/*
 * Room row for one user in the "users" table, keyed by jid, so each jid has at most one row.
 */
package cu.android.chatapp.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Fields without defaults must be supplied; lastPresence defaults to the clock time when the
 * object is built, not when the row is written.
 */
@Entity(tableName = "users")
data class UserEntity(
    @PrimaryKey
    val jid: String,
    val name: String,
    val nickname: String? = null,
    val status: Int,
    val lastPresence: Long = System.currentTimeMillis(),
    val avatarUrl: String? = null,
    val isFavorite: Boolean = false,
    val statusMessage: String? = null,
    val official: Boolean = false,
    val active: Boolean = true,
    val description: String? = null,
    val userId: String? = null,
    val createdAt: String? = null,
    val avatarThumbUrl: String? = null,
    val isStub: Boolean = false,
    val aliasResolvedAt: Long = 0L // Timestamp of last alias resolution
)
