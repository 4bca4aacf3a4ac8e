/*
 * Argument-free serializable route key; the object needs no constructor values at all.
 */
package cu.android.chatapp.ui.navigation

import kotlinx.serialization.Serializable

@Serializable object PrivacyRoute
