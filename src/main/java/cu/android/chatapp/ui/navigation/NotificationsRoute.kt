/*
 * Serializable singleton route key carrying no arguments, so every instance is identical.
 */
package cu.android.chatapp.ui.navigation

import kotlinx.serialization.Serializable

@Serializable object NotificationsRoute
