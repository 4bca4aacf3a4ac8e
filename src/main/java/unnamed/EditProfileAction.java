/*
 * Turns one edit-profile view model into six single-argument text-change callbacks, with the id
 * choosing which profile field handler receives the incoming String.
 */
package unnamed;

import cu.android.chatapp.ui.screens.settings.profile.EditProfileScreenKt;
import cu.android.chatapp.ui.screens.settings.profile.EditProfileViewModel;

import kotlin.jvm.functions.Function1;

public final class EditProfileAction implements Function1 {
    // selects which profile field change is forwarded
    public final int caseId;
    public final EditProfileViewModel viewModel;

    /**
     * The id is the last argument and the view model is shared by every branch.
     */
    public EditProfileAction(EditProfileViewModel editProfileViewModel, int i) {
        this.caseId = i;
        this.viewModel = editProfileViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        // Each branch casts the argument to String, so null passes through while a non-String
        // value throws ClassCastException.
        switch (this.caseId) {
            case 0:
                return EditProfileScreenKt.onDisplayNameChange(this.viewModel, (String) obj);
            case 1:
                return EditProfileScreenKt.onUsernameChange(this.viewModel, (String) obj);
            case 2:
                return EditProfileScreenKt.onEmailChange(this.viewModel, (String) obj);
            case 3:
                return EditProfileScreenKt.onBioChange(this.viewModel, (String) obj);
            case 4:
                return EditProfileScreenKt.onPhoneChange(this.viewModel, (String) obj);
            // Ids 0 to 4 are matched explicitly; 5 and every other value, negatives included, go
            // to the status change.
            default:
                return EditProfileScreenKt.onStatusChange(this.viewModel, (String) obj);
        }
    }
}
