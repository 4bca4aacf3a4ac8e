/*
 * Holds one poll option's key, label and vote count.
 */
package cu.android.chatapp.domain.repository

data class OptionResultFromServer(val key: String, val label: String, val votes: Int)
