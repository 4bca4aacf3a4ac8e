/*
 * Argument-free serializable object serving as a type-safe navigation destination key.
 */
package cu.android.chatapp.ui.navigation

import kotlinx.serialization.Serializable

@Serializable object AccountRoute
