package cu.android.chatapp.data.local.dao

/** A jid with its cached nickname and alias-resolution time. [UserDao.getNicknames] */
data class UserNicknameRow(val jid: String, val nickname: String, val aliasResolvedAt: Long)
