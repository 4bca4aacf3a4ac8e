/*
 * Argument-free serializable object used as a type-safe navigation destination.
 */
package cu.android.chatapp.ui.navigation

import kotlinx.serialization.Serializable

@Serializable object AgendaRoute
