/*
 * Carries a title string and a callback into one of two composable functions, followed by the
 * composer and int from each invocation. Kind 0 targets the coming-soon screen, and any other
 * value targets the settings scaffold.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import cu.android.chatapp.ui.components.ComingSoonScreenKt;
import cu.android.chatapp.ui.components.SettingsScaffoldKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Composable body taking a title and a callback; kind picks the screen it belongs to.
public final class ScreenContentLambda8 implements Function2 {
    /**
     * Both targets receive identical arguments, so the same title and callback drive whichever is
     * chosen.
     */
    public final int kind;
    public final String title;
    public final Function0 onBack;

    public ScreenContentLambda8(String title, Function0 onBack, int kind) {
        this.kind = kind;
        this.title = title;
        this.onBack = onBack;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // A null second argument throws NullPointerException on unboxing in either branch, before
        // the target runs.
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                return ComingSoonScreenKt.comingSoonScreenRestart(this.title, this.onBack, composer, intValue);
            default:
                Composer scaffoldComposer = (Composer) composerArg;
                int scaffoldIntValue = ((Integer) changedArg).intValue();
                return SettingsScaffoldKt.settingsScaffoldRestart(this.title, this.onBack, scaffoldComposer, scaffoldIntValue);
        }
    }
}
