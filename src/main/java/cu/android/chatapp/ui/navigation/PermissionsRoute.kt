/*
 * Route key with no parameters, a serializable object rather than data class.
 */
package cu.android.chatapp.ui.navigation

import kotlinx.serialization.Serializable

@Serializable object PermissionsRoute
