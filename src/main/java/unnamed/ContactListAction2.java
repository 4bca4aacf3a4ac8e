/*
 * Wraps a contact list view model as a no-argument callback whose id chooses between the refresh
 * and the retry action.
 */
package unnamed;

import cu.android.chatapp.ui.screens.contact.list.ContactListScreenKt;
import cu.android.chatapp.ui.screens.contact.list.ContactListViewModel;

import kotlin.jvm.functions.Function0;

public final class ContactListAction2 implements Function0 {
    // selects the forwarded contact list action
    public final int caseId;
    public final ContactListViewModel viewModel;

    /**
     * The view model is held for the life of this callback.
     */
    public ContactListAction2(ContactListViewModel contactListViewModel, int i) {
        this.caseId = i;
        this.viewModel = contactListViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.caseId) {
            case 0:
                return ContactListScreenKt.onRefreshContacts(this.viewModel);
            // Every id other than 0 retries, so the id works as a two-way switch.
            default:
                return ContactListScreenKt.onRetryContacts(this.viewModel);
        }
    }
}
