/*
 * Captures the full set of text field decoration settings and replays them as a function of a
 * Composer and a changed flag. The mode chooses between the Material 3 outlined defaults and the
 * older Material defaults. The defaults object and the colors are stored untyped so that one class
 * can hold either library's types. Mode 0 casts them to the Material 3 classes, and any other mode
 * casts them to the androidx.compose.material classes.
 */
package unnamed;

import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.material.TextFieldDefaults;
import androidx.compose.material3.OutlinedTextFieldDefaults;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function2;

public final class TextFieldDefaultsLambda3 implements Function2 {
    public final int mode;
    public final Object defaults;
    public final boolean enabled;
    public final boolean readOnly;
    public final InteractionSource interactionSource;
    /**
     * Must be the TextFieldColors class from the same library as defaults; otherwise the cast in
     * invoke throws ClassCastException.
     */
    public final Object colors;
    public final Shape shape;
    public final float horizontalPadding;
    public final float verticalPadding;
    /**
     * minLines and maxLines are forwarded as they are, with no check here that minLines does not
     * exceed maxLines.
     */
    public final int minLines;
    public final int maxLines;

    public TextFieldDefaultsLambda3(Object defaults, boolean enabled, boolean readOnly, InteractionSource interactionSource, Object colors, Shape shape, float horizontalPadding, float verticalPadding, int minLines, int maxLines, int mode) {
        this.mode = mode;
        this.defaults = defaults;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.interactionSource = interactionSource;
        this.colors = colors;
        this.shape = shape;
        this.horizontalPadding = horizontalPadding;
        this.verticalPadding = verticalPadding;
        this.minLines = minLines;
        this.maxLines = maxLines;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        // Both branches pass the ten stored values in the same order, followed by the Composer and
        // the flag. Only the library differs, and with it the types of defaults and colors.
        switch (this.mode) {
            case 0:
                OutlinedTextFieldDefaults outlinedTextFieldDefaults = (OutlinedTextFieldDefaults) this.defaults;
                TextFieldColors textFieldColors = (TextFieldColors) this.colors;
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                return OutlinedTextFieldDefaults.d(outlinedTextFieldDefaults, this.enabled, this.readOnly, this.interactionSource, textFieldColors, this.shape, this.horizontalPadding, this.verticalPadding, this.minLines, this.maxLines, composer, changed);
            default:
                TextFieldDefaults textFieldDefaults = (TextFieldDefaults) this.defaults;
                androidx.compose.material.TextFieldColors textFieldColors2 = (androidx.compose.material.TextFieldColors) this.colors;
                Composer composer2 = (Composer) p1;
                int changed2 = (Integer) p2;
                return TextFieldDefaults.d(textFieldDefaults, this.enabled, this.readOnly, this.interactionSource, textFieldColors2, this.shape, this.horizontalPadding, this.verticalPadding, this.minLines, this.maxLines, composer2, changed2);
        }
    }
}
