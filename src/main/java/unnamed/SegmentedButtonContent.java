/*
 * Captures every argument of a segmented button call so it can be replayed later as a two-argument
 * function taking a Composer and an Integer. Kind 0 forwards to SegmentedButtonKt.k, treating the
 * scope as a multi-choice row and the callback as a Function1. Any other kind forwards to
 * SegmentedButtonKt.p, treating the scope as a single-choice row and the callback as a Function0.
 * In both branches the fourteen captured values keep the same order, and the two invoke arguments
 * are appended last.
 */
package unnamed;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material3.MultiChoiceSegmentedButtonRowScope;
import androidx.compose.material3.SegmentedButtonColors;
import androidx.compose.material3.SegmentedButtonKt;
import androidx.compose.material3.SingleChoiceSegmentedButtonRowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SegmentedButtonContent implements Function2 {
    public final int kind;
    public final int changed1;
    public final Shape shape;
    /**
     * Typed as the common Function supertype because the two kinds need callbacks of different
     * arity. invoke casts it to Function1 for kind 0 and to Function0 otherwise, so the stored
     * callback must match the kind or a ClassCastException is thrown.
     */
    public final Function onChange;
    public final SegmentedButtonColors colors;
    public final int defaults;
    public final MutableInteractionSource interactionSource;
    public final Modifier modifier;
    /**
     * Stored as a plain RowScope and narrowed in invoke; the object passed in must implement the
     * row scope type that its kind expects.
     */
    public final RowScope scope;
    public final Function2 label;
    public final int changed;
    public final Function2 icon;
    public final BorderStroke border;
    public final boolean checked;
    public final boolean enabled;

    /**
     * Takes the values in the same order in which they are later passed on, with kind last.
     * Nothing is checked here, so a mismatch between kind and the scope or callback surfaces only
     * when invoke runs.
     */
    public SegmentedButtonContent(RowScope rowScope, boolean checked, Function function, Shape shape, Modifier modifier, boolean enabled, SegmentedButtonColors segmentedButtonColors, BorderStroke borderStroke, MutableInteractionSource mutableInteractionSource, Function2 label, Function2 icon, int changed, int changed1, int defaults, int kind) {
        this.kind = kind;
        this.scope = rowScope;
        this.checked = checked;
        this.onChange = function;
        this.shape = shape;
        this.modifier = modifier;
        this.enabled = enabled;
        this.colors = segmentedButtonColors;
        this.border = borderStroke;
        this.interactionSource = mutableInteractionSource;
        this.label = label;
        this.icon = icon;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerArg;
                // The Integer is unboxed before the call is made, so a null second argument fails
                // with NullPointerException first.
                int intValue = ((Integer) changedArg).intValue();
                MultiChoiceSegmentedButtonRowScope multiChoiceSegmentedButtonRowScope = (MultiChoiceSegmentedButtonRowScope) this.scope;
                boolean checked = this.checked;
                Function1 onCheckedChange = (Function1) this.onChange;
                Shape shape = this.shape;
                Modifier modifier = this.modifier;
                boolean enabled = this.enabled;
                SegmentedButtonColors segmentedButtonColors = this.colors;
                BorderStroke borderStroke = this.border;
                MutableInteractionSource mutableInteractionSource = this.interactionSource;
                Function2 label = this.label;
                Function2 icon = this.icon;
                int changed = this.changed;
                int changed1 = this.changed1;
                int defaults = this.defaults;
                return SegmentedButtonKt.k(multiChoiceSegmentedButtonRowScope, checked, onCheckedChange, shape, modifier, enabled, segmentedButtonColors, borderStroke, mutableInteractionSource, label, icon, changed, changed1, defaults, composer, intValue);
            default:
                Composer composer2 = (Composer) composerArg;
                int intValue2 = ((Integer) changedArg).intValue();
                SingleChoiceSegmentedButtonRowScope singleChoiceSegmentedButtonRowScope = (SingleChoiceSegmentedButtonRowScope) this.scope;
                boolean checked2 = this.checked;
                Function0 onClick = (Function0) this.onChange;
                Shape shape2 = this.shape;
                Modifier modifier2 = this.modifier;
                boolean enabled2 = this.enabled;
                SegmentedButtonColors segmentedButtonColors2 = this.colors;
                BorderStroke borderStroke2 = this.border;
                MutableInteractionSource mutableInteractionSource2 = this.interactionSource;
                Function2 label2 = this.label;
                Function2 icon2 = this.icon;
                // changed, changed1 and defaults are passed through unchanged and in that order,
                // after label and icon and before the Composer.
                int changedSingle = this.changed;
                int changed1Single = this.changed1;
                int defaultsSingle = this.defaults;
                return SegmentedButtonKt.p(singleChoiceSegmentedButtonRowScope, checked2, onClick, shape2, modifier2, enabled2, segmentedButtonColors2, borderStroke2, mutableInteractionSource2, label2, icon2, changedSingle, changed1Single, defaultsSingle, composer2, intValue2);
        }
    }
}
