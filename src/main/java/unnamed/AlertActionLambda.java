/*
 * Packs two no-argument callbacks and a variant number into one Function0. Its invoke hands both
 * callbacks, first then second, to a helper chosen by that number: 0 goes to AppAlertDialogKt, 1
 * to DeleteMessageDialogKt, and any other value to MainTopBarKt.
 */
package unnamed;

import cu.android.chatapp.ui.components.DeleteMessageDialogKt;
import cu.android.chatapp.ui.components.bar.MainTopBarKt;
import cu.android.chatapp.ui.components.dialogs.AppAlertDialogKt;

import kotlin.jvm.functions.Function0;

public final class AlertActionLambda implements Function0 {
    public final int variant;
    public final Function0 firstAction;
    public final Function0 secondAction;

    public AlertActionLambda(Function0 firstAction, Function0 secondAction, int i) {
        this.variant = i;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.variant;
        Function0 second = this.secondAction;
        Function0 first = this.firstAction;
        // Any variant other than 0 or 1 falls to the top-bar helper, including negative values or
        // a value such as 5.
        switch (i) {
            case 0:
                return AppAlertDialogKt.invokeDialogCallbacks(first, second);
            case 1:
                return DeleteMessageDialogKt.invokeDeleteCallbacks(first, second);
            default:
                return MainTopBarKt.invokeTopBarCallbacks(first, second);
        }
    }
}
