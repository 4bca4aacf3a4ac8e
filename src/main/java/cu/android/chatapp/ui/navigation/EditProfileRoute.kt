/*
 * A serializable object with no fields, so it carries no arguments and has one instance.
 */
package cu.android.chatapp.ui.navigation

import kotlinx.serialization.Serializable

@Serializable
object EditProfileRoute
