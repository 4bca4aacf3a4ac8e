/*
 * Immutable snapshot of the blocked list and loading flag that the view model publishes.
 */
package cu.android.chatapp.ui.screens.contact.blocked

import cu.android.chatapp.ui.models.ContactUiModel

data class BlockedContactsScreenState(
    val blockedContacts: List<ContactUiModel> = emptyList(),
    val isLoading: Boolean = false,
)
