/*
 * Packs a group-info view model and an Android context into a no-argument action. A screen can
 * then hand out either the copy-invitation-link or the share-invitation-link behaviour as one
 * plain callback type.
 */
package unnamed;

import android.content.Context;

import cu.android.chatapp.ui.screens.group.info.GroupInfoScreenKt;
import cu.android.chatapp.ui.screens.group.info.GroupInfoViewModel;

import kotlin.jvm.functions.Function0;

public final class GroupInfoActionLambda implements Function0 {
    public final int selector;

    public final Context context;
    public final GroupInfoViewModel viewModel;

    public GroupInfoActionLambda(GroupInfoViewModel groupInfoViewModel, Context context, int i) {
        this.selector = i;
        this.viewModel = groupInfoViewModel;
        this.context = context;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Only selector 0 copies. Every other value shares, not just 1.
        switch (this.selector) {
            case 0:
                return GroupInfoScreenKt.copyInvitationLink(this.viewModel, this.context);
            default:
                return GroupInfoScreenKt.shareInvitationLink(this.viewModel, this.context);
        }
    }
}
