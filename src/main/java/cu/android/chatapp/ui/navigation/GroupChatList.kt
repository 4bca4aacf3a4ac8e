/*
 * Serializable singleton with no fields, so it carries no arguments and always encodes
 * identically.
 */
package cu.android.chatapp.ui.navigation

import kotlinx.serialization.Serializable

@Serializable
object GroupChatList
