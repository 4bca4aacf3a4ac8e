/*
 * Packs a Function0 and a Function1 into one Function3 whose invoke body depends on kind. For kind
 * 0, and for any kind other than 0 or 1, the three arguments are treated as a measure scope, a
 * measurable and constraints for a layout measure step. For kind 1 they are treated as a Modifier,
 * a Composer and an Integer. The two constructors differ only in how kind is set.
 */
package unnamed;

import androidx.compose.foundation.text.selection.SelectionMagnifierKt;
import androidx.compose.material3.FloatingActionButtonMenuKt;
import androidx.compose.material3.ToggleFloatingActionButtonDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.unit.Constraints;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class FloatingMenuLambda implements Function3 {
    // Selects which wrapped body runs on invoke.
    public final int kind;
    public final Function0 action;
    public final Function1 callback;

    public FloatingMenuLambda(Function1 callback, Function0 action, int kind) {
        this.kind = kind;
        this.action = action;
        this.callback = callback;
    }

    /**
     * The parameter order is reversed relative to the other constructor, and kind is fixed to 1,
     * which selects the SelectionMagnifierKt branch.
     */
    public FloatingMenuLambda(Function0 action, Function1 callback) {
        this.kind = 1;
        this.action = action;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        switch (this.kind) {
            case 0:
                MeasureScope MenuMeasurePolicy = (MeasureScope) first;
                Measurable measurable = (Measurable) second;
                Constraints constraints = (Constraints) third;
                return FloatingActionButtonMenuKt.p(this.callback, this.action, MenuMeasurePolicy, measurable, constraints);
            case 1:
                // Mind the argument order: action comes before callback here, but callback comes
                // before action in both measure branches.
                return SelectionMagnifierKt.a(this.action, this.callback, (Modifier) first, (Composer) second, ((Integer) third).intValue());
            default:
                MeasureScope ToggleMeasurePolicy = (MeasureScope) first;
                Measurable toggleMeasurable = (Measurable) second;
                Constraints toggleConstraints = (Constraints) third;
                return ToggleFloatingActionButtonDefaults.f(this.callback, this.action, ToggleMeasurePolicy, toggleMeasurable, toggleConstraints);
        }
    }
}
