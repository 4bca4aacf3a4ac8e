/*
 * Route key declared as a serializable object, taking no arguments when used.
 */
package cu.android.chatapp.ui.navigation

import kotlinx.serialization.Serializable

@Serializable object RegisterRoute
