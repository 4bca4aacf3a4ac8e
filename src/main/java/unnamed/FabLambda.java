/*
 * Captures a full set of floating action button arguments and replays them into one of four
 * FloatingActionButtonKt functions when invoked as a Function2 with a Composer and an Integer. The
 * captured set is click action, modifier, shape, two colors, elevation, interaction source,
 * content, and the caller's changed and defaults masks. kind, fixed at construction, picks the
 * target: 0, 1 or 2 each select their own function, and any other value selects the last. Every
 * branch forwards the stored fields in the same order, then appends the composer and the changed
 * value given at invoke time.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.FloatingActionButtonElevation;
import androidx.compose.material3.FloatingActionButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class FabLambda implements Function2 {
    public final int kind;
    public final Function0 onClick;
    public final Modifier modifier;
    public final Shape shape;
    /**
     * Colors are held as packed long values and passed through unchanged.
     */
    public final long containerColor;
    public final long contentColor;
    public final FloatingActionButtonElevation elevation;
    public final MutableInteractionSource interactionSource;
    public final Function3 content;
    /**
     * changed and defaults are the masks captured at construction. They are forwarded alongside
     * the int passed to invoke, not replaced by it.
     */
    public final int changed;
    public final int defaults;

    public FabLambda(Function0 onClick, Modifier modifier, Shape shape, long containerColor, long contentColor,
            FloatingActionButtonElevation elevation, MutableInteractionSource interactionSource, Function3 content,
            int changed, int defaults, int kind) {
        this.kind = kind;
        this.onClick = onClick;
        this.modifier = modifier;
        this.shape = shape;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.elevation = elevation;
        this.interactionSource = interactionSource;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Any kind outside 0 to 2, negatives included, takes the default branch to
        // FloatingActionButtonKt.C.
        switch (kind) {
            case 0:
                {
                    Composer composer = (Composer) composerArg;
                    // changedArg must be a non-null Integer, otherwise unboxing throws.
                    int updatedChanged = (Integer) changedArg;
                    return FloatingActionButtonKt.j(onClick, modifier, shape, containerColor, contentColor, elevation,
                            interactionSource, content, changed, defaults, composer, updatedChanged);
                }
            case 1:
                {
                    Composer composer = (Composer) composerArg;
                    int updatedChanged = (Integer) changedArg;
                    return FloatingActionButtonKt.q(onClick, modifier, shape, containerColor, contentColor, elevation,
                            interactionSource, content, changed, defaults, composer, updatedChanged);
                }
            case 2:
                {
                    Composer composer = (Composer) composerArg;
                    int updatedChanged = (Integer) changedArg;
                    return FloatingActionButtonKt.a(onClick, modifier, shape, containerColor, contentColor, elevation,
                            interactionSource, content, changed, defaults, composer, updatedChanged);
                }
            default:
                {
                    Composer composer = (Composer) composerArg;
                    int updatedChanged = (Integer) changedArg;
                    return FloatingActionButtonKt.C(onClick, modifier, shape, containerColor, contentColor, elevation,
                            interactionSource, content, changed, defaults, composer, updatedChanged);
                }
        }
    }
}
