/*
 * Pairs a String with a Function2 content slot so one of four composable calls can be repeated
 * with a fresh Composer and int. The calls are AppAlertDialogKt.recomposeDialogSection for variant
 * 0, the material3 internal BasicTooltipKt.i for 1, the foundation BasicTooltipKt.h for 2, and
 * MainTopBarKt.recomposeTopBarTitle for any other value. Every branch passes text first and
 * content second.
 */
package unnamed;

import androidx.compose.material3.internal.BasicTooltipKt;
import androidx.compose.runtime.Composer;

import cu.android.chatapp.ui.components.bar.MainTopBarKt;
import cu.android.chatapp.ui.components.dialogs.AppAlertDialogKt;

import kotlin.jvm.functions.Function2;

public final class StringSlotComposable implements Function2 {
    // Selects which composable is re-invoked.
    public final int variant;
    public final String text;
    public final Function2 content;

    public StringSlotComposable(Function2 content, String text, int variant) {
        this.variant = variant;
        this.content = content;
        this.text = text;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object intArg) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) composerArg;
                int intValue = ((Number) intArg).intValue();
                return AppAlertDialogKt.recomposeDialogSection(this.text, this.content, composer, intValue);
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                int intValue = ((Number) intArg).intValue();
                return BasicTooltipKt.i(this.text, this.content, composer, intValue);
            }
            case 2: {
                Composer composer = (Composer) composerArg;
                int intValue = ((Number) intArg).intValue();
                // Written fully qualified because the material3 internal BasicTooltipKt is the
                // class imported under that simple name.
                return androidx.compose.foundation.BasicTooltipKt.h(this.text, this.content, composer, intValue);
            }
            default: {
                Composer composer = (Composer) composerArg;
                int intValue = ((Number) intArg).intValue();
                return MainTopBarKt.recomposeTopBarTitle(this.text, this.content, composer, intValue);
            }
        }
    }

    /**
     * Sets the same fields as the other constructor, with the first two parameters swapped. Java
     * picks between the two by parameter types, so a call with both first arguments null is
     * ambiguous and needs a cast.
     */
    public StringSlotComposable(String text, Function2 content, int variant) {
        this.variant = variant;
        this.text = text;
        this.content = content;
    }
}
