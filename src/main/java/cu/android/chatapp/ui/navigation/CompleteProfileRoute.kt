/*
 * Argument-free serializable destination key for the profile-completion screen.
 */
package cu.android.chatapp.ui.navigation

import kotlinx.serialization.Serializable

@Serializable object CompleteProfileRoute
