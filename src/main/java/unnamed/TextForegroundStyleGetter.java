/*
 * Defers a read from a TextForegroundStyle until the Function0 is invoked; classId 0 calls
 * TextForegroundStyle.b and any other value calls TextForegroundStyle.a.
 */
package unnamed;

import androidx.compose.ui.text.style.TextForegroundStyle;

import kotlin.jvm.functions.Function0;

public final class TextForegroundStyleGetter implements Function0 {
    // Selects which style accessor invoke() forwards to.
    public final int classId;

    public final TextForegroundStyle style;

    /**
     * Only a reference is kept; every invoke calls the target again and nothing is cached.
     */
    public TextForegroundStyleGetter(TextForegroundStyle style, int classId) {
        this.classId = classId;
        this.style = style;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                return TextForegroundStyle.b(this.style);
            default:
                return TextForegroundStyle.a(this.style);
        }
    }
}
