/*
 * Holds avatar display state, with initials derived from the name.
 */
package cu.android.chatapp.ui.models

data class AvatarUiState(
    val name: String,
    val imageUrl: String? = null,
    val isOnline: Boolean = false,
    val isGroup: Boolean = false,
    val cacheKey: String = ""
) {
    /**
     * Example: " bob" yields "B", and a blank name yields an empty string.
     */
    val initials: String get() = name.trim().take(1).uppercase()
}
