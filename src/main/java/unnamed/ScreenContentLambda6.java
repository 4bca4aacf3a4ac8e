/*
 * Holds a label, an action callback and a changed mask so a screen composable can be called again
 * as Function2(Composer, Integer). Variant 0 calls
 * NewCallPickerScreenKt.invokeNoResultsState$lambda$3, and any other value calls
 * ProfileScreenKt.showProfileErrorCard$lambda$15. Both receive the same three stored values,
 * followed by the composer and the unboxed int.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import cu.android.chatapp.ui.screens.call.picker.NewCallPickerScreenKt;
import cu.android.chatapp.ui.screens.settings.profile.ProfileScreenKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda6 implements Function2 {
    // Selects which screen function invoke calls.
    public final int variant;
    public final String label;
    public final Function0 onAction;
    public final int changed;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                return NewCallPickerScreenKt.invokeNoResultsState$lambda$3(this.label, this.onAction, this.changed, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return ProfileScreenKt.showProfileErrorCard$lambda$15(this.label, this.onAction, this.changed, (Composer) obj, ((Integer) obj2).intValue());
        }
    }

    /**
     * changed comes before variant, and both are ints, so a swapped pair still compiles.
     */
    public ScreenContentLambda6(String str, Function0 function0, int i, int i2) {
        this.variant = i2;
        this.label = str;
        this.onAction = function0;
        this.changed = i;
    }
}
