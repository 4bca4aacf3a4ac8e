/*
 * Adapts a group-call view model into a no-argument callback: caseId, fixed at construction,
 * selects which of three route handlers receives viewModel when invoke runs, and the handler's
 * return value is passed straight back to the caller.
 */
package unnamed;

import cu.android.chatapp.ui.screens.group.call.GroupCallViewModel;
import cu.android.chatapp.ui.screens.group.call.GroupVoiceVideoCallRouteKt;

import kotlin.jvm.functions.Function0;

public final class CallRouteDispatcher implements Function0 {
    public final int caseId;
    public final GroupCallViewModel viewModel;

    public CallRouteDispatcher(GroupCallViewModel viewModel, int caseId) {
        this.caseId = caseId;
        this.viewModel = viewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.caseId) {
            case 0:
                return GroupVoiceVideoCallRouteKt.handleCallPrimaryAction(this.viewModel);
            case 1:
                return GroupVoiceVideoCallRouteKt.handleCallSecondaryAction(this.viewModel);
            // Any caseId other than 0 or 1, negatives included, lands here.
            default:
                return GroupVoiceVideoCallRouteKt.handleCallTertiaryAction(this.viewModel);
        }
    }
}
