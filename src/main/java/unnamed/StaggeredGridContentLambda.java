/*
 * Captures every argument of a lazy staggered grid call so the grid can be re-invoked later as a
 * function of the composer and an int. Kind 0 is set by the constructor that takes a horizontal
 * arrangement and calls LazyStaggeredGridDslKt.c. Kind 1 is set by the constructor that takes a
 * vertical arrangement and calls a. Both kinds share the same fields: arrangement is typed as
 * Object so it can hold either arrangement type, and the float spacing is passed before or after
 * it to follow each target's parameter order.
 */
package unnamed;

import androidx.compose.foundation.OverscrollEffect;
import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridDslKt;
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState;
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class StaggeredGridContentLambda implements Function2 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ StaggeredGridCells cells;
    public final /* synthetic */ Modifier modifier;
    public final /* synthetic */ LazyStaggeredGridState state;
    public final /* synthetic */ PaddingValues contentPadding;
    public final /* synthetic */ boolean reverseLayout;
    /**
     * Passed as a float to both targets; in kind 0 it comes before the arrangement and in kind 1
     * after it.
     */
    public final /* synthetic */ float itemSpacing;
    /**
     * Holds an Arrangement.Horizontal for kind 0 and an Arrangement.Vertical for kind 1. invoke
     * casts it to match, so the kind and the stored type must agree or the cast fails when the
     * grid is invoked.
     */
    public final /* synthetic */ Object arrangement;
    public final /* synthetic */ FlingBehavior flingBehavior;
    public final /* synthetic */ boolean userScrollEnabled;
    public final /* synthetic */ OverscrollEffect overscrollEffect;
    public final /* synthetic */ Function1 content;
    /**
     * changed, changed1 and defaults are forwarded unchanged in this order after the content
     * lambda, followed by the composer and the int that invoke receives.
     */
    public final /* synthetic */ int changed;
    public final /* synthetic */ int changed1;
    public final /* synthetic */ int defaults;

    /**
     * Sets kind 0; its parameter order (spacing first, then the horizontal arrangement) follows
     * target c.
     */
    public /* synthetic */ StaggeredGridContentLambda(StaggeredGridCells staggeredGridCells, Modifier modifier, LazyStaggeredGridState lazyStaggeredGridState, PaddingValues paddingValues, boolean z, float f, Arrangement.Horizontal horizontal, FlingBehavior flingBehavior, boolean z2, OverscrollEffect overscrollEffect, Function1 function1, int i, int i2, int i3) {
        this.kind = 0;
        this.cells = staggeredGridCells;
        this.modifier = modifier;
        this.state = lazyStaggeredGridState;
        this.contentPadding = paddingValues;
        this.reverseLayout = z;
        this.itemSpacing = f;
        this.arrangement = horizontal;
        this.flingBehavior = flingBehavior;
        this.userScrollEnabled = z2;
        this.overscrollEffect = overscrollEffect;
        this.content = function1;
        this.changed = i;
        this.changed1 = i2;
        this.defaults = i3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                // The eleven captured grid arguments go out in the order the constructor took
                // them, and the arrangement is cast back to its horizontal type.
                return LazyStaggeredGridDslKt.c(this.cells, this.modifier, this.state, this.contentPadding, this.reverseLayout, this.itemSpacing, (Arrangement.Horizontal) this.arrangement, this.flingBehavior, this.userScrollEnabled, this.overscrollEffect, this.content, this.changed, this.changed1, this.defaults, composer, intValue);
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = (Integer) obj2;
                return LazyStaggeredGridDslKt.a(this.cells, this.modifier, this.state, this.contentPadding, this.reverseLayout, (Arrangement.Vertical) this.arrangement, this.itemSpacing, this.flingBehavior, this.userScrollEnabled, this.overscrollEffect, this.content, this.changed, this.changed1, this.defaults, composer2, intValue2);
        }
    }

    /**
     * Sets kind 1; here the vertical arrangement comes before the spacing, following target a.
     * Because the two signatures differ in that order and in the arrangement type, Java overload
     * resolution selects the correct constructor from the argument types alone.
     */
    public /* synthetic */ StaggeredGridContentLambda(StaggeredGridCells staggeredGridCells, Modifier modifier, LazyStaggeredGridState lazyStaggeredGridState, PaddingValues paddingValues, boolean z, Arrangement.Vertical vertical, float f, FlingBehavior flingBehavior, boolean z2, OverscrollEffect overscrollEffect, Function1 function1, int i, int i2, int i3) {
        this.kind = 1;
        this.cells = staggeredGridCells;
        this.modifier = modifier;
        this.state = lazyStaggeredGridState;
        this.contentPadding = paddingValues;
        this.reverseLayout = z;
        this.arrangement = vertical;
        this.itemSpacing = f;
        this.flingBehavior = flingBehavior;
        this.userScrollEnabled = z2;
        this.overscrollEffect = overscrollEffect;
        this.content = function1;
        this.changed = i;
        this.changed1 = i2;
        this.defaults = i3;
    }
}
