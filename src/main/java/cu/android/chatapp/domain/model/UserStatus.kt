/*
 * Lists four user statuses, with UNKNOWN as a value beside the three presence states.
 */
package cu.android.chatapp.domain.model

enum class UserStatus { ONLINE, OFFLINE, AWAY, UNKNOWN }
