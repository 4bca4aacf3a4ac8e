/*
 * Provides the INSERT half of the user upsert: it names all sixteen users columns and binds a
 * UserEntity's properties to the matching placeholders.
 */
package cu.android.chatapp.data.local.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import cu.android.chatapp.data.local.entity.UserEntity

/**
 * A plain INSERT with no conflict clause, so a duplicate jid raises a constraint error, which the
 * upsert adapter in UserDao_Impl turns into an UPDATE.
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION")
internal class UserInsertAdapter : EntityInsertAdapter<UserEntity>() {
  /**
   * The column list and placeholder order must match the bind indexes below, from 1 for jid
   * through 16 for aliasResolvedAt.
   */
  protected override fun createQuery(): String = "INSERT INTO `users` (`jid`,`name`,`nickname`,`status`,`lastPresence`,`avatarUrl`,`isFavorite`,`statusMessage`,`official`,`active`,`description`,`userId`,`createdAt`,`avatarThumbUrl`,`isStub`,`aliasResolvedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

  /**
   * Absent nullable text properties bind SQL NULL, and status is widened to Long. Booleans become
   * 1 or 0, the values that the isStub = 0 filters and the isFavorite ordering in UserDao_Impl
   * compare against.
   */
  protected override fun bind(statement: SQLiteStatement, entity: UserEntity) {
    statement.bindText(1, entity.jid)
    statement.bindText(2, entity.name)
    val _tmpNickname: String? = entity.nickname
    if (_tmpNickname == null) {
      statement.bindNull(3)
    } else {
      statement.bindText(3, _tmpNickname)
    }
    statement.bindLong(4, entity.status.toLong())
    statement.bindLong(5, entity.lastPresence)
    val _tmpAvatarUrl: String? = entity.avatarUrl
    if (_tmpAvatarUrl == null) {
      statement.bindNull(6)
    } else {
      statement.bindText(6, _tmpAvatarUrl)
    }
    val _tmp: Int = if (entity.isFavorite) 1 else 0
    statement.bindLong(7, _tmp.toLong())
    val _tmpStatusMessage: String? = entity.statusMessage
    if (_tmpStatusMessage == null) {
      statement.bindNull(8)
    } else {
      statement.bindText(8, _tmpStatusMessage)
    }
    val _tmp_1: Int = if (entity.official) 1 else 0
    statement.bindLong(9, _tmp_1.toLong())
    val _tmp_2: Int = if (entity.active) 1 else 0
    statement.bindLong(10, _tmp_2.toLong())
    val _tmpDescription: String? = entity.description
    if (_tmpDescription == null) {
      statement.bindNull(11)
    } else {
      statement.bindText(11, _tmpDescription)
    }
    val _tmpUserId: String? = entity.userId
    if (_tmpUserId == null) {
      statement.bindNull(12)
    } else {
      statement.bindText(12, _tmpUserId)
    }
    val _tmpCreatedAt: String? = entity.createdAt
    if (_tmpCreatedAt == null) {
      statement.bindNull(13)
    } else {
      statement.bindText(13, _tmpCreatedAt)
    }
    val _tmpAvatarThumbUrl: String? = entity.avatarThumbUrl
    if (_tmpAvatarThumbUrl == null) {
      statement.bindNull(14)
    } else {
      statement.bindText(14, _tmpAvatarThumbUrl)
    }
    // Storing isStub as 0 for real users is what keeps them visible to observeRealUsers,
    // getRealUserJids and searchUsers.
    val _tmp_3: Int = if (entity.isStub) 1 else 0
    statement.bindLong(15, _tmp_3.toLong())
    statement.bindLong(16, entity.aliasResolvedAt)
  }
}
