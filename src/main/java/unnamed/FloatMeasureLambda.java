/*
 * Holds a float and one extra object so a three-argument callback can be built for either a layout
 * measure step or a composable content slot. Ids 0 and 2 receive a MeasureScope, a Measurable and
 * Constraints. Id 1 receives a ColumnScope, a Composer and an Integer. The id therefore sets both
 * the target and the meaning of invoke's arguments.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.material3.FloatingActionButtonKt;
import androidx.compose.material3.SliderDefaults;
import androidx.compose.material3.SliderState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.unit.Constraints;

import cu.android.chatapp.domain.repository.OptionResultFromServer;
import cu.android.chatapp.ui.screens.poll.PollDetailScreenKt;

import kotlin.jvm.functions.Function3;

public final class FloatMeasureLambda implements Function3 {
    // selects the forwarded call; target is cast to match it
    public final int caseId;
    public final float value;
    public final Object target;

    /**
     * The float comes first and the id second. The untyped target must be a State for id 0, an
     * OptionResultFromServer for id 1, or a SliderState for any other id.
     */
    public FloatMeasureLambda(float f, int i, Object obj) {
        this.caseId = i;
        this.value = f;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.caseId) {
            case 0:
                return FloatingActionButtonKt.u(this.value, (State) this.target, (MeasureScope) obj, (Measurable) obj2, (Constraints) obj3);
            case 1:
                // Id 1 passes the float together with a server option result to the poll detail
                // screen.
                return PollDetailScreenKt.optionPercentage(this.value, (OptionResultFromServer) this.target, (ColumnScope) obj, (Composer) obj2, (Integer) obj3);
            default:
                return SliderDefaults.w(this.value, (SliderState) this.target, (MeasureScope) obj, (Measurable) obj2, (Constraints) obj3);
        }
    }
}
