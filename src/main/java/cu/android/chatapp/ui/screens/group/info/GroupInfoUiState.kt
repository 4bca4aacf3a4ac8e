/*
 * Models the group info screen as idle, loading, an error message, or a loaded group with its
 * subject, members and the local user's own role and affiliation.
 */
package cu.android.chatapp.ui.screens.group.info

import cu.android.chatapp.domain.model.GroupMember
import cu.android.chatapp.domain.model.MucAffiliation
import cu.android.chatapp.domain.model.MucRole

sealed interface GroupInfoUiState {
    data object Idle : GroupInfoUiState
    data object Loading : GroupInfoUiState
    /**
     * The invitation link defaults to null, so Success can be built without one.
     */
    data class Success(
        val groupName: String,
        val subject: String?,
        val members: List<GroupMember>,
        val myRole: MucRole,
        val myAffiliation: MucAffiliation,
        val invitationLink: String? = null,
    ) : GroupInfoUiState
    data class Error(val message: String) : GroupInfoUiState
}
