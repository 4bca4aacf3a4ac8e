/*
 * Recomposition callback holding a modifier, a scroll state and a content function, which it
 * forwards with the Composer to one of two menu content functions chosen by kind.
 */
package unnamed;

import androidx.compose.foundation.ScrollState;
import androidx.compose.material3.MenuKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/* Menu content for Material 3 (kind 0) or Material. */
public final class MenuContentLambda implements Function2 {
    public final int kind;
    public final ScrollState scrollState;
    public final Function3 content;
    public final Modifier modifier;

    public MenuContentLambda(Modifier modifier, ScrollState scrollState, Function3 content, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.scrollState = scrollState;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return MenuKt.h(this.modifier, this.scrollState, this.content, (Composer) obj, (Integer) obj2);
            default:
                // This call is fully qualified because the imported MenuKt is the material3 one
                // and both classes share the simple name. Any kind other than 0 reaches this call.
                return androidx.compose.material.MenuKt.f(this.modifier, this.scrollState, this.content, (Composer) obj, (Integer) obj2);
        }
    }
}
