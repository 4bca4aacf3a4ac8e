/*
 * Serializable singleton with no arguments, used as a type-safe navigation route.
 */
package cu.android.chatapp.ui.navigation

import kotlinx.serialization.Serializable

@Serializable object AboutRoute
