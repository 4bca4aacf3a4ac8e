/*
 * Defers a dropdown menu bounds call into a Function0 that serves two Compose libraries, each with
 * its own WindowBoundsCalculator type. Each constructor fixes kind for its library, and invoke
 * casts the untyped calculator and holder back to the types that constructor stored before calling
 * the matching function.
 */
package unnamed;

import androidx.compose.material.ExposedDropdownMenu_androidKt;
import androidx.compose.material.WindowBoundsCalculator;
import androidx.compose.material3.ExposedDropdownMenuKt;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.node.Ref;

import kotlin.jvm.functions.Function0;

public final class ExposedDropdownMenuLambda implements Function0 {
    /**
     * Typed as Object because it holds either the material3 or the material
     * WindowBoundsCalculator, which are two distinct classes.
     */
    public final Object calculator;
    /**
     * Holds a MutableState when built by the first constructor and a Ref when built by the second.
     */
    public final Object holder;
    // 0 runs the material3 body, 1 the material body.
    public final int kind;
    public final MutableIntState intState;
    public final int margin;

    public ExposedDropdownMenuLambda(androidx.compose.material3.WindowBoundsCalculator windowBoundsCalculator, int i, MutableState mutableState, MutableIntState mutableIntState) {
        this.kind = 0;
        this.calculator = windowBoundsCalculator;
        this.margin = i;
        this.holder = mutableState;
        this.intState = mutableIntState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                androidx.compose.material3.WindowBoundsCalculator windowBoundsCalculator = (androidx.compose.material3.WindowBoundsCalculator) this.calculator;
                return ExposedDropdownMenuKt.g(windowBoundsCalculator, this.margin, (MutableState) this.holder, this.intState);
            default:
                // The material body takes the Ref before the margin, while the material3 body
                // takes the margin before the state.
                return ExposedDropdownMenu_androidKt.h((WindowBoundsCalculator) this.calculator, (Ref) this.holder, this.margin, this.intState);
        }
    }

    public ExposedDropdownMenuLambda(WindowBoundsCalculator windowBoundsCalculator, Ref ref, int i, MutableIntState mutableIntState) {
        this.kind = 1;
        this.calculator = windowBoundsCalculator;
        this.margin = i;
        this.holder = ref;
        this.intState = mutableIntState;
    }
}
