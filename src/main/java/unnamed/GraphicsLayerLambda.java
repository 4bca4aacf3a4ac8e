/*
 * Wraps a flag and a Function0 into a Function1 over a GraphicsLayerScope. It forwards them to
 * NavigationBarKt.b when id is 0 and to NavigationRailKt.o for any other id.
 */
package unnamed;

import androidx.compose.material3.NavigationBarKt;
import androidx.compose.material3.NavigationRailKt;
import androidx.compose.ui.graphics.GraphicsLayerScope;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class GraphicsLayerLambda implements Function1 {

    // 0 = navigation bar, otherwise navigation rail
    public final int id;

    public final boolean flag;

    public final Function0 provider;

    public GraphicsLayerLambda(boolean flag, Function0 provider, int id) {
        this.id = id;
        this.flag = flag;
        this.provider = provider;
    }

    /**
     * The argument is cast to GraphicsLayerScope, so any other type throws ClassCastException. The
     * target's result is returned unchanged.
     */
    @Override
    public final Object invoke(Object scope) {
        switch (this.id) {
            case 0:
                return NavigationBarKt.b(this.flag, this.provider, (GraphicsLayerScope) scope);
            default:
                return NavigationRailKt.o(this.flag, this.provider, (GraphicsLayerScope) scope);
        }
    }
}
