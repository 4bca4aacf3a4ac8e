/*
 * Maps each AnnotatedString.Range it receives through the captured TextLinkStyles. It uses the
 * Material TextKt helper for variant 0 and the Material3 one for any other value.
 */
package unnamed;

import androidx.compose.material.TextKt;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextLinkStyles;

import kotlin.jvm.functions.Function1;

public final class TextLinkStyleMapper
implements Function1 {
    private final int variant;
    private final TextLinkStyles styles;

    public TextLinkStyleMapper(TextLinkStyles textLinkStyles, int n) {
        this.variant = n;
        this.styles = textLinkStyles;
    }

    @Override
    public final Object invoke(Object object) {
        // The cast runs before the switch, so an argument that is not an AnnotatedString.Range
        // throws ClassCastException on every variant.
        AnnotatedString.Range range = (AnnotatedString.Range)object;
        switch (this.variant) {
            case 0: {
                return TextKt.f(this.styles, range);
            }
            default: {
                return androidx.compose.material3.TextKt.a(this.styles, range);
            }
        }
    }
}
