/*
 * Serializable argument-free singleton object used as a navigation graph key.
 */
package cu.android.chatapp.ui.navigation

import kotlinx.serialization.Serializable

@Serializable object HomeGraph
