/*
 * Captures the full argument list of a contextual flow row or flow column and replays it into
 * ContextualFlowLayoutKt when invoked with a Composer and an int. The row constructor sets
 * selector 0 and the column constructor sets 1. Both store the arrangements, alignment and
 * overflow in shared fields whose concrete types differ by layout. invoke casts those fields back
 * and orders the two arrangements so each target gets them in its own parameter order.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ContextualFlowColumnOverflow;
import androidx.compose.foundation.layout.ContextualFlowLayoutKt;
import androidx.compose.foundation.layout.ContextualFlowRowOverflow;
import androidx.compose.foundation.layout.FlowLayoutOverflow;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

public final class ContextualFlowLayoutContent implements Function2 {
    public final int selector;
    public final int itemCount;
    public final Modifier modifier;
    public final Arrangement.Horizontal horizontalArrangement;
    public final Arrangement.Vertical verticalArrangement;
    // Alignment.Vertical for rows, Alignment.Horizontal for columns
    public final Object itemAlignment;
    public final int maxItemsInEachLine;
    public final int maxLines;
    /**
     * Holds a ContextualFlowRowOverflow when selector is 0 and a ContextualFlowColumnOverflow when
     * it is 1. invoke casts it on that basis, so the two must not be mixed.
     */
    public final FlowLayoutOverflow overflow;
    public final Function4 content;
    public final int changed;
    public final int defaultMask;

    /**
     * Row form. Arguments arrive horizontal arrangement first, the same order in which invoke
     * forwards them for selector 0.
     */
    public ContextualFlowLayoutContent(int itemCount, Modifier modifier, Arrangement.Horizontal horizontal, Arrangement.Vertical vertical, Alignment.Vertical verticalAlignment, int maxItemsInEachLine, int maxLines, ContextualFlowRowOverflow contextualFlowRowOverflow, Function4 content, int changed, int defaultMask) {
        this.selector = 0;
        this.itemCount = itemCount;
        this.modifier = modifier;
        this.horizontalArrangement = horizontal;
        this.verticalArrangement = vertical;
        this.itemAlignment = verticalAlignment;
        this.maxItemsInEachLine = maxItemsInEachLine;
        this.maxLines = maxLines;
        this.overflow = contextualFlowRowOverflow;
        this.content = content;
        this.changed = changed;
        this.defaultMask = defaultMask;
    }

    /**
     * Column form. Arguments arrive vertical arrangement first; the fields are the same as the row
     * form, and only the stored alignment and overflow types change.
     */
    public ContextualFlowLayoutContent(int itemCount, Modifier modifier, Arrangement.Vertical vertical, Arrangement.Horizontal horizontal, Alignment.Horizontal horizontalAlignment, int maxItemsInEachLine, int maxLines, ContextualFlowColumnOverflow contextualFlowColumnOverflow, Function4 content, int changed, int defaultMask) {
        this.selector = 1;
        this.itemCount = itemCount;
        this.modifier = modifier;
        this.verticalArrangement = vertical;
        this.horizontalArrangement = horizontal;
        this.itemAlignment = horizontalAlignment;
        this.maxItemsInEachLine = maxItemsInEachLine;
        this.maxLines = maxLines;
        this.overflow = contextualFlowColumnOverflow;
        this.content = content;
        this.changed = changed;
        this.defaultMask = defaultMask;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        // For example, a column built for 3 items forwards verticalArrangement before
        // horizontalArrangement and casts itemAlignment to Alignment.Horizontal.
        switch (this.selector) {
            case 0:
                return ContextualFlowLayoutKt.a(this.itemCount, this.modifier, this.horizontalArrangement, this.verticalArrangement, (Alignment.Vertical) this.itemAlignment, this.maxItemsInEachLine, this.maxLines, (ContextualFlowRowOverflow) this.overflow, this.content, this.changed, this.defaultMask, (Composer) composerObject, ((Integer) changedObject).intValue());
            default:
                return ContextualFlowLayoutKt.d(this.itemCount, this.modifier, this.verticalArrangement, this.horizontalArrangement, (Alignment.Horizontal) this.itemAlignment, this.maxItemsInEachLine, this.maxLines, (ContextualFlowColumnOverflow) this.overflow, this.content, this.changed, this.defaultMask, (Composer) composerObject, ((Integer) changedObject).intValue());
        }
    }
}
