/*
 * Captures every argument of a popup menu call once and replays it whenever the function is
 * invoked with a Composer and an int. The call goes to one of three static menu helpers chosen by
 * variant. All fields are final, so repeated invocations differ only in the Composer and int they
 * receive.
 */
package unnamed;

import androidx.compose.material3.AndroidMenu_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.window.PopupProperties;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class PopupMenuContent implements Function2 {
    /**
     * 0 routes to the material3 helper h, 1 to the material helper e, and any other value, not
     * only 2, to the material3 helper i.
     */
    public final int variant;
    public final boolean expanded;
    public final Function0 onDismissRequest;
    public final Modifier modifier;
    /**
     * Kept as a raw long and handed on unchanged; nothing here unpacks it.
     */
    public final long offset;
    public final PopupProperties properties;
    public final Function3 content;
    /**
     * Both flag ints reach the helper exactly as given at construction, ahead of the Composer and
     * the per-call int taken from the second argument.
     */
    public final int changedFlags;
    public final int defaultFlags;

    public PopupMenuContent(boolean expanded, Function0 onDismissRequest, Modifier modifier, long offset, PopupProperties properties, Function3 content, int changedFlags, int defaultFlags, int variant) {
        this.variant = variant;
        this.expanded = expanded;
        this.onDismissRequest = onDismissRequest;
        this.modifier = modifier;
        this.offset = offset;
        this.properties = properties;
        this.content = content;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Unboxed before the switch, so a null or non-Integer second argument throws before any
        // helper is chosen; the first argument is cast to Composer only inside each branch.
        int iIntValue = ((Integer) obj2).intValue();
        switch (this.variant) {
            case 0:
                return AndroidMenu_androidKt.h(this.expanded, this.onDismissRequest, this.modifier, this.offset, this.properties, this.content, this.changedFlags, this.defaultFlags, (Composer)obj, iIntValue);
            case 1:
                return androidx.compose.material.AndroidMenu_androidKt.e(this.expanded, this.onDismissRequest, this.modifier, this.offset, this.properties, this.content, this.changedFlags, this.defaultFlags, (Composer)obj, iIntValue);
            default:
                return AndroidMenu_androidKt.i(this.expanded, this.onDismissRequest, this.modifier, this.offset, this.properties, this.content, this.changedFlags, this.defaultFlags, (Composer)obj, iIntValue);
        }
    }
}
