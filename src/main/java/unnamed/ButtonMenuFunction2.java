/*
 * Stores the full argument list for one of two composable calls, ButtonKt.e or MenuKt.x, and
 * replays it when invoked with a Composer and an Integer. Each constructor fixes kind and fills
 * the shared fields in its own layout, so one field can hold different types depending on kind.
 * invoke reads kind, casts the fields back to the types that kind's constructor accepted, and
 * forwards them. The stored bit masks and the two invoke arguments follow them.
 */
package unnamed;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material.ButtonColors;
import androidx.compose.material.ButtonElevation;
import androidx.compose.material.ButtonKt;
import androidx.compose.material3.MenuItemColors;
import androidx.compose.material3.MenuKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ButtonMenuFunction2 implements Function2 {
    /**
     * Selects the target in invoke. The menu constructor sets 1 and the button constructor sets 0,
     * and invoke treats any non-zero value as the menu case.
     */
    public final int kind;

    public final Function0 onClick;
    public final Modifier modifier;
    public final boolean enabled;
    public final MutableInteractionSource interactionSource;
    /**
     * Holds a Function2 when kind is 1 and a ButtonElevation when kind is 0. borderOrContent,
     * colorsOrContent and menuColors are shared the same way, so a non-null value stored for one
     * kind and cast for the other throws ClassCastException.
     */
    public final Object elevationOrContent;
    public final Shape shape;
    public final Object borderOrContent;
    public final Object colorsOrContent;
    public final PaddingValues padding;
    /**
     * Holds MenuItemColors when kind is 1, but the Function3 content lambda when kind is 0.
     */
    public final Object menuColors;
    /**
     * changedBits and defaultBits are passed unchanged to whichever target runs, always just
     * before the two invoke arguments.
     */
    public final int changedBits;
    public final int defaultBits;

    /**
     * Menu-item layout: the three Function2 arguments go into elevationOrContent, borderOrContent
     * and colorsOrContent, and MenuItemColors goes into menuColors.
     */
    public ButtonMenuFunction2(Function0 onClick, Function2 elevationOrContent, Shape shape, Modifier modifier, Function2 borderOrContent, Function2 colorsOrContent, boolean enabled, MenuItemColors menuItemColors, PaddingValues paddingValues, MutableInteractionSource mutableInteractionSource, int changedBits, int defaultBits) {
        this.kind = 1;
        this.onClick = onClick;
        this.elevationOrContent = elevationOrContent;
        this.shape = shape;
        this.modifier = modifier;
        this.borderOrContent = borderOrContent;
        this.colorsOrContent = colorsOrContent;
        this.enabled = enabled;
        this.menuColors = menuItemColors;
        this.padding = paddingValues;
        this.interactionSource = mutableInteractionSource;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    /**
     * Button layout: elevation, border and colors keep their own slots, and the content lambda
     * goes into menuColors, which invoke casts back to Function3 when kind is 0.
     */
    public ButtonMenuFunction2(Function0 onClick, Modifier modifier, boolean enabled, MutableInteractionSource interactionSource, ButtonElevation elevation, Shape shape, BorderStroke border, ButtonColors colors, PaddingValues paddingValues, Function3 content, int changedBits, int defaultBits) {
        this.kind = 0;
        this.onClick = onClick;
        this.modifier = modifier;
        this.enabled = enabled;
        this.interactionSource = interactionSource;
        this.elevationOrContent = elevation;
        this.shape = shape;
        this.borderOrContent = border;
        this.colorsOrContent = colors;
        this.padding = paddingValues;
        this.menuColors = content;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Object result;
        int kind = this.kind;
        // The two targets take their arguments in different orders. The menu call takes the
        // Function2 slots around shape and modifier and puts interactionSource after padding. The
        // button call takes modifier, enabled and interactionSource right after onClick.
        if (kind != 0) {
            result = MenuKt.x(this.onClick, (Function2)this.elevationOrContent, this.shape, this.modifier, (Function2)this.borderOrContent, (Function2)this.colorsOrContent, this.enabled, (MenuItemColors)this.menuColors, this.padding, this.interactionSource, this.changedBits, this.defaultBits, (Composer)composer, (Integer)changed);
        } else {
            result = ButtonKt.e(this.onClick, this.modifier, this.enabled, this.interactionSource, (ButtonElevation)this.elevationOrContent, this.shape, (BorderStroke)this.borderOrContent, (ButtonColors)this.colorsOrContent, this.padding, (Function3)this.menuColors, this.changedBits, this.defaultBits, (Composer)composer, (Integer)changed);
        }
        return result;
    }
}
