/*
 * Serializable destination carrying a contact jid and the screen it was opened from.
 */
package cu.android.chatapp.ui.navigation

import kotlinx.serialization.Serializable

/**
 * When no source is given, it defaults to LIST.
 */
@Serializable
data class ContactDetailRoute(val jid: String, val source: ContactSource = ContactSource.LIST)
