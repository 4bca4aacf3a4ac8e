/*
 * Serializable singleton with no fields, so it is identified only by its type.
 */
package cu.android.chatapp.ui.navigation

import kotlinx.serialization.Serializable

@Serializable object SettingsFlow
