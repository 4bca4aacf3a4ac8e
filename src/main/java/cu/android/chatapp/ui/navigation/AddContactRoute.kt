/*
 * Serializable singleton route key; navigating to it passes no arguments along.
 */
package cu.android.chatapp.ui.navigation

import kotlinx.serialization.Serializable

@Serializable object AddContactRoute
