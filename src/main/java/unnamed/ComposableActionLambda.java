/*
 * Holds the arguments for one of two composable calls and runs that call later as a function of a
 * Composer and an Integer flag. The constructor used fixes the variant: the
 * TextFieldSelectionManager constructor sets 0 and forwards to CoreTextFieldKt.q, and the
 * Function2 constructor sets 1 and forwards to PredictiveBackHandlerKt.a. All fields are final, so
 * one instance repeats the same call each time it is invoked.
 */
package unnamed;

import androidx.activity.compose.PredictiveBackHandlerKt;
import androidx.compose.foundation.text.CoreTextFieldKt;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableActionLambda implements Function2 {
    /**
     * Always 0 or 1, fixed by the constructor; invoke treats any value other than 0 as the
     * back-handler branch.
     */
    public final int variant;
    /**
     * Holds the TextFieldSelectionManager in variant 0 and the Function2 in variant 1, and invoke
     * casts it back by variant.
     */
    public final Object subject;
    public final boolean enabled;
    public final int changed;

    public ComposableActionLambda(TextFieldSelectionManager textFieldSelectionManager, boolean enabled, int changed) {
        this.variant = 0;
        this.subject = textFieldSelectionManager;
        this.enabled = enabled;
        this.changed = changed;
    }

    public ComposableActionLambda(boolean enabled, Function2 function2, int changed) {
        this.variant = 1;
        this.enabled = enabled;
        this.subject = function2;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int variant = this.variant;
        int changed = this.changed;
        Object subject = this.subject;
        boolean enabled = this.enabled;
        switch (variant) {
            case 0:
                // Unboxing throws if the second argument is null or is not an Integer.
                int intValue = ((Integer) changedArg).intValue();
                return CoreTextFieldKt.q((TextFieldSelectionManager) subject, enabled, changed, (Composer) composerArg, intValue);
            default:
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // The caller's flag is not forwarded here. Instead the stored changed value gets
                // its low bit set and goes through updateChangedFlags, so a stored 4 is passed in
                // as 5.
                PredictiveBackHandlerKt.a(enabled, (Function2) subject, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                // Returns Unit rather than anything from the callee.
                return Unit.INSTANCE;
        }
    }
}
