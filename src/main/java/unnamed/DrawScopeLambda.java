/*
 * Binds a color and an alpha supplier into a one-argument function over a Compose DrawScope.
 * Invoking it passes the color, the supplier and the scope to DrawerKt.v for kind 0, or to
 * ScrimKt.f for any other kind.
 */
package unnamed;

import androidx.compose.material.DrawerKt;
import androidx.compose.material3.ScrimKt;
import androidx.compose.ui.graphics.drawscope.DrawScope;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DrawScopeLambda implements Function1 {
    public final int kind;
    public final long color;
    public final Function0 alpha;

    public DrawScopeLambda(Function0 alpha, int kind, long color) {
        this.kind = kind;
        this.color = color;
        this.alpha = alpha;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object drawScope) {
        switch (this.kind) {
            case 0:
                return DrawerKt.v(this.color, this.alpha, (DrawScope) drawScope);
            default:
                return ScrimKt.f(this.color, this.alpha, (DrawScope) drawScope);
        }
    }
}
