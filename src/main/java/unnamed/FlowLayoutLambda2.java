/*
 * Captures the arguments of a flow layout call and replays them when invoked with a Composer and a
 * boxed int. The two constructors take the same values but differ in arrangement order and
 * alignment type: the first sets kind 0 and stores an Alignment.Horizontal, the second sets kind 1
 * and stores an Alignment.Vertical. invoke relies on that pairing to cast the shared alignment
 * field back and to pick which FlowLayoutKt method receives the arguments.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.FlowLayoutKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Composable lambda for a flow layout; the constructor used selects column or row.
 */
public final class FlowLayoutLambda2 implements Function2 {
    public final int kind;
    public final Modifier modifier;
    public final Arrangement.Horizontal horizontal;
    public final Arrangement.Vertical vertical;
    /**
     * Typed Object because it holds either alignment type; only the kind set by the same
     * constructor tells which, so the two must stay paired.
     */
    public final Object alignment;
    public final int itemSpacing;
    public final int lineSpacing;
    public final Function3 content;
    public final int changedBits;
    public final int defaultBits;

    /**
     * Kind 0: the vertical arrangement comes before the horizontal one here, matching the order
     * passed to FlowLayoutKt.h.
     */
    public FlowLayoutLambda2(Modifier modifier, Arrangement.Vertical vertical, Arrangement.Horizontal horizontal, Alignment.Horizontal alignment, int itemSpacing, int lineSpacing, Function3 content, int changedBits, int defaultBits) {
        this.kind = 0;
        this.modifier = modifier;
        this.vertical = vertical;
        this.horizontal = horizontal;
        this.alignment = alignment;
        this.itemSpacing = itemSpacing;
        this.lineSpacing = lineSpacing;
        this.content = content;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    /**
     * Kind 1: horizontal arrangement first, matching the order passed to FlowLayoutKt.g.
     */
    public FlowLayoutLambda2(Modifier modifier, Arrangement.Horizontal horizontal, Arrangement.Vertical vertical, Alignment.Vertical alignment, int itemSpacing, int lineSpacing, Function3 content, int changedBits, int defaultBits) {
        this.kind = 1;
        this.modifier = modifier;
        this.horizontal = horizontal;
        this.vertical = vertical;
        this.alignment = alignment;
        this.itemSpacing = itemSpacing;
        this.lineSpacing = lineSpacing;
        this.content = content;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (kind) {
            case 0:
                Alignment.Horizontal it = (Alignment.Horizontal) this.alignment;
                Composer it2 = (Composer) composer;
                int i = ((Integer) changed).intValue();
                return FlowLayoutKt.h(this.modifier, this.vertical, this.horizontal, it, this.itemSpacing, this.lineSpacing, this.content, this.changedBits, this.defaultBits, it2, i);
            default:
                // Reached for any kind but 0; since only the two constructors set kind, here it is
                // always 1.
                Alignment.Vertical it3 = (Alignment.Vertical) this.alignment;
                Composer it4 = (Composer) composer;
                int i2 = ((Integer) changed).intValue();
                return FlowLayoutKt.g(this.modifier, this.horizontal, this.vertical, it3, this.itemSpacing, this.lineSpacing, this.content, this.changedBits, this.defaultBits, it4, i2);
        }
    }
}
