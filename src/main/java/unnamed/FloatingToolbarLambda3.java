/*
 * Acts as a Function1 over a SemanticsPropertyReceiver. It hands the captured text, content
 * description, expansion State and action callback to one of four FloatingToolbarKt functions.
 * kind picks the target for 0, 1 or 2, and any other value picks the default one. In every branch
 * the receiver given at invoke time is passed last.
 */
package unnamed;

import androidx.compose.material3.FloatingToolbarKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import kotlin.jvm.functions.Function1;

public final class FloatingToolbarLambda3 implements Function1 {
    public final int kind;
    public final String text;
    public final String contentDescription;
    /**
     * Stored as the State holder itself, not as a value read from it, and that holder object is
     * what gets forwarded.
     */
    public final State isExpanded;
    public final Function1 onAction;

    public FloatingToolbarLambda3(String text, String contentDescription, State isExpanded, Function1 onAction,
            int kind) {
        this.kind = kind;
        this.text = text;
        this.contentDescription = contentDescription;
        this.isExpanded = isExpanded;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke(Object receiverArg) {
        switch (kind) {
            case 0:
                {
                    Function1 onAction = this.onAction;
                    // Throws ClassCastException if invoked with anything other than a
                    // SemanticsPropertyReceiver.
                    SemanticsPropertyReceiver receiver = (SemanticsPropertyReceiver) receiverArg;
                    return FloatingToolbarKt.z(text, contentDescription, isExpanded, onAction, receiver);
                }
            case 1:
                {
                    Function1 onAction = this.onAction;
                    SemanticsPropertyReceiver receiver = (SemanticsPropertyReceiver) receiverArg;
                    return FloatingToolbarKt.p(text, contentDescription, isExpanded, onAction, receiver);
                }
            case 2:
                {
                    Function1 onAction = this.onAction;
                    SemanticsPropertyReceiver receiver = (SemanticsPropertyReceiver) receiverArg;
                    return FloatingToolbarKt.D(text, contentDescription, isExpanded, onAction, receiver);
                }
            // Covers kind 3 and every other value not matched above.
            default:
                {
                    Function1 onAction = this.onAction;
                    SemanticsPropertyReceiver receiver = (SemanticsPropertyReceiver) receiverArg;
                    return FloatingToolbarKt.t(text, contentDescription, isExpanded, onAction, receiver);
                }
        }
    }
}
