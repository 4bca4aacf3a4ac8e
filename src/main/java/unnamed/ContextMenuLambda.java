/*
 * Holds a TextFieldSelectionManager, a content function and an int, and on invocation passes them
 * with the given Composer and int to CommonContextMenuAreaKt.e when kind is 0, or to
 * ContextMenu_androidKt.c otherwise.
 */
package unnamed;

import androidx.compose.foundation.text.CommonContextMenuAreaKt;
import androidx.compose.foundation.text.ContextMenu_androidKt;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class ContextMenuLambda implements Function2 {
    public final TextFieldSelectionManager manager;
    public final Function2 content;
    /**
     * Forwarded untouched as the third argument of both targets.
     */
    public final int flags;
    public final int kind;

    public ContextMenuLambda(TextFieldSelectionManager textFieldSelectionManager, Function2 function2, int flags, int kind) {
        this.kind = kind;
        this.manager = textFieldSelectionManager;
        this.content = function2;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        final int kind = this.kind;
        final Composer composer = (Composer)obj;
        // The cast to int unboxes an Integer, so a null second argument throws
        // NullPointerException before dispatch.
        final int changed = (int)obj2;
        switch (kind) {
            case 0: {
                return CommonContextMenuAreaKt.e(this.manager, this.content, this.flags, composer, changed);
            }
            default: {
                return ContextMenu_androidKt.c(this.manager, this.content, this.flags, composer, changed);
            }
        }
    }
}
