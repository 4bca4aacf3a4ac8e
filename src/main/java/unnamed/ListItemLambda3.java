/*
 * Replays a composable call with a captured spacing, Modifier, content and the changed and
 * defaults masks. The two constructors differ only in the order of their first two parameters, and
 * that order alone fixes kind. (float, Modifier) gives kind 0, which routes to ListItemKt.e;
 * (Modifier, float) gives kind 1, which routes to TimePickerKt.y. Both targets get the same
 * argument order, followed by the composer and the changed value passed to invoke.
 */
package unnamed;

import androidx.compose.material.ListItemKt;
import androidx.compose.material3.TimePickerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

public final class ListItemLambda3 implements Function2 {
    public final int kind;
    public final float spacing;
    public final Modifier modifier;
    public final Function2 content;
    public final int changed;
    public final int defaults;

    /**
     * Kind 0 constructor. Swapping the first two arguments at a call site selects the other
     * constructor and therefore the other target.
     */
    public ListItemLambda3(float spacing, Modifier modifier, Function2 content, int changed, int defaults) {
        kind = 0;
        this.spacing = spacing;
        this.modifier = modifier;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (kind) {
            case 0:
                {
                    Composer composer = (Composer) composerArg;
                    int updatedChanged = (Integer) changedArg;
                    return ListItemKt.e(spacing, modifier, content, changed, defaults, composer, updatedChanged);
                }
            default:
                {
                    Composer composer = (Composer) composerArg;
                    int updatedChanged = (Integer) changedArg;
                    return TimePickerKt.y(spacing, modifier, content, changed, defaults, composer, updatedChanged);
                }
        }
    }

    /**
     * Kind 1 constructor, whose instances take the default branch in invoke.
     */
    public ListItemLambda3(Modifier modifier, float spacing, Function2 content, int changed, int defaults) {
        kind = 1;
        this.modifier = modifier;
        this.spacing = spacing;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }
}
