/*
 * Defers one of two navigation-host functions on a captured AuthViewModel behind a no-argument
 * Kotlin callback, so the caller picks the target once by mode and later invokes it with no
 * arguments.
 */
package unnamed;

import cu.android.chatapp.ui.navigation.AppNavHostKt;
import cu.android.chatapp.ui.screens.auth.AuthViewModel;

import kotlin.jvm.functions.Function0;

public final class AuthViewModelAction implements Function0 {

    // selects which function is invoked with the view model
    public final int mode;
    public final AuthViewModel authViewModel;

    public AuthViewModelAction(AuthViewModel authViewModel, int mode) {
        this.mode = mode;
        this.authViewModel = authViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int mode = this.mode;
        AuthViewModel authViewModel = this.authViewModel;
        // Only mode 0 reaches observeAuthModel; any other value, such as 1 or 5, falls to the
        // default branch.
        switch (mode) {
            case 0:
                return AppNavHostKt.observeAuthModel(authViewModel);
            default:
                return AppNavHostKt.dismissUpdatePromptAction(authViewModel);
        }
    }
}
