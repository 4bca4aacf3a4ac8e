/*
 * Supplies a boxed Integer computed from a FlowRowOverflowScopeImpl, calling
 * FlowRowOverflowScopeImpl.b when classId is 0 and FlowRowOverflowScopeImpl.a otherwise.
 */
package unnamed;

import androidx.compose.foundation.layout.FlowRowOverflowScopeImpl;

import kotlin.jvm.functions.Function0;

public final class FlowRowOverflowLambda implements Function0 {
    // Selects which overflow count is computed.
    public final int classId;
    public final FlowRowOverflowScopeImpl scope;

    public FlowRowOverflowLambda(FlowRowOverflowScopeImpl flowRowOverflowScopeImpl, int i) {
        this.classId = i;
        this.scope = flowRowOverflowScopeImpl;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The test is classId != 0, so every nonzero value, not only 1, selects a; the result is
        // boxed because Function0 returns Object.
        return Integer.valueOf(this.classId != 0 ? FlowRowOverflowScopeImpl.a(this.scope) : FlowRowOverflowScopeImpl.b(this.scope));
    }
}
