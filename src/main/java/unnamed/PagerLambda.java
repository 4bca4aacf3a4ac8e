/*
 * Captures every argument of a pager composable so it can be rerun later as a (Composer, Integer)
 * function. A single constructor fills all fields; id 0 then calls PagerKt.c with the alignment
 * cast to Alignment.Horizontal, and any other id calls PagerKt.a with it cast to
 * Alignment.Vertical. Both calls pass the same fields in the same order, followed by the three
 * stored ints, the composer and the unboxed int. The two branches therefore differ only in their
 * target and in the alignment's type.
 */
package unnamed;

import androidx.compose.foundation.gestures.TargetedFlingBehavior;
import androidx.compose.foundation.gestures.snapping.SnapPosition;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.pager.PageSize;
import androidx.compose.foundation.pager.PagerKt;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

public final class PagerLambda implements Function2 {

    // 0 = horizontal pager, otherwise vertical pager
    public final int id;

    /**
     * The targets take two int words before defaults, passed as changed then changed1; keeping
     * that order matters because both are plain ints.
     */
    public final int changed;

    public final int changed1;

    public final int defaults;

    /**
     * Passed right after pageSize in both calls. The constructor receives it fifth but assigns it
     * last, which does not change what is stored.
     */
    public final int beyondViewportPageCount;

    /**
     * Dp-style spacing passed on as a plain float.
     */
    public final float pageSpacing;

    public final PagerState state;

    public final Modifier modifier;

    public final PaddingValues contentPadding;

    public final PageSize pageSize;

    // Alignment.Horizontal or Alignment.Vertical depending on id
    public final Object alignment;

    public final TargetedFlingBehavior flingBehavior;

    public final boolean userScrollEnabled;

    public final boolean reverseLayout;

    /**
     * Optional per-page key function, forwarded as given.
     */
    public final Function1 key;

    public final NestedScrollConnection nestedScrollConnection;

    public final SnapPosition snapPosition;

    public final Function4 pageContent;

    /**
     * id is the last parameter. The alignment is accepted as any Object and is only checked by
     * invoke's cast, so its type must match the id: an object that implements only
     * Alignment.Vertical, stored with id 0, throws ClassCastException on the first invoke.
     */
    public PagerLambda(PagerState pagerState, Modifier modifier, PaddingValues paddingValues, PageSize pageSize, int beyondViewportPageCount, float pageSpacing, Object alignment, TargetedFlingBehavior targetedFlingBehavior, boolean userScrollEnabled, boolean reverseLayout, Function1 key, NestedScrollConnection nestedScrollConnection, SnapPosition snapPosition, Function4 function4, int changed, int changed1, int defaults, int id) {
        this.id = id;
        this.state = pagerState;
        this.modifier = modifier;
        this.contentPadding = paddingValues;
        this.pageSize = pageSize;
        this.pageSpacing = pageSpacing;
        this.alignment = alignment;
        this.flingBehavior = targetedFlingBehavior;
        this.userScrollEnabled = userScrollEnabled;
        this.reverseLayout = reverseLayout;
        this.key = key;
        this.nestedScrollConnection = nestedScrollConnection;
        this.snapPosition = snapPosition;
        this.pageContent = function4;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
        this.beyondViewportPageCount = beyondViewportPageCount;
    }

    /**
     * A null changedArg throws NullPointerException when unboxed. The locals in each branch only
     * copy field values, so the targets see exactly what the constructor stored.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.id) {
            case 0:
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                PagerState pagerState = this.state;
                Modifier modifier = this.modifier;
                PaddingValues paddingValues = this.contentPadding;
                PageSize pageSize = this.pageSize;
                int pageCount = this.beyondViewportPageCount;
                return PagerKt.c(pagerState, modifier, paddingValues, pageSize, pageCount, this.pageSpacing, (Alignment.Horizontal) this.alignment, this.flingBehavior, this.userScrollEnabled, this.reverseLayout, this.key, this.nestedScrollConnection, this.snapPosition, this.pageContent, this.changed, this.changed1, this.defaults, composer, intValue);
            // Every nonzero id, including a negative one, takes this branch.
            default:
                Composer composer2 = (Composer) composerArg;
                int intValue2 = ((Integer) changedArg).intValue();
                PagerState pagerState2 = this.state;
                PageSize pageSize2 = this.pageSize;
                Function1 keyFunction = this.key;
                NestedScrollConnection nestedScrollConnection = this.nestedScrollConnection;
                return PagerKt.a(pagerState2, this.modifier, this.contentPadding, pageSize2, this.beyondViewportPageCount, this.pageSpacing, (Alignment.Vertical) this.alignment, this.flingBehavior, this.userScrollEnabled, this.reverseLayout, keyFunction, nestedScrollConnection, this.snapPosition, this.pageContent, this.changed, this.changed1, this.defaults, composer2, intValue2);
        }
    }
}
