/*
 * Wraps a ScrollNode as a no-argument supplier of a boxed Float. Selector 0 reads ScrollNode.b and
 * any other selector reads ScrollNode.d, each given the stored node on every call.
 */
package unnamed;

import androidx.compose.foundation.ScrollNode;

import kotlin.jvm.functions.Function0;

public final class ScrollNodeGetter implements Function0 {
    public final ScrollNode node;
    public final int selector;

    public ScrollNodeGetter(ScrollNode scrollNode, int i) {
        this.selector = i;
        this.node = scrollNode;
    }

    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return Float.valueOf(ScrollNode.b(this.node));
            default:
                return Float.valueOf(ScrollNode.d(this.node));
        }
    }
}
