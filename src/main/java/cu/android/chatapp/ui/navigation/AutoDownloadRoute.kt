/*
 * Argument-free serializable object that can serve as a type-safe navigation route.
 */
package cu.android.chatapp.ui.navigation

import kotlinx.serialization.Serializable

@Serializable
object AutoDownloadRoute
