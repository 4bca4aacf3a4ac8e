/*
 * A Function2 that takes a Composer and an Integer change mask and repeats a lazy-list call with
 * every argument captured at construction. Selector 0 calls LazyDslKt.b with a vertical
 * arrangement and a horizontal alignment; any other selector calls LazyDslKt.f with the horizontal
 * arrangement and vertical alignment. Both branches pass the same other values and the two stored
 * flag integers in the same positions, then the composer and mask given at call time. The fields
 * are final, so repeated calls repeat the same call.
 */
package unnamed;

import androidx.compose.foundation.OverscrollEffect;
import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LazyListComposable implements Function2 {

    // Fields
    public final int selector;

    public final Modifier modifier;

    public final LazyListState state;

    public final PaddingValues contentPadding;

    public final boolean reverseLayout;

    // Arrangement.Vertical or Arrangement.Horizontal, depending on the selector
    public final Object arrangement;

    // Alignment.Horizontal or Alignment.Vertical, depending on the selector
    public final Object alignment;

    public final FlingBehavior flingBehavior;

    public final boolean userScrollEnabled;

    public final OverscrollEffect overscrollEffect;

    public final Function1 content;

    /**
     * A stored mask that is passed to the helper before the composer. It is separate from the mask
     * invoke receives as its second argument.
     */
    public final int changedFlags;

    /**
     * The second stored int, passed immediately after changedFlags.
     */
    public final int defaultFlags;

    // Constructor
    public LazyListComposable(Modifier modifier, LazyListState lazyListState, PaddingValues paddingValues, boolean z7, Object obj, Object obj2, FlingBehavior flingBehavior, boolean z8, OverscrollEffect overscrollEffect, Function1 function1, int i, int i8, int i9) {
        // The last int parameter is the selector, and the two before it become changedFlags and
        // defaultFlags, in that order.
        this.selector = i9;
        this.modifier = modifier;
        this.state = lazyListState;
        this.contentPadding = paddingValues;
        this.reverseLayout = z7;
        this.arrangement = obj;
        this.alignment = obj2;
        this.flingBehavior = flingBehavior;
        this.userScrollEnabled = z8;
        this.overscrollEffect = overscrollEffect;
        this.content = function1;
        this.changedFlags = i;
        this.defaultFlags = i8;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.selector;
        Modifier modifier = this.modifier;
        LazyListState state = this.state;
        PaddingValues paddingValues = this.contentPadding;
        boolean reverseLayout = this.reverseLayout;
        FlingBehavior flingBehavior = this.flingBehavior;
        boolean userScrollEnabled = this.userScrollEnabled;
        OverscrollEffect overscrollEffect = this.overscrollEffect;
        Function1 function1 = this.content;
        int changedFlags = this.changedFlags;
        int defaultFlags = this.defaultFlags;

        // Arrangement and alignment are cast inside each branch. A selector that does not match
        // the axis of the stored objects therefore throws ClassCastException when invoked, not
        // when constructed.
        switch (i) {
            case 0:
                Arrangement.Vertical verticalArrangement = (Arrangement.Vertical) this.arrangement;
                Alignment.Horizontal horizontalAlignment = (Alignment.Horizontal) this.alignment;
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // Arguments follow stored field order, then the call-time composer and mask.
                return LazyDslKt.b(modifier, state, paddingValues, reverseLayout, verticalArrangement, horizontalAlignment, flingBehavior, userScrollEnabled, overscrollEffect, function1, changedFlags, defaultFlags, composer, intValue);
            default:
                Arrangement.Horizontal horizontalArrangement = (Arrangement.Horizontal) this.arrangement;
                Alignment.Vertical verticalAlignment = (Alignment.Vertical) this.alignment;
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                return LazyDslKt.f(modifier, state, paddingValues, reverseLayout, horizontalArrangement, verticalAlignment, flingBehavior, userScrollEnabled, overscrollEffect, function1, changedFlags, defaultFlags, composer2, intValue2);
        }
    }
}
