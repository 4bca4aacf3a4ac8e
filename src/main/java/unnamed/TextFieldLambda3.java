/*
 * Holds a color, a TextStyle and a content function. When called with a Composer and an Integer,
 * it forwards them to TextFieldImplKt.a for kind 0, TextFieldImplKt.c for kind 1 or
 * TextFieldImplKt.w for any other kind.
 */
package unnamed;

import androidx.compose.material3.internal.TextFieldImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.TextStyle;

import kotlin.jvm.functions.Function2;

public final class TextFieldLambda3 implements Function2 {
    public final int kind;
    /**
     * A Compose color in its raw long form, passed through unchanged.
     */
    public final long color;
    public final TextStyle textStyle;
    public final Function2 content;

    public TextFieldLambda3(final long color, final TextStyle textStyle, final Function2 content, final int kind) {
        this.kind = kind;
        this.color = color;
        this.textStyle = textStyle;
        this.content = content;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        switch (this.kind) {
            default: {
                // The default branch is listed first, but it runs only when kind is neither 0 nor
                // 1.
                return TextFieldImplKt.w(this.color, this.textStyle, this.content, (Composer)o, ((Integer)o2).intValue());
            }
            case 0: {
                return TextFieldImplKt.a(this.color, this.textStyle, this.content, (Composer)o, ((Integer)o2).intValue());
            }
            case 1: {
                return TextFieldImplKt.c(this.color, this.textStyle, this.content, (Composer)o, ((Integer)o2).intValue());
            }
        }
    }
}
