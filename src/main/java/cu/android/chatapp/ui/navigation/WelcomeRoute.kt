/*
 * Serializable route with no arguments, declared as an object, so one shared instance.
 */
package cu.android.chatapp.ui.navigation

import kotlinx.serialization.Serializable

@Serializable
object WelcomeRoute
