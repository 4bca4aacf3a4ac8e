@file:JvmName("UserDaoKt")

package cu.android.chatapp.data.local.dao

/** Maximum number of jids bound into a single IN lookup. */
const val JID_LOOKUP_CHUNK = 500
