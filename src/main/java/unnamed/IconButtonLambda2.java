/*
 * Calls one of three icon button functions again with the exact arguments of an earlier call. All
 * nine captured values are passed in constructor order, followed by the composer and the int from
 * this invocation. The captured flags and the per-call int are separate values and are never
 * merged here.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.IconButtonColors;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.IconButtonShapes;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Restart body of an icon button variant; kind picks the variant.
public final class IconButtonLambda2 implements Function2 {
    /**
     * 0 and 1 pick the first two functions; any other value, negatives included, picks the third.
     */
    public final int kind;
    public final Function0 onClick;
    public final IconButtonShapes shapes;
    public final Modifier modifier;
    public final boolean enabled;
    public final IconButtonColors colors;
    public final MutableInteractionSource interactionSource;
    public final Function2 content;
    /**
     * Passed through unchanged beside defaultFlags; this class neither reads nor alters either
     * int.
     */
    public final int changedFlags;
    public final int defaultFlags;

    public IconButtonLambda2(Function0 onClick, IconButtonShapes shapes, Modifier modifier, boolean enabled, IconButtonColors colors, MutableInteractionSource interactionSource, Function2 content, int changedFlags, int defaultFlags, int kind) {
        this.kind = kind;
        this.onClick = onClick;
        this.shapes = shapes;
        this.modifier = modifier;
        this.enabled = enabled;
        this.colors = colors;
        this.interactionSource = interactionSource;
        this.content = content;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                // Argument order matters: onClick comes first and content seventh, then the two
                // captured ints, and only then the composer and the new int. Swapping the int
                // positions would still compile, so check the order when editing.
                return IconButtonKt.m(this.onClick, this.shapes, this.modifier, this.enabled, this.colors, this.interactionSource, this.content, this.changedFlags, this.defaultFlags, composer, intValue);
            case 1:
                Composer secondComposer = (Composer) composerArg;
                int secondIntValue = ((Integer) changedArg).intValue();
                return IconButtonKt.C(this.onClick, this.shapes, this.modifier, this.enabled, this.colors, this.interactionSource, this.content, this.changedFlags, this.defaultFlags, secondComposer, secondIntValue);
            default:
                Composer otherComposer = (Composer) composerArg;
                int otherIntValue = ((Integer) changedArg).intValue();
                return IconButtonKt.h(this.onClick, this.shapes, this.modifier, this.enabled, this.colors, this.interactionSource, this.content, this.changedFlags, this.defaultFlags, otherComposer, otherIntValue);
        }
    }
}
