/*
 * Turns a transfer list view model into two callbacks that take a transfer id string and cancel or
 * retry that transfer, according to the id.
 */
package unnamed;

import cu.android.chatapp.ui.screens.settings.media.TransferListScreenKt;
import cu.android.chatapp.ui.screens.settings.media.TransferListViewModel;

import kotlin.jvm.functions.Function1;

public final class TransferListAction implements Function1 {
    // selects the forwarded transfer action
    public final int caseId;
    public final TransferListViewModel viewModel;

    public TransferListAction(TransferListViewModel transferListViewModel, int i) {
        this.caseId = i;
        this.viewModel = transferListViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        // The cast runs once before the switch, so a non-String argument throws ClassCastException
        // whichever branch is chosen.
        String transferId = (String) obj;
        switch (this.caseId) {
            case 0:
                return TransferListScreenKt.onCancelTransfer(this.viewModel, transferId);
            default:
                // Every id other than 0 retries.
                return TransferListScreenKt.onRetryTransfer(this.viewModel, transferId);
        }
    }
}
