/*
 * Serializable singleton route with no arguments, so its type alone identifies it.
 */
package cu.android.chatapp.ui.navigation

import kotlinx.serialization.Serializable

@Serializable object SecurityRoute
