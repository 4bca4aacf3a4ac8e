/*
 * Acts as a no-argument function that computes a boolean from a captured TextLinkScope through one
 * of three static helpers and returns it boxed.
 */
package unnamed;

import androidx.compose.foundation.text.BasicTextKt;
import androidx.compose.foundation.text.TextLinkScope;

import kotlin.jvm.functions.Function0;

public final class TextLinkScopePredicate implements Function0 {
    public final int selector;
    public final TextLinkScope scope;

    public TextLinkScopePredicate(TextLinkScope textLinkScope, int selector) {
        this.selector = selector;
        this.scope = textLinkScope;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        boolean result;
        switch (this.selector) {
            case 0:
                result = BasicTextKt.e(this.scope);
                break;
            case 1:
                result = BasicTextKt.k(this.scope);
                break;
            // Covers selector 2 and any other value not matched above.
            default:
                result = TextLinkScope.l(this.scope);
                break;
        }
        // Boolean.valueOf returns the shared TRUE or FALSE instance, so no new object is made per
        // call.
        return Boolean.valueOf(result);
    }
}
