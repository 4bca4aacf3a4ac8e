/*
 * Packs the full argument list of a flow column or flow row call so Compose can rerun it later by
 * supplying only a Composer and an Integer. Two constructors set the id, 0 for the column and 1
 * for the row, and each takes its arguments in the order its target expects. invoke forwards every
 * stored value back in that same order. Alignment and overflow are stored under common supertypes
 * and cast back in invoke. This stays consistent because each constructor sets the id that matches
 * the types it stored.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.FlowColumnOverflow;
import androidx.compose.foundation.layout.FlowLayoutKt;
import androidx.compose.foundation.layout.FlowLayoutOverflow;
import androidx.compose.foundation.layout.FlowRowOverflow;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class FlowLayoutLambda implements Function2 {
    // 0 forwards to the flow column, anything else to the flow row
    public final int caseId;
    public final Modifier modifier;
    public final Arrangement.Horizontal horizontalArrangement;
    public final Arrangement.Vertical verticalArrangement;
    /**
     * Holds an Alignment.Horizontal for the column and an Alignment.Vertical for the row, so it is
     * typed Object and cast per id.
     */
    public final Object alignment;
    public final int maxItemsInMainAxis;
    public final int maxLines;
    /**
     * Typed as the shared overflow supertype; the cast in invoke recovers FlowColumnOverflow or
     * FlowRowOverflow.
     */
    public final FlowLayoutOverflow overflow;
    public final Function3 content;
    public final int changed;
    public final int defaultFlags;

    /**
     * The column constructor takes the vertical arrangement before the horizontal one, matching
     * the column call, yet both land in the same named fields as in the row constructor.
     */
    public FlowLayoutLambda(Modifier modifier, Arrangement.Vertical vertical, Arrangement.Horizontal horizontal, Alignment.Horizontal horizontal2, int i2, int i3, FlowColumnOverflow flowColumnOverflow, Function3 function3, int i4, int i5) {
        this.caseId = 0;
        this.modifier = modifier;
        this.verticalArrangement = vertical;
        this.horizontalArrangement = horizontal;
        this.alignment = horizontal2;
        this.maxItemsInMainAxis = i2;
        this.maxLines = i3;
        this.overflow = flowColumnOverflow;
        this.content = function3;
        this.changed = i4;
        this.defaultFlags = i5;
    }

    /**
     * The row constructor takes the horizontal arrangement first, then the vertical one, and sets
     * id 1 so invoke takes the row branch.
     */
    public FlowLayoutLambda(Modifier modifier, Arrangement.Horizontal horizontal, Arrangement.Vertical vertical, Alignment.Vertical vertical2, int i2, int i3, FlowRowOverflow flowRowOverflow, Function3 function3, int i4, int i5) {
        this.caseId = 1;
        this.modifier = modifier;
        this.horizontalArrangement = horizontal;
        this.verticalArrangement = vertical;
        this.alignment = vertical2;
        this.maxItemsInMainAxis = i2;
        this.maxLines = i3;
        this.overflow = flowRowOverflow;
        this.content = function3;
        this.changed = i4;
        this.defaultFlags = i5;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.caseId) {
            case 0:
                // The column call receives the vertical arrangement before the horizontal one, the
                // reverse of the row call below; each call's argument order must follow its own
                // target.
                return FlowLayoutKt.c(this.modifier, this.verticalArrangement, this.horizontalArrangement, (Alignment.Horizontal) this.alignment, this.maxItemsInMainAxis, this.maxLines, (FlowColumnOverflow) this.overflow, this.content, this.changed, this.defaultFlags, (Composer) obj, (Integer) obj2);
            default:
                return FlowLayoutKt.i(this.modifier, this.horizontalArrangement, this.verticalArrangement, (Alignment.Vertical) this.alignment, this.maxItemsInMainAxis, this.maxLines, (FlowRowOverflow) this.overflow, this.content, this.changed, this.defaultFlags, (Composer) obj, (Integer) obj2);
        }
    }
}
