/*
 * Stores every argument of a lazy staggered grid call and reissues that call through
 * LazyStaggeredGridDslKt when invoked with a Composer and an int. Each of the two constructors
 * fixes kind. Kind decides both how the untyped arrangement field is cast back and which library
 * entry point, f or b, receives the values. The relative order of spacing and arrangement in each
 * call matches the constructor that set that kind.
 */
package unnamed;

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

// Kind 0 uses a vertical arrangement, kind 1 a horizontal one.
public final class StaggeredGridContent implements Function2 {
    public final int kind;
    public final StaggeredGridCells cells;
    public final Modifier modifier;
    public final LazyStaggeredGridState state;
    public final PaddingValues contentPadding;
    public final boolean reverseLayout;
    /**
     * Passed before the arrangement in the horizontal call and after it in the vertical call.
     */
    public final float spacing;
    /**
     * Declared as Object so one field can hold either orientation; each constructor writes the
     * type that matches the kind it sets, so the cast in invoke agrees with kind.
     */
    public final Object arrangement;
    public final FlingBehavior flingBehavior;
    public final boolean userScrollEnabled;
    public final Function1 content;
    /**
     * changed and defaultFlags are forwarded unchanged to the library call, along with the int
     * passed to invoke.
     */
    public final int changed;
    public final int defaultFlags;

    /**
     * Horizontal form: sets kind 1, and its parameter list puts spacing before the
     * Arrangement.Horizontal.
     */
    public StaggeredGridContent(StaggeredGridCells cells, Modifier modifier, LazyStaggeredGridState state, PaddingValues contentPadding,
            boolean reverseLayout, float spacing, Arrangement.Horizontal arrangement, FlingBehavior flingBehavior,
            boolean userScrollEnabled, Function1 content, int changed, int defaultFlags) {
        this.kind = 1;
        this.cells = cells;
        this.modifier = modifier;
        this.state = state;
        this.contentPadding = contentPadding;
        this.reverseLayout = reverseLayout;
        this.spacing = spacing;
        this.arrangement = arrangement;
        this.flingBehavior = flingBehavior;
        this.userScrollEnabled = userScrollEnabled;
        this.content = content;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                {
                    Arrangement.Vertical verticalArrangement = (Arrangement.Vertical) this.arrangement;
                    Composer composer = (Composer) obj;
                    int intValue = (Integer) obj2;
                    // Vertical call: the arrangement comes before spacing here, the same order as
                    // in the kind-0 constructor.
                    return LazyStaggeredGridDslKt.f(this.cells, this.modifier, this.state, this.contentPadding, this.reverseLayout,
                            verticalArrangement, this.spacing, this.flingBehavior, this.userScrollEnabled, this.content,
                            this.changed, this.defaultFlags, composer, intValue);
                }
            default:
                {
                    Arrangement.Horizontal horizontalArrangement = (Arrangement.Horizontal) this.arrangement;
                    Composer composer = (Composer) obj;
                    int intValue = (Integer) obj2;
                    return LazyStaggeredGridDslKt.b(this.cells, this.modifier, this.state, this.contentPadding, this.reverseLayout,
                            this.spacing, horizontalArrangement, this.flingBehavior, this.userScrollEnabled, this.content,
                            this.changed, this.defaultFlags, composer, intValue);
                }
        }
    }

    /**
     * Vertical form: sets kind 0, with the Arrangement.Vertical placed ahead of spacing.
     */
    public StaggeredGridContent(StaggeredGridCells cells, Modifier modifier, LazyStaggeredGridState state, PaddingValues contentPadding,
            boolean reverseLayout, Arrangement.Vertical arrangement, float spacing, FlingBehavior flingBehavior,
            boolean userScrollEnabled, Function1 content, int changed, int defaultFlags) {
        this.kind = 0;
        this.cells = cells;
        this.modifier = modifier;
        this.state = state;
        this.contentPadding = contentPadding;
        this.reverseLayout = reverseLayout;
        this.arrangement = arrangement;
        this.spacing = spacing;
        this.flingBehavior = flingBehavior;
        this.userScrollEnabled = userScrollEnabled;
        this.content = content;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }
}
