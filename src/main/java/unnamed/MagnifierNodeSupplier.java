/*
 * Wraps one of three static MagnifierNode accessors as a no-argument function. The accessor is
 * picked by the selector and is always applied to the stored node.
 */
package unnamed;

import androidx.compose.foundation.MagnifierNode;

import kotlin.jvm.functions.Function0;

public final class MagnifierNodeSupplier implements Function0 {
    public final int selector;
    public final MagnifierNode node;

    public MagnifierNodeSupplier(MagnifierNode magnifierNode, int selector) {
        this.selector = selector;
        this.node = magnifierNode;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return MagnifierNode.a(this.node);
            case 1:
                return MagnifierNode.b(this.node);
            // Any selector other than 0 or 1 calls c.
            default:
                return MagnifierNode.c(this.node);
        }
    }
}
