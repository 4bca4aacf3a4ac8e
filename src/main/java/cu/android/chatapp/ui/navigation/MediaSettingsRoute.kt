/*
 * Serializable argument-free singleton destination; every reference is the same instance.
 */
package cu.android.chatapp.ui.navigation

import kotlinx.serialization.Serializable

@Serializable object MediaSettingsRoute
