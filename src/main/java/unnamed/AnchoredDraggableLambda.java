/*
 * Wraps an AnchoredDraggableState as a no-argument Kotlin function and forwards it to one of two
 * static AnchoredDraggableState helpers, chosen by kind.
 */
package unnamed;

import androidx.compose.foundation.gestures.AnchoredDraggableState;

import kotlin.jvm.functions.Function0;

public final class AnchoredDraggableLambda implements Function0 {

	public final int kind;
	public final AnchoredDraggableState draggableState;

	public AnchoredDraggableLambda(AnchoredDraggableState draggableState, int kind) {
		super();
		this.kind = kind;
		this.draggableState = draggableState;
	}

	@Override
	public final Object invoke() {
		// Only 0 selects a; every other value, negative ones included, falls through to d.
		switch (this.kind) {
			case 0: {
				return AnchoredDraggableState.a(
					this.draggableState
				);
			}
			default: {
				return AnchoredDraggableState.d(
					this.draggableState
				);
			}
		}
	}
}
