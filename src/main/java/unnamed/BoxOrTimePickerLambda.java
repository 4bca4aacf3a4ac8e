/*
 * Adapts one of two composable calls to a two-argument function: kind, fixed in the constructor,
 * selects the target, and the stored modifier and changed value are passed along with the Composer
 * and Integer received at invoke time.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.material3.TimePickerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

public final class BoxOrTimePickerLambda implements Function2 {
    public final int kind;
    public final Modifier modifier;
    public final int changed;

    public BoxOrTimePickerLambda(Modifier modifier, int changed, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object firstArg, Object secondArg) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) firstArg;
                // Unboxing a null second argument throws NullPointerException before either target
                // is reached.
                int force = (Integer) secondArg;
                return BoxKt.a(this.modifier, this.changed, composer, force);
            // Any kind other than 0 falls through to TimePickerKt.x, so kinds 1 and 5 behave the
            // same.
            default:
                Composer composer2 = (Composer) firstArg;
                int force2 = (Integer) secondArg;
                return TimePickerKt.x(this.modifier, this.changed, composer2, force2);
        }
    }
}
