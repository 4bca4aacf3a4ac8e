/*
 * Composable callback that captures every argument of one floating action button call. When
 * invoked with a Composer and a fresh changed mask, it calls one of four FloatingActionButtonKt
 * functions, chosen by caseIndex, with the captured values followed by those two. No field is ever
 * reassigned, so each invocation replays the same captured values.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.FloatingActionButtonElevation;
import androidx.compose.material3.FloatingActionButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final
class FabComposableLambda implements Function2 {
	public final Function0 onClick;
	public final Modifier modifier;
	public final Shape shape;
	public final long containerColor;
	public final long contentColor;
	public final FloatingActionButtonElevation elevation;
	public final MutableInteractionSource interactionSource;
	public final Function2 content;
	public final int changedBits;
	public final int defaultBits;
	// Selects which floating action button variant invoke() restarts.
	public final int caseIndex;

	/**
	 * The Function2 parameter named action is stored as content; changedBits and defaultBits are
	 * the masks recorded at the original call and are forwarded unchanged on every invoke.
	 */
	public FabComposableLambda(Function0 onClick, Modifier modifier, Shape shape, long containerColor, long contentColor, FloatingActionButtonElevation elevation, MutableInteractionSource interactionSource, Function2 action, int changedBits, int defaultBits, int index) {
		this.caseIndex = index;
		this.onClick = onClick;
		this.modifier = modifier;
		this.shape = shape;
		this.containerColor = containerColor;
		this.contentColor = contentColor;
		this.elevation = elevation;
		this.interactionSource = interactionSource;
		this.content = action;
		this.changedBits = changedBits;
		this.defaultBits = defaultBits;
	}

	/**
	 * p0 must be a Composer and p1 a boxed Integer; another type throws ClassCastException at the
	 * cast, and a null p1 throws NullPointerException when it is unboxed.
	 */
	@Override
	public Object invoke(Object p0, Object p1) {
		int caseIndex = this.caseIndex;
		final Function0 onClick = this.onClick;
		final Modifier modifier = this.modifier;
		final Shape shape = this.shape;
		final long containerColor = this.containerColor;
		final long contentColor = this.contentColor;
		final FloatingActionButtonElevation elevation = this.elevation;
		final MutableInteractionSource interactionSource = this.interactionSource;
		final Function2 content = this.content;
		final int changedBits = this.changedBits;
		final int defaultBits = this.defaultBits;
		// Indexes 0 to 2 have their own branches; 3 and every other value, negatives included,
		// take the default branch.
		switch (caseIndex) {
			case 0 : {
				Composer composer = (Composer) p0;
				int newChangedBits = (Integer) p1;
				// Every branch uses the same argument order: the eight captured values, the two
				// stored masks, then the composer and the new mask taken from p1.
				return FloatingActionButtonKt.k(onClick, modifier, shape, containerColor, contentColor, elevation, interactionSource, content, changedBits, defaultBits, composer, newChangedBits);
			}
			case 1 : {
				Composer composer = (Composer) p0;
				int newChangedBits = (Integer) p1;
				return FloatingActionButtonKt.n(onClick, modifier, shape, containerColor, contentColor, elevation, interactionSource, content, changedBits, defaultBits, composer, newChangedBits);
			}
			case 2 : {
				Composer composer = (Composer) p0;
				int newChangedBits = (Integer) p1;
				return FloatingActionButtonKt.D(onClick, modifier, shape, containerColor, contentColor, elevation, interactionSource, content, changedBits, defaultBits, composer, newChangedBits);
			}
			default: {
				Composer composer = (Composer) p0;
				int newChangedBits = (Integer) p1;
				return FloatingActionButtonKt.p(onClick, modifier, shape, containerColor, contentColor, elevation, interactionSource, content, changedBits, defaultBits, composer, newChangedBits);
			}
		}
	}
}
