/*
 * Turns a SheetValue into a call to SheetState.Companion.b. The call also receives the captured
 * skip flags for partial expansion and the hidden state, the positional and velocity threshold
 * suppliers, and the value-change confirmation callback.
 */
package unnamed;

import androidx.compose.material3.SheetState;
import androidx.compose.material3.SheetValue;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SheetStateLambda2 implements Function1 {
    public final boolean skipPartiallyExpanded;
    public final Function0 positionalThreshold;
    public final Function0 velocityThreshold;
    public final Function1 confirmValueChange;
    public final boolean skipHiddenState;

    public SheetStateLambda2(final boolean skipPartiallyExpanded, final Function0 positionalThreshold, final Function0 velocityThreshold, final Function1 confirmValueChange, final boolean skipHiddenState) {
        this.skipPartiallyExpanded = skipPartiallyExpanded;
        this.positionalThreshold = positionalThreshold;
        this.velocityThreshold = velocityThreshold;
        this.confirmValueChange = confirmValueChange;
        this.skipHiddenState = skipHiddenState;
    }

    @Override
    public final Object invoke(final Object o) {
        // The argument is cast to SheetValue and placed between the velocity threshold and
        // confirmValueChange; the captured fields are reused unchanged on every call.
        return ((SheetState.Companion)null).b(this.skipPartiallyExpanded, this.positionalThreshold, this.velocityThreshold, (SheetValue)o, this.confirmValueChange, this.skipHiddenState);
    }
}
