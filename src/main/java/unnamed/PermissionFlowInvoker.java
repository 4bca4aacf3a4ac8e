/*
 * Binds one SmartPermissionFlow so that a SmartPermissionFlowKt action can run later as a
 * no-argument callback. There are four actions: dismissing the dialog, opening settings when
 * blocked, dismissing the flow and continuing from the rationale. kind picks the action at invoke
 * time.
 */
package unnamed;

import cu.android.chatapp.ui.components.permissions.SmartPermissionFlow;
import cu.android.chatapp.ui.components.permissions.SmartPermissionFlowKt;

import kotlin.jvm.functions.Function0;

// One class backs several permission-flow callbacks; kind selects which one runs.
public final class PermissionFlowInvoker implements Function0 {
    public final int kind;
    public final SmartPermissionFlow flow;

    public PermissionFlowInvoker(SmartPermissionFlow smartPermissionFlow, int i) {
        this.kind = i;
        this.flow = smartPermissionFlow;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        SmartPermissionFlow smartPermissionFlow = this.flow;
        // Kind 3 and any value outside 0 to 2 run continueFromRationale.
        switch (i) {
            case 0:
                return SmartPermissionFlowKt.dismissPermissionDialog(smartPermissionFlow);
            case 1:
                return SmartPermissionFlowKt.handleBlockedOpenSettings(smartPermissionFlow);
            case 2:
                return SmartPermissionFlowKt.dismissFlow(smartPermissionFlow);
            default:
                return SmartPermissionFlowKt.continueFromRationale(smartPermissionFlow);
        }
    }
}
