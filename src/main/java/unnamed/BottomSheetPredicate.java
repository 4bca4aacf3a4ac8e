/*
 * Holds a density, an animation spec and a confirm-state-change callback, and hands them with the
 * invoked argument to a companion builder whose result is returned. The constructor used fixes
 * kind, and kind decides whether the argument is treated as a drawer value or a sheet value.
 */
package unnamed;

import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.material.BottomDrawerState;
import androidx.compose.material.BottomDrawerValue;
import androidx.compose.material.BottomSheetState;
import androidx.compose.material.BottomSheetValue;
import androidx.compose.ui.unit.Density;

import kotlin.jvm.functions.Function1;

public final class BottomSheetPredicate implements Function1 {
    public final int kind;
    public final Density density;
    public final AnimationSpec animationSpec;
    public final Function1 confirmStateChange;

    public BottomSheetPredicate(Density density, AnimationSpec animationSpec, Function1 function1) {
        this.kind = 1;
        this.density = density;
        this.animationSpec = animationSpec;
        this.confirmStateChange = function1;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Kind 0 casts the argument to BottomDrawerValue and passes the callback before the spec.
        // Kind 1 casts to BottomSheetValue and passes the spec first. An argument of the other
        // type throws ClassCastException.
        switch (this.kind) {
            case 0:
                return ((BottomDrawerState.Companion) null).b((BottomDrawerValue) obj, this.density, this.confirmStateChange, this.animationSpec);
            default:
                return ((BottomSheetState.Companion) null).b((BottomSheetValue) obj, this.density, this.animationSpec, this.confirmStateChange);
        }
    }

    /**
     * Takes the same three types in a different order, so overload resolution picks kind 0 by
     * argument order alone.
     */
    public BottomSheetPredicate(Density density, Function1 function1, AnimationSpec animationSpec) {
        this.kind = 0;
        this.density = density;
        this.confirmStateChange = function1;
        this.animationSpec = animationSpec;
    }
}
