/*
 * Builds one member row for a lazy list: it looks up the member at the given index, takes the
 * viewer's affiliation from the success state and routes each moderation callback to the view
 * model with that member's JID.
 */
package cu.android.chatapp.ui.screens.group.info

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import cu.android.chatapp.domain.model.GroupMember

// Row content for one member of the group's member list.
class MemberItemContent(
    private val items: List<GroupMember>,
    private val state: GroupInfoUiState,
    private val viewModel: GroupInfoViewModel,
    private val onMemberClick: (String) -> Unit,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val member = items[index]
        // This unchecked cast throws unless the state is Success, so rows may only be composed in
        // that state.
        val myAffiliation = (state as GroupInfoUiState.Success).myAffiliation
        val navJid = navigableContactJid(member.jid, viewModel.ownBareJid)
        MemberItem(
            member = member,
            myAffiliation = myAffiliation,
            onClick = navJid?.let { { onMemberClick(it) } },
            onKick = { viewModel.kickUser(member.jid) },
            onBan = { viewModel.banUser(member.jid) },
            onPromote = { viewModel.promoteUser(member.jid) },
            onDemote = { viewModel.demoteUser(member.jid) },
        )
    }
}
