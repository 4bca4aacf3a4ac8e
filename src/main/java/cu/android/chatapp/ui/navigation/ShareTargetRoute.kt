/*
 * Serializable route holding URIs as strings plus optional text: the list defaults to empty and
 * the text to null.
 */
package cu.android.chatapp.ui.navigation

import kotlinx.serialization.Serializable

@Serializable
data class ShareTargetRoute(
    val uris: List<String> = emptyList(),
    val text: String? = null,
)
