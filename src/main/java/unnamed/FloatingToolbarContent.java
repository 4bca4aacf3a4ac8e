/*
 * Captures every argument of a floating toolbar rendering call so the call can be replayed later
 * as a Compose Function2. invoke passes all fourteen captured values in constructor order,
 * followed by the Composer and the unboxed int argument. It calls FloatingToolbarKt.g when element
 * is 0 and FloatingToolbarKt.r for any other element. The fields are final and are forwarded as
 * stored, so every replay of one instance gets the same inputs.
 */
package unnamed;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.FloatingToolbarColors;
import androidx.compose.material3.FloatingToolbarKt;
import androidx.compose.material3.FloatingToolbarScrollBehavior;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class FloatingToolbarContent implements Function2 {
    /**
     * Selects the target: any value but 0 goes to r.
     */
    public final int element;
    public final boolean flag;
    public final Modifier modifier;
    public final FloatingToolbarColors colors;
    public final PaddingValues contentPadding;
    public final FloatingToolbarScrollBehavior scrollBehavior;
    public final Shape shape;
    public final Function3 leadingContent;
    public final Function3 trailingContent;
    public final float primaryDimension;
    public final float secondaryDimension;
    public final Function3 expectedModCount;
    /**
     * These three ints are passed through unchanged after expectedModCount, in the order next,
     * key, value.
     */
    public final int next;
    public final int key;
    public final int value;

    /**
     * element is the last parameter but is not forwarded. The other fourteen are forwarded in the
     * order given here, so any reordering must be matched in both calls inside invoke.
     */
    public FloatingToolbarContent(boolean flag, Modifier modifier, FloatingToolbarColors colors, PaddingValues contentPadding, FloatingToolbarScrollBehavior scrollBehavior, Shape shape, Function3 leadingContent, Function3 trailingContent, float primaryDimension, float secondaryDimension, Function3 expectedModCount, int next, int key, int value, int element) {
        this.element = element;
        this.flag = flag;
        this.modifier = modifier;
        this.colors = colors;
        this.contentPadding = contentPadding;
        this.scrollBehavior = scrollBehavior;
        this.shape = shape;
        this.leadingContent = leadingContent;
        this.trailingContent = trailingContent;
        this.primaryDimension = primaryDimension;
        this.secondaryDimension = secondaryDimension;
        this.expectedModCount = expectedModCount;
        this.next = next;
        this.key = key;
        this.value = value;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.element) {
            case 0:
                // p2 is unboxed with intValue, so a null second argument throws
                // NullPointerException before the toolbar function runs.
                return FloatingToolbarKt.g(this.flag, this.modifier, this.colors, this.contentPadding, this.scrollBehavior, this.shape, this.leadingContent, this.trailingContent, this.primaryDimension, this.secondaryDimension, this.expectedModCount, this.next, this.key, this.value, (Composer) p1, ((Integer) p2).intValue());
            default:
                return FloatingToolbarKt.r(this.flag, this.modifier, this.colors, this.contentPadding, this.scrollBehavior, this.shape, this.leadingContent, this.trailingContent, this.primaryDimension, this.secondaryDimension, this.expectedModCount, this.next, this.key, this.value, (Composer) p1, ((Integer) p2).intValue());
        }
    }
}
