/*
 * Holds two no-argument actions and renders one of two top-bar composables with them when called
 * with a Composer and an Integer. The selector, fixed at construction, picks the main top bar's
 * combined button when it is 0 and the profile screen's bar for any other value.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import cu.android.chatapp.ui.components.bar.MainTopBarKt;
import cu.android.chatapp.ui.screens.settings.profile.ProfileScreenKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TopBarActionsLambda implements Function2 {
    public final int selector;

    public final Function0 primaryAction;

    public final Function0 secondaryAction;

    public TopBarActionsLambda(Function0 function0, Function0 function02, int i) {
        this.selector = i;
        this.primaryAction = function0;
        this.secondaryAction = function02;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Both targets receive the two actions in the same order, primary first.
        switch (this.selector) {
            case 0:
                // The second argument is unboxed, so it must be a non-null Integer or the call
                // throws NullPointerException.
                return MainTopBarKt.combinedActionButton(this.primaryAction, this.secondaryAction, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return ProfileScreenKt.renderTopBar(this.primaryAction, this.secondaryAction, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
