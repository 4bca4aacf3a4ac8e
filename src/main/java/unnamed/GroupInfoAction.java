/*
 * Gives the group info screen two no-argument callbacks that share one view model and two mutable
 * states. The id decides whether the order key is saved or removed.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import cu.android.chatapp.ui.screens.group.info.GroupInfoScreenKt;
import cu.android.chatapp.ui.screens.group.info.GroupInfoViewModel;

import kotlin.jvm.functions.Function0;

public final class GroupInfoAction implements Function0 {
    // selects the forwarded group info action
    public final int caseId;
    public final GroupInfoViewModel viewModel;
    public final MutableState keyText;
    public final MutableState keyType;

    /**
     * Both MutableState holders are stored by reference, so the target receives the same state
     * objects the screen writes to, not a snapshot of their values.
     */
    public GroupInfoAction(GroupInfoViewModel groupInfoViewModel, MutableState mutableState, MutableState mutableState2, int i) {
        this.caseId = i;
        this.viewModel = groupInfoViewModel;
        this.keyText = mutableState;
        this.keyType = mutableState2;
    }

    @Override
    public final Object invoke() {
        switch (this.caseId) {
            case 0:
                return GroupInfoScreenKt.saveOrderKey(this.viewModel, this.keyText, this.keyType);
            default:
                // Every id other than 0 takes the remove branch.
                return GroupInfoScreenKt.removeOrderKey(this.viewModel, this.keyText, this.keyType);
        }
    }
}
