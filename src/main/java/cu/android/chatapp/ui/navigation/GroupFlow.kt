/*
 * Serializable field-less singleton, usable as a fixed key that needs no arguments.
 */
package cu.android.chatapp.ui.navigation

import kotlinx.serialization.Serializable

@Serializable
object GroupFlow
