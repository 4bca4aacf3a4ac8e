/*
 * Defers a call on a stored ProfileViewModel to one of two ProfileScreenKt static methods, and
 * returns that method's result when invoke runs.
 */
package unnamed;

import cu.android.chatapp.ui.screens.settings.profile.ProfileScreenKt;
import cu.android.chatapp.ui.screens.settings.profile.ProfileViewModel;

import kotlin.jvm.functions.Function0;

public final class ProfileScreenThunk implements Function0 {
    public final int kind;
    public final ProfileViewModel viewModel;

    public ProfileScreenThunk(ProfileViewModel profileViewModel, int i) {
        this.kind = i;
        this.viewModel = profileViewModel;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        ProfileViewModel profileViewModel = this.viewModel;
        // A kind of 0 calls D; every other value, negatives included, calls e with the same view
        // model.
        switch (i) {
            case 0:
                return ProfileScreenKt.D(profileViewModel);
            default:
                return ProfileScreenKt.e(profileViewModel);
        }
    }
}
