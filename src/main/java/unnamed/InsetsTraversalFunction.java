/*
 * Function1 that casts its argument to TraversableNode and passes it, together with the captured
 * node, to one of two static InsetsConsumingModifierNode helpers chosen by caseIndex.
 */
package unnamed;

import androidx.compose.foundation.layout.InsetsConsumingModifierNode;
import androidx.compose.ui.node.TraversableNode;

import kotlin.jvm.functions.Function1;

public final
class InsetsTraversalFunction implements Function1 {
	public final InsetsConsumingModifierNode node;
	// Selects which traversal callback invoke() runs.
	public final int caseIndex;

	public InsetsTraversalFunction(InsetsConsumingModifierNode node, int index) {
		this.caseIndex = index;
		this.node = node;
	}

	@Override
	public Object invoke(Object p0) {
		int caseIndex = this.caseIndex;
		final InsetsConsumingModifierNode node = this.node;
		switch (caseIndex) {
			case 0 : {
				// An argument that is not a TraversableNode throws ClassCastException before the
				// helper runs; index 0 comes here and every other index goes to the next branch.
				return InsetsConsumingModifierNode.b(node, (TraversableNode) p0);
			}
			default: {
				return InsetsConsumingModifierNode.a(node, (TraversableNode) p0);
			}
		}
	}
}
