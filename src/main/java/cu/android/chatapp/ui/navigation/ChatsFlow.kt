/*
 * Serializable singleton with no arguments, usable as a type-safe navigation destination key.
 */
package cu.android.chatapp.ui.navigation

import kotlinx.serialization.Serializable

@Serializable object ChatsFlow
