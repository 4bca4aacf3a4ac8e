/*
 * Models the group chat screen as exactly one of four states: idle, loading, an error with a
 * message, or success. Because the interface is sealed, a when over it can cover every case.
 */
package cu.android.chatapp.ui.screens.group.chat

import cu.android.chatapp.domain.model.MucAffiliation
import cu.android.chatapp.domain.model.MucRole
import cu.android.chatapp.ui.models.ChatItem
import cu.android.chatapp.ui.models.MessageUiModel

sealed interface GroupChatUiState {
    data object Idle : GroupChatUiState
    data object Loading : GroupChatUiState
    data class Error(val message: String) : GroupChatUiState
    /**
     * Only messages, groupName, memberCount and subject must be given; the rest default to an
     * empty list, not sending, member, unencrypted, participant and member.
     */
    data class Success(
        val messages: List<MessageUiModel>,
        val items: List<ChatItem> = emptyList(),
        val groupName: String,
        val memberCount: Int,
        val subject: String?,
        val isSending: Boolean = false,
        val isMember: Boolean = true,
        val isEncrypted: Boolean = false,
        /** Eigene Gruppenrolle des aktiven Nutzers. */
        val myRole: MucRole = MucRole.PARTICIPANT,
        /** Eigene Affiliation des aktiven Nutzers. */
        val myAffiliation: MucAffiliation = MucAffiliation.MEMBER,
    ) : GroupChatUiState
}
