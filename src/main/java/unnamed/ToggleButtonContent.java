/*
 * Stores the arguments of a Material icon toggle button call or a lazy list call and replays them
 * when Compose invokes it with a Composer and an int. The two families share five Object fields
 * and three typed fields, so what a field means depends on kind and on the constructor that set
 * it. invoke casts each field back to the type that constructor accepted. The two button
 * constructors fix kind, while the lazy list constructor takes kind from its caller.
 */
package unnamed;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.IconToggleButtonColors;
import androidx.compose.material3.IconToggleButtonShapes;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Composable content for icon toggle buttons (kinds 0, 1) and lazy lists (kinds 2, 3).
public final class ToggleButtonContent implements Function2 {
    /**
     * 0 calls IconButtonKt.x with IconToggleButtonShapes, 1 calls IconButtonKt.w with a plain
     * Shape, 2 calls LazyDslKt.e with a vertical arrangement and horizontal alignment, and any
     * other value calls LazyDslKt.c with the horizontal and vertical pair.
     */
    public final int kind;
    public final Modifier modifier;
    /**
     * IconToggleButtonShapes for kind 0, Shape for kind 1, and LazyListState for the lazy list
     * kinds.
     */
    public final Object shapeOrState;
    /**
     * IconToggleButtonColors for the button kinds and PaddingValues for the lazy list kinds.
     */
    public final Object colorsOrPadding;
    /**
     * For lazy list kinds this field holds reverseLayout, and enabled holds userScrollEnabled.
     */
    public final boolean checked;
    public final Object borderOrArrangement;
    public final Object interactionOrAlignment;
    /**
     * A Function2 content lambda for buttons and a FlingBehavior for lazy lists; the list's item
     * content is stored in onCheckedChange instead.
     */
    public final Object contentOrFling;
    public final boolean enabled;
    public final Function1 onCheckedChange;
    public final int changed;
    public final int defaultFlags;

    public ToggleButtonContent(boolean checked, Function1 onCheckedChange, IconToggleButtonShapes shapes, Modifier modifier,
            boolean enabled, IconToggleButtonColors colors, BorderStroke border, MutableInteractionSource interactionSource,
            Function2 content, int changed, int defaultFlags) {
        this.kind = 0;
        this.checked = checked;
        this.onCheckedChange = onCheckedChange;
        this.shapeOrState = shapes;
        this.modifier = modifier;
        this.enabled = enabled;
        this.colorsOrPadding = colors;
        this.borderOrArrangement = border;
        this.interactionOrAlignment = interactionSource;
        this.contentOrFling = content;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                {
                    IconToggleButtonShapes shapes = (IconToggleButtonShapes) this.shapeOrState;
                    IconToggleButtonColors colors = (IconToggleButtonColors) this.colorsOrPadding;
                    BorderStroke border = (BorderStroke) this.borderOrArrangement;
                    MutableInteractionSource interactionSource = (MutableInteractionSource) this.interactionOrAlignment;
                    Function2 content = (Function2) this.contentOrFling;
                    Composer composer = (Composer) obj;
                    int intValue = (Integer) obj2;
                    // Kind 0 passes shapes third, before modifier, while kind 1 below passes
                    // modifier and enabled before its shape, so the two argument lists are not
                    // interchangeable.
                    return IconButtonKt.x(this.checked, this.onCheckedChange, shapes, this.modifier, this.enabled, colors,
                            border, interactionSource, content, this.changed, this.defaultFlags, composer, intValue);
                }
            case 1:
                {
                    Shape shape = (Shape) this.shapeOrState;
                    IconToggleButtonColors colors = (IconToggleButtonColors) this.colorsOrPadding;
                    BorderStroke border = (BorderStroke) this.borderOrArrangement;
                    MutableInteractionSource interactionSource = (MutableInteractionSource) this.interactionOrAlignment;
                    Function2 content = (Function2) this.contentOrFling;
                    Composer composer = (Composer) obj;
                    int intValue = (Integer) obj2;
                    return IconButtonKt.w(this.checked, this.onCheckedChange, this.modifier, this.enabled, shape, colors,
                            border, interactionSource, content, this.changed, this.defaultFlags, composer, intValue);
                }
            case 2:
                {
                    LazyListState state = (LazyListState) this.shapeOrState;
                    PaddingValues contentPadding = (PaddingValues) this.colorsOrPadding;
                    Arrangement.Vertical arrangement = (Arrangement.Vertical) this.borderOrArrangement;
                    Alignment.Horizontal alignment = (Alignment.Horizontal) this.interactionOrAlignment;
                    FlingBehavior flingBehavior = (FlingBehavior) this.contentOrFling;
                    Composer composer = (Composer) obj;
                    int intValue = (Integer) obj2;
                    // The two boolean fields go out as reverseLayout and userScrollEnabled, and
                    // onCheckedChange goes out as the list content lambda.
                    return LazyDslKt.e(this.modifier, state, contentPadding, this.checked, arrangement, alignment,
                            flingBehavior, this.enabled, this.onCheckedChange, this.changed, this.defaultFlags, composer, intValue);
                }
            default:
                {
                    LazyListState state = (LazyListState) this.shapeOrState;
                    PaddingValues contentPadding = (PaddingValues) this.colorsOrPadding;
                    Arrangement.Horizontal arrangement = (Arrangement.Horizontal) this.borderOrArrangement;
                    Alignment.Vertical alignment = (Alignment.Vertical) this.interactionOrAlignment;
                    FlingBehavior flingBehavior = (FlingBehavior) this.contentOrFling;
                    Composer composer = (Composer) obj;
                    int intValue = (Integer) obj2;
                    return LazyDslKt.c(this.modifier, state, contentPadding, this.checked, arrangement, alignment,
                            flingBehavior, this.enabled, this.onCheckedChange, this.changed, this.defaultFlags, composer, intValue);
                }
        }
    }

    /**
     * Lazy list form: arrangement and alignment arrive untyped, so kind 2 needs a vertical
     * arrangement with a horizontal alignment, and any other list kind needs the horizontal and
     * vertical pair, or the casts in invoke throw ClassCastException. Passing 0 or 1 here would
     * send list values into the button branches.
     */
    public ToggleButtonContent(Modifier modifier, LazyListState state, PaddingValues contentPadding, boolean reverseLayout,
            Object arrangement, Object alignment, FlingBehavior flingBehavior, boolean userScrollEnabled, Function1 content,
            int changed, int defaultFlags, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.shapeOrState = state;
        this.colorsOrPadding = contentPadding;
        this.checked = reverseLayout;
        this.borderOrArrangement = arrangement;
        this.interactionOrAlignment = alignment;
        this.contentOrFling = flingBehavior;
        this.enabled = userScrollEnabled;
        this.onCheckedChange = content;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Kind 1 form: takes one Shape instead of IconToggleButtonShapes and stores it in the same
     * shared field.
     */
    public ToggleButtonContent(boolean checked, Function1 onCheckedChange, Modifier modifier, boolean enabled, Shape shape,
            IconToggleButtonColors colors, BorderStroke border, MutableInteractionSource interactionSource, Function2 content,
            int changed, int defaultFlags) {
        this.kind = 1;
        this.checked = checked;
        this.onCheckedChange = onCheckedChange;
        this.modifier = modifier;
        this.enabled = enabled;
        this.shapeOrState = shape;
        this.colorsOrPadding = colors;
        this.borderOrArrangement = border;
        this.interactionOrAlignment = interactionSource;
        this.contentOrFling = content;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }
}
