/*
 * Serializable route value carrying a single url string to display.
 */
package cu.android.chatapp.ui.navigation

import kotlinx.serialization.Serializable

@Serializable
data class ImageFullscreenRoute(val url: String)
