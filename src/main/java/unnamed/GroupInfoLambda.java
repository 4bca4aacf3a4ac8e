/*
 * Defers rendering of one text element of the group info screen. Invoked with a Composer and an
 * Integer, it passes the captured GroupInfoUiState.Success to groupNameText for kind 0, to
 * memberCountText for kind 1, and to subjectText for any other kind.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import cu.android.chatapp.ui.screens.group.info.GroupInfoScreenKt;
import cu.android.chatapp.ui.screens.group.info.GroupInfoUiState;

import kotlin.jvm.functions.Function2;

public final class GroupInfoLambda implements Function2 {
    public final int kind;
    public final GroupInfoUiState.Success success;

    public GroupInfoLambda(GroupInfoUiState.Success success, int kind) {
        this.kind = kind;
        this.success = success;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The casts run before the switch, so a wrong argument type fails for every kind, not only
        // in a particular branch.
        int kind = this.kind;
        GroupInfoUiState.Success success = this.success;
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        switch (kind) {
            case 0:
                return GroupInfoScreenKt.groupNameText(success, composer, changed);
            case 1:
                return GroupInfoScreenKt.memberCountText(success, composer, changed);
            default:
                return GroupInfoScreenKt.subjectText(success, composer, changed);
        }
    }
}
