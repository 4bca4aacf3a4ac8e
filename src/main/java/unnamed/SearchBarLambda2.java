/*
 * Replays one of two SearchBarKt functions with the fifteen values captured at construction,
 * appending the Composer and Integer passed to invoke. Each constructor sets kind to 0 or 1 and
 * stores its values in shared fields. Where the two calls need different types, a field is
 * declared Object and cast back in invoke, so its meaning depends on kind. Modifier, content,
 * shape, both heights, insets, the trailing Function3 and the three ints have the same type for
 * both kinds.
 */
package unnamed;

import androidx.compose.animation.core.Animatable;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material3.AppBarWithSearchColors;
import androidx.compose.material3.SearchBarColors;
import androidx.compose.material3.SearchBarKt;
import androidx.compose.material3.SearchBarScrollBehavior;
import androidx.compose.material3.SearchBarState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Restart lambda shared by two search bar composables; {@code kind} selects
 * the call made by {@link #invoke}.
 */
public final class SearchBarLambda2 implements Function2<Object, Object, Object> {
    /**
     * Only 0 selects the first call; 1, the other constructor's value, reaches the default branch.
     */
    public final int kind;
    /**
     * A SearchBarState for kind 0 and an Animatable for kind 1.
     */
    public final Object state;
    /**
     * For kind 0 this holds a Function2, not a float state; for kind 1 a MutableFloatState.
     */
    public final Object progress;
    /**
     * An AppBarWithSearchColors for kind 0 and a MutableState for kind 1.
     */
    public final Object value;
    /**
     * PaddingValues for kind 0 and another MutableState for kind 1.
     */
    public final Object padding;
    public final Modifier modifier;
    public final Function2 content;
    public final Shape shape;
    /**
     * Holds the SearchBarScrollBehavior for kind 0 and the SearchBarColors for kind 1; invoke
     * casts by kind, not by the field name.
     */
    public final Object colors;
    /**
     * Passed directly after the colors argument in both calls.
     */
    public final float minHeight;
    public final float maxHeight;
    public final WindowInsets insets;
    public final Function3 trailing;
    /**
     * The three ints follow the last captured object in both calls and come before the Composer
     * and Integer.
     */
    public final int changed;
    public final int changedFlags;
    public final int changedExtra;

    /**
     * Sets kind to 1; parameters are in the exact order the default branch passes them.
     */
    public SearchBarLambda2(Animatable state,
                            MutableFloatState progress,
                            MutableState value,
                            MutableState padding,
                            Modifier modifier,
                            Function2 content,
                            Shape shape,
                            SearchBarColors colors,
                            float minHeight,
                            float maxHeight,
                            WindowInsets insets,
                            Function3 trailing,
                            int changed,
                            int changedFlags,
                            int changedExtra) {
        this.kind = 1;
        this.state = state;
        this.progress = progress;
        this.value = value;
        this.padding = padding;
        this.modifier = modifier;
        this.content = content;
        this.shape = shape;
        this.colors = colors;
        this.minHeight = minHeight;
        this.maxHeight = maxHeight;
        this.insets = insets;
        this.trailing = trailing;
        this.changed = changed;
        this.changedFlags = changedFlags;
        this.changedExtra = changedExtra;
    }

    @Override
    public Object invoke(Object p0, Object p1) {
        // Both branches cast p0 to Composer and p1 to Integer; the other casts succeed only
        // because each constructor stores the matching types for its own kind.
        switch (kind) {
            case 0:
                // The argument order differs from the field order: content and modifier follow
                // state, and padding, insets and the scroll behavior come after the heights.
                return SearchBarKt.X(
                        (SearchBarState) state,
                        content,
                        modifier,
                        (Function2) progress,
                        trailing,
                        shape,
                        (AppBarWithSearchColors) value,
                        minHeight,
                        maxHeight,
                        (PaddingValues) padding,
                        insets,
                        (SearchBarScrollBehavior) colors,
                        changed,
                        changedFlags,
                        changedExtra,
                        (Composer) p0,
                        (Integer) p1);
            default:
                return SearchBarKt.c0(
                        (Animatable) state,
                        (MutableFloatState) progress,
                        (MutableState) value,
                        (MutableState) padding,
                        modifier,
                        content,
                        shape,
                        (SearchBarColors) colors,
                        minHeight,
                        maxHeight,
                        insets,
                        trailing,
                        changed,
                        changedFlags,
                        changedExtra,
                        (Composer) p0,
                        (Integer) p1);
        }
    }

    /**
     * Sets kind to 0; the parameter order matches the SearchBarKt.X call exactly, and the scroll
     * behavior is stored in colors.
     */
    public SearchBarLambda2(SearchBarState state,
                            Function2 content,
                            Modifier modifier,
                            Function2 progress,
                            Function3 trailing,
                            Shape shape,
                            AppBarWithSearchColors value,
                            float minHeight,
                            float maxHeight,
                            PaddingValues padding,
                            WindowInsets insets,
                            SearchBarScrollBehavior colors,
                            int changed,
                            int changedFlags,
                            int changedExtra) {
        this.kind = 0;
        this.state = state;
        this.content = content;
        this.modifier = modifier;
        this.progress = progress;
        this.trailing = trailing;
        this.shape = shape;
        this.value = value;
        this.minHeight = minHeight;
        this.maxHeight = maxHeight;
        this.padding = padding;
        this.insets = insets;
        this.colors = colors;
        this.changed = changed;
        this.changedFlags = changedFlags;
        this.changedExtra = changedExtra;
    }
}
