/*
 * Stores a modifier, a spacing value, a content function and two int values. When called with a
 * Composer and an Integer, it forwards them unchanged to SegmentedButtonKt.l for kind 0 or to
 * SegmentedButtonKt.n otherwise.
 */
package unnamed;

import androidx.compose.material3.SegmentedButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class SegmentedButtonLambda implements Function2 {
    public final int kind;
    public final Modifier modifier;
    public final float space;
    public final Function3 content;
    /**
     * changed and defaults are captured at construction and passed as they are, separately from
     * the Integer supplied at invoke time.
     */
    public final int changed;
    public final int defaults;

    public SegmentedButtonLambda(final Modifier modifier, final float space, final Function3 content, final int changed, final int defaults, final int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.space = space;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        switch (this.kind) {
            default: {
                // The Integer argument follows all captured values as the last parameter.
                return SegmentedButtonKt.n(this.modifier, this.space, this.content, this.changed, this.defaults, (Composer)o, ((Integer)o2).intValue());
            }
            case 0: {
                return SegmentedButtonKt.l(this.modifier, this.space, this.content, this.changed, this.defaults, (Composer)o, ((Integer)o2).intValue());
            }
        }
    }
}
