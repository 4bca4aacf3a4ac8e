/*
 * Serializable singleton with no fields, used as a type-safe route key.
 */
package cu.android.chatapp.ui.navigation

import kotlinx.serialization.Serializable

@Serializable object AppearanceRoute
