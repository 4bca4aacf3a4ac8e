/*
 * No-argument action that runs BasicTooltipKt.b or BasicTooltipKt.i with a tooltip state and a
 * coroutine scope.
 */
package unnamed;

import androidx.compose.foundation.BasicTooltipKt;
import androidx.compose.foundation.BasicTooltipState;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

public final class TooltipScopeAction implements Function0 {
    public final BasicTooltipState tooltipState;
    public final CoroutineScope scope;
    public final int caseId;

    /**
     * Argument order selects the case: passing the scope first gives case 0, which calls b.
     */
    public TooltipScopeAction(CoroutineScope coroutineScope, BasicTooltipState basicTooltipState) {
        this.caseId = 0;
        this.scope = coroutineScope;
        this.tooltipState = basicTooltipState;
    }

    /**
     * Passing the state first gives case 1, which reaches the default branch and calls i; both
     * branches pass the state before the scope.
     */
    public TooltipScopeAction(BasicTooltipState basicTooltipState, CoroutineScope coroutineScope) {
        this.caseId = 1;
        this.tooltipState = basicTooltipState;
        this.scope = coroutineScope;
    }

    @Override
    public final Object invoke() {
        switch (this.caseId) {
            case 0:
                return BasicTooltipKt.b(this.tooltipState, this.scope);
            default:
                return BasicTooltipKt.i(this.tooltipState, this.scope);
        }
    }
}
