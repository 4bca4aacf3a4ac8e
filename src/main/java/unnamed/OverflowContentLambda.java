/*
 * Two-argument function that holds a FlowLayoutOverflowState and a three-argument content function
 * and, given a Composer and an Integer, passes those four values to one of twelve overflow
 * companion methods selected by kind. Kinds form groups: 0 to 2 go to
 * ContextualFlowColumnOverflow, 3 to 5 to ContextualFlowRowOverflow, 6 to 8 to FlowColumnOverflow,
 * and 9, 10 and every other value to FlowRowOverflow.
 */
package unnamed;

import androidx.compose.foundation.layout.ContextualFlowColumnOverflow;
import androidx.compose.foundation.layout.ContextualFlowRowOverflow;
import androidx.compose.foundation.layout.FlowColumnOverflow;
import androidx.compose.foundation.layout.FlowLayoutOverflowState;
import androidx.compose.foundation.layout.FlowRowOverflow;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class OverflowContentLambda implements Function2 {
    public final FlowLayoutOverflowState state;
    public final Function3 content;
    /**
     * Set once in the constructor and fixes which companion method invoke calls; for example kind
     * 4 calls ContextualFlowRowOverflow.Companion.c.
     */
    public final int kind;

    public OverflowContentLambda(FlowLayoutOverflowState state, Function3 function3, int i) {
        this.kind = i;
        this.state = state;
        this.content = function3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        final int i = this.kind;
        final Composer composer = (Composer) obj;
        // Unboxing happens before the switch, so a null second argument throws for every kind.
        final int intValue = ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                return ((ContextualFlowColumnOverflow.Companion) null).e(this.state, this.content, composer, intValue);
            case 1:
                return ((ContextualFlowColumnOverflow.Companion) null).c(this.state, this.content, composer, intValue);
            case 2:
                return ((ContextualFlowColumnOverflow.Companion) null).b(this.state, this.content, composer, intValue);
            case 3:
                return ((ContextualFlowRowOverflow.Companion) null).f(this.state, this.content, composer, intValue);
            case 4:
                return ((ContextualFlowRowOverflow.Companion) null).c(this.state, this.content, composer, intValue);
            case 5:
                return ((ContextualFlowRowOverflow.Companion) null).d(this.state, this.content, composer, intValue);
            case 6:
                return ((FlowColumnOverflow.Companion) null).b(this.state, this.content, composer, intValue);
            case 7:
                return ((FlowColumnOverflow.Companion) null).a(this.state, this.content, composer, intValue);
            case 8:
                return ((FlowColumnOverflow.Companion) null).c(this.state, this.content, composer, intValue);
            case 9:
                return ((FlowRowOverflow.Companion) null).e(this.state, this.content, composer, intValue);
            case 10:
                return ((FlowRowOverflow.Companion) null).c(this.state, this.content, composer, intValue);
            // Any kind not matched above, such as 11, 42 or -1, lands here and calls
            // FlowRowOverflow.Companion.b.
            default:
                return ((FlowRowOverflow.Companion) null).b(this.state, this.content, composer, intValue);
        }
    }
}
