/*
 * Adapts a Kotlin Function0 to java.lang.Runnable so it can be passed wherever a Runnable is
 * expected. When run, the stored action is passed to one of four static helpers chosen by the
 * selector.
 */
package unnamed;

import androidx.compose.foundation.text.contextmenu.internal.AndroidTextContextMenuToolbarProvider;
import androidx.compose.ui.Actual_androidKt;
import androidx.compose.ui.platform.AndroidComposeView;
import androidx.compose.ui.viewinterop.AndroidViewHolder;

import kotlin.jvm.functions.Function0;

public final class RunnableActionSwitch implements Runnable {
    public final int selector;
    public final Function0 action;

    public RunnableActionSwitch(Function0 function0, int i) {
        this.selector = i;
        this.action = function0;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Values 0 to 2 are explicit; 3 and every other value, negatives included, reach the
        // default branch.
        switch (this.selector) {
            case 0:
                Actual_androidKt.a(this.action);
                break;
            case 1:
                AndroidComposeView.a(this.action);
                break;
            case 2:
                AndroidTextContextMenuToolbarProvider.i(this.action);
                break;
            default:
                AndroidViewHolder.a(this.action);
                break;
        }
    }
}
