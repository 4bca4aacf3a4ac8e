/*
 * Composable callback that passes the captured GroupMember to one of three group-info member
 * composables, chosen by caseIndex. It keeps no mask of its own, so each call receives only the
 * member, the composer from p0 and the changed mask from p1.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import cu.android.chatapp.domain.model.GroupMember;
import cu.android.chatapp.ui.screens.group.info.GroupInfoScreenKt;

import kotlin.jvm.functions.Function2;

public final
class GroupMemberComposableLambda implements Function2 {
	public final GroupMember member;
	// Selects which member composable invoke() restarts.
	public final int caseIndex;

	public GroupMemberComposableLambda(GroupMember member, int index) {
		this.caseIndex = index;
		this.member = member;
	}

	@Override
	public Object invoke(Object p0, Object p1) {
		int caseIndex = this.caseIndex;
		final GroupMember member = this.member;
		switch (caseIndex) {
			case 0 : {
				Composer composer = (Composer) p0;
				int newChangedBits = (Integer) p1;
				return GroupInfoScreenKt.memberNameText(member, composer, newChangedBits);
			}
			case 1 : {
				Composer composer = (Composer) p0;
				int newChangedBits = (Integer) p1;
				return GroupInfoScreenKt.memberRoleText(member, composer, newChangedBits);
			}
			// Index 2 and any other value not matched above reach this branch.
			default: {
				Composer composer = (Composer) p0;
				int newChangedBits = (Integer) p1;
				return GroupInfoScreenKt.memberAffiliationIcon(member, composer, newChangedBits);
			}
		}
	}
}
