/*
 * Turns one of two int-valued FlowColumnOverflowScopeImpl helpers into a Function0 that returns a
 * boxed Integer. Kind 0 calls b and every other kind calls a, each on the scope captured at
 * construction.
 */
package unnamed;

import androidx.compose.foundation.layout.FlowColumnOverflowScopeImpl;

import kotlin.jvm.functions.Function0;

public final class FlowColumnOverflowLambda implements Function0 {
    // Selects which FlowColumnOverflowScopeImpl body this instance runs.
    public final int kind;
    public final FlowColumnOverflowScopeImpl scope;

    public FlowColumnOverflowLambda(FlowColumnOverflowScopeImpl flowColumnOverflowScopeImpl, int i) {
        this.kind = i;
        this.scope = flowColumnOverflowScopeImpl;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int result;
        int kind = this.kind;
        FlowColumnOverflowScopeImpl flowColumnOverflowScopeImpl = this.scope;
        switch (kind) {
            case 0:
                result = FlowColumnOverflowScopeImpl.b(flowColumnOverflowScopeImpl);
                break;
            default:
                result = FlowColumnOverflowScopeImpl.a(flowColumnOverflowScopeImpl);
                break;
        }
        // Both branches set result, so boxing happens once after the switch rather than in each
        // case.
        return Integer.valueOf(result);
    }
}
