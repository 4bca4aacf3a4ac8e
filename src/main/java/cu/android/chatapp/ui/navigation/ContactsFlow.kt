/*
 * Serializable singleton with no arguments, usable as a type-safe navigation key for contacts.
 */
package cu.android.chatapp.ui.navigation

import kotlinx.serialization.Serializable

@Serializable object ContactsFlow
