/*
 * Captures one AbstractClickableNode as a no-argument function. invoke hands the node to one of
 * two static entry points on AbstractClickableNode, with kind 0 choosing the first and any other
 * value the second.
 */
package unnamed;

import androidx.compose.foundation.AbstractClickableNode;

import kotlin.jvm.functions.Function0;

/** Shared lambda class; {@code kind} selects which call {@link #invoke} makes. */
public final class ClickableNodeAction implements Function0<Object> {
    public final int kind;
    public final AbstractClickableNode node;

    public ClickableNodeAction(AbstractClickableNode node, int kind) {
        this.kind = kind;
        this.node = node;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return AbstractClickableNode.a(node);
            default: return AbstractClickableNode.b(node);
        }
    }
}
