/*
 * Captures a TextLinkScope and a Function1 and passes both, with the single invoke argument, to a
 * BasicTextKt function when kind is 0, or to a static TextLinkScope function otherwise.
 */
package unnamed;

import androidx.compose.foundation.text.BasicTextKt;
import androidx.compose.foundation.text.TextLinkScope;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.ui.text.TextLayoutResult;

import kotlin.jvm.functions.Function1;

/**
 * Lambda shared by two call sites; {@code kind} selects the function
 * called by {@link #invoke}.
 */
public final class TextLinkLambda implements Function1<Object, Object> {
    public final int kind;
    public final TextLinkScope scope;
    public final Function1 callback;

    public TextLinkLambda(TextLinkScope scope, Function1 callback, int kind) {
        this.kind = kind;
        this.scope = scope;
        this.callback = callback;
    }

    @Override
    public Object invoke(Object p0) {
        // p0 must be a TextLayoutResult for kind 0 and a DisposableEffectScope for any other kind,
        // or the cast throws.
        switch (kind) {
            case 0:
                return BasicTextKt.g(scope, callback, (TextLayoutResult) p0);
            default:
                return TextLinkScope.c(scope, callback, (DisposableEffectScope) p0);
        }
    }
}
