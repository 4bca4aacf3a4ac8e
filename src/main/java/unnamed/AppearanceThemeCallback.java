/*
 * Wraps a theme action and a chosen ThemeMode as a no-argument callback; when run, it passes both
 * to one of two AppearanceScreenKt helpers, picked by the case id given at construction.
 */
package unnamed;

import cu.android.chatapp.data.local.datastore.ThemeMode;
import cu.android.chatapp.ui.screens.settings.menu.options.appearance.AppearanceScreenKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class AppearanceThemeCallback implements Function0 {
    public final Function1 action;
    public final ThemeMode mode;
    /**
     * Selects the target: 0 goes to invokeModeCallback, and any other value goes to
     * invokeModeCallbackFromRadio.
     */
    public final int caseId;

    public AppearanceThemeCallback(Function1 action, ThemeMode mode, int caseId) {
        this.caseId = caseId;
        this.action = action;
        this.mode = mode;
    }

    @Override
    public final Object invoke() {
        switch (this.caseId) {
            case 0:
                return AppearanceScreenKt.invokeModeCallback(this.action, this.mode);
            default:
                return AppearanceScreenKt.invokeModeCallbackFromRadio(this.action, this.mode);
        }
    }
}
