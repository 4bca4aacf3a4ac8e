/*
 * Carries a boolean and two MutableState holders into a three-argument function that serves two
 * different targets. When t is 0 it acts as a measure step, passing the holders with the
 * MeasureScope, Measurable and Constraints to the dropdown box scope helper. Any other t renders a
 * group info row, passing the same values with a RowScope, a Composer and an unboxed Integer.
 */
package unnamed;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material3.ExposedDropdownMenuKt$ExposedDropdownMenuBox$scope$1$1;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.unit.Constraints;

import cu.android.chatapp.ui.screens.group.info.GroupInfoScreenKt;

import kotlin.jvm.functions.Function3;

public final class ExposedDropdownLambda implements Function3 {
    public final boolean $isFocused;
    public final MutableState $layoutCoordinates$delegate;
    public final MutableState $matchAnchorSize$delegate;
    public final int t;

    public ExposedDropdownLambda(boolean z, MutableState mutableState, MutableState mutableState2, int i) {
        this.t = i;
        this.$isFocused = z;
        this.$layoutCoordinates$delegate = mutableState;
        this.$matchAnchorSize$delegate = mutableState2;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.t) {
            case 0:
                // Both holders are cast to MutableIntState here, so a holder that does not
                // implement it throws ClassCastException when t is 0.
                MutableState mutableState = this.$layoutCoordinates$delegate;
                MutableState mutableState2 = this.$matchAnchorSize$delegate;
                return ExposedDropdownMenuKt$ExposedDropdownMenuBox$scope$1$1.i(this.$isFocused, (MutableIntState) mutableState, (MutableIntState) mutableState2, (MeasureScope) obj, (Measurable) obj2, (Constraints) obj3);
            default:
                // In this branch the holders go through uncast, in stored order, ahead of the
                // RowScope.
                RowScope rowScope = (RowScope) obj;
                return GroupInfoScreenKt.groupInfoRowContent(this.$isFocused, this.$layoutCoordinates$delegate, this.$matchAnchorSize$delegate, rowScope, (Composer) obj2, ((Integer) obj3).intValue());
        }
    }
}
