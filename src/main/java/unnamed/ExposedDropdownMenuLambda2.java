/*
 * Wraps the arguments of an exposed dropdown menu call as a two-argument Kotlin function taking a
 * Composer and a boxed int. All six captured values are stored at construction and passed
 * unchanged, in the same order, to either the material3 or the material implementation, chosen by
 * kind.
 */
package unnamed;

import androidx.compose.material.ExposedDropdownMenu_androidKt;
import androidx.compose.material3.ExposedDropdownMenuKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Composable lambda for an exposed dropdown menu, material3 or material by {@code kind}.
 */
public final class ExposedDropdownMenuLambda2 implements Function2 {
    /**
     * 0 routes to the material3 implementation; every other value routes to the material one.
     */
    public final int kind;
    public final boolean enabled;
    public final Function1 onValueChange;
    public final Modifier modifier;
    public final Function3 trailingIcon;
    public final int paramOne;
    public final int paramTwo;

    public ExposedDropdownMenuLambda2(boolean enabled, Function1 onValueChange, Modifier modifier, Function3 trailingIcon, int paramOne, int paramTwo, int kind) {
        this.kind = kind;
        this.enabled = enabled;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.trailingIcon = trailingIcon;
        this.paramOne = paramOne;
        this.paramTwo = paramTwo;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (kind) {
            case 0:
                Composer it = (Composer) composer;
                // Unboxing throws NullPointerException if the second argument is null and
                // ClassCastException if it is not an Integer; the int is passed last, after the
                // Composer.
                int i = ((Integer) changed).intValue();
                return ExposedDropdownMenuKt.a(this.enabled, this.onValueChange, this.modifier, this.trailingIcon, this.paramOne, this.paramTwo, it, i);
            default:
                Composer it2 = (Composer) composer;
                int i2 = ((Integer) changed).intValue();
                return ExposedDropdownMenu_androidKt.b(this.enabled, this.onValueChange, this.modifier, this.trailingIcon, this.paramOne, this.paramTwo, it2, i2);
        }
    }
}
