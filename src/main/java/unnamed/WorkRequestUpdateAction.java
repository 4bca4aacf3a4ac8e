/*
 * Defers one of two unrelated two-value calls. invoke casts the untyped first and second slots
 * according to the selector and passes them to either WorkerUpdater.c or a text context-menu
 * dropdown helper.
 */
package unnamed;

import androidx.compose.foundation.text.contextmenu.data.TextContextMenuItem;
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession;
import androidx.compose.foundation.text.contextmenu.internal.DefaultTextContextMenuDropdownProvider_androidKt;
import androidx.work.WorkRequest;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.WorkerUpdater;

import kotlin.jvm.functions.Function0;

public final class WorkRequestUpdateAction implements Function0 {
    public final int selector;
    public final Object first;
    public final Object second;

    /**
     * The constructor checks no types, so first and second must already match the selector.
     * Selector 0 needs a WorkManagerImpl and a WorkRequest; any other value needs a
     * TextContextMenuItem and a TextContextMenuSession, or invoke throws ClassCastException.
     */
    public WorkRequestUpdateAction(int selector, Object first, Object second) {
        this.selector = selector;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        int selector = this.selector;
        Object second = this.second;
        Object first = this.first;
        switch (selector) {
            case 0:
                return WorkerUpdater.c((WorkManagerImpl) first, (WorkRequest) second);
            default:
                return DefaultTextContextMenuDropdownProvider_androidKt.k((TextContextMenuItem) first, (TextContextMenuSession) second);
        }
    }
}
