/*
 * Captures the full argument list of a FloatingToolbarDefaults composable so it can be called
 * again with a new Composer. invoke unboxes its Integer argument. It forwards the stored fields,
 * the Composer and that int to FloatingToolbarDefaults.a for kind 0, or to
 * FloatingToolbarDefaults.b for any other kind, with defaults as the first argument.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.FloatingToolbarDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// kind selects which floating toolbar composable is restarted.
public final class FloatingToolbarComposableLambda implements Function2 {
    public final int kind;
    /**
     * Passed as an explicit first argument to the static a or b; it is never used as a receiver
     * here.
     */
    public final FloatingToolbarDefaults defaults;
    public final Function0 onClick;
    public final Modifier modifier;
    public final Shape shape;
    /**
     * containerColor and contentColor are both longs, so only the order in which the constructor
     * receives them keeps them apart.
     */
    public final long containerColor;
    public final long contentColor;
    public final MutableInteractionSource interactionSource;
    public final Function2 content;
    /**
     * Stored and forwarded unchanged, together with changedFlags, as the two ints that come before
     * the Composer in each call.
     */
    public final int changed;
    public final int changedFlags;

    public FloatingToolbarComposableLambda(FloatingToolbarDefaults floatingToolbarDefaults, Function0 function0, Modifier modifier, Shape shape, long containerColor, long contentColor, MutableInteractionSource mutableInteractionSource, Function2 function2, int i, int i2, int i3) {
        this.kind = i3;
        this.defaults = floatingToolbarDefaults;
        this.onClick = function0;
        this.modifier = modifier;
        this.shape = shape;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.interactionSource = mutableInteractionSource;
        this.content = function2;
        this.changed = i;
        this.changedFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                // Throws NullPointerException if obj2 is null and ClassCastException if it is not
                // an Integer.
                int intValue = ((Integer) obj2).intValue();
                return FloatingToolbarDefaults.a(this.defaults, this.onClick, this.modifier, this.shape, this.containerColor, this.contentColor, this.interactionSource, this.content, this.changed, this.changedFlags, composer, intValue);
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                return FloatingToolbarDefaults.b(this.defaults, this.onClick, this.modifier, this.shape, this.containerColor, this.contentColor, this.interactionSource, this.content, this.changed, this.changedFlags, composer2, intValue2);
        }
    }
}
