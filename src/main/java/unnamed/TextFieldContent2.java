/*
 * Defers a text-field helper call. Invoke passes fontSize, lineHeight and content, then the
 * Composer and int it receives, to TextFieldImplKt.b for kind 0 or to c for kind 1.
 */
package unnamed;

import androidx.compose.material.TextFieldImplKt;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class TextFieldContent2 implements Function2 {
    public final int kind;
    public final long fontSize;
    public final Float lineHeight;
    public final Function2 content;

    /**
     * Parameter order alone tells the two constructors apart; this one sets kind 1.
     */
    public TextFieldContent2(long fontSize, Float lineHeight, Function2 content) {
        this.kind = 1;
        this.fontSize = fontSize;
        this.lineHeight = lineHeight;
        this.content = content;
    }

    /**
     * Putting the Float first and the long last sets kind 0; the stored values are the same.
     */
    public TextFieldContent2(Float lineHeight, Function2 content, long fontSize) {
        this.kind = 0;
        this.lineHeight = lineHeight;
        this.content = content;
        this.fontSize = fontSize;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        switch (this.kind) {
            case 0: {
                return TextFieldImplKt.b(this.fontSize, this.lineHeight, this.content, (Composer)arg1, (int)arg2);
            }
        }
        return TextFieldImplKt.c(this.fontSize, this.lineHeight, this.content, (Composer)arg1, (int)arg2);
    }
}
