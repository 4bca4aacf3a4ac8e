/*
 * Argument-free serializable object used as a type-safe navigation route key.
 */
package cu.android.chatapp.ui.navigation

import kotlinx.serialization.Serializable

@Serializable object AuthGraph
