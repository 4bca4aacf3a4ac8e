/*
 * Composable callback for a floating toolbar: it holds the sixteen arguments of one toolbar call
 * and, when invoked with a Composer and a new changed mask, passes them to FloatingToolbarKt.F for
 * index 0 or FloatingToolbarKt.u for any other index. The instance is immutable, so repeated
 * invocations send the same captured values; only the composer and the mask from the call change.
 */
package unnamed;

import androidx.compose.animation.core.FiniteAnimationSpec;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.FloatingToolbarColors;
import androidx.compose.material3.FloatingToolbarKt;
import androidx.compose.material3.FloatingToolbarScrollBehavior;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final
class FloatingToolbarComposableLambda2 implements Function2 {
	public final Modifier modifier;
	public final boolean expanded;
	public final Function1 onExpandedChange;
	public final FloatingToolbarColors colors;
	public final float expandedHeight;
	public final PaddingValues contentPadding;
	public final FloatingToolbarScrollBehavior scrollBehavior;
	public final Shape shape;
	public final FiniteAnimationSpec animationSpec;
	public final Function2 content;
	public final int changedBits;
	public final float horizontalPadding;
	public final float verticalPadding;
	public final Function3 floatingContent;
	public final int defaultBits;
	/**
	 * A second default mask kept alongside defaultBits; both are forwarded as they are, so the
	 * target sees the same default selection on every invocation.
	 */
	public final int extraDefaultBits;
	// Selects which floating toolbar variant invoke() restarts.
	public final int caseIndex;

	/**
	 * Every parameter is stored without checks; a null is accepted here and first reaches the
	 * toolbar function when invoke runs.
	 */
	public FloatingToolbarComposableLambda2(Modifier modifier, boolean expanded, Function1 onExpandedChange, FloatingToolbarColors colors, float expandedHeight, PaddingValues contentPadding, FloatingToolbarScrollBehavior scrollBehavior, Shape shape, FiniteAnimationSpec animationSpec, Function2 content, int changedBits, float horizontalPadding, float verticalPadding, Function3 floatingContent, int defaultBits, int extraDefaultBits, int index) {
		this.caseIndex = index;
		this.modifier = modifier;
		this.expanded = expanded;
		this.onExpandedChange = onExpandedChange;
		this.colors = colors;
		this.expandedHeight = expandedHeight;
		this.contentPadding = contentPadding;
		this.scrollBehavior = scrollBehavior;
		this.shape = shape;
		this.animationSpec = animationSpec;
		this.content = content;
		this.changedBits = changedBits;
		this.horizontalPadding = horizontalPadding;
		this.verticalPadding = verticalPadding;
		this.floatingContent = floatingContent;
		this.defaultBits = defaultBits;
		this.extraDefaultBits = extraDefaultBits;
	}

	@Override
	public Object invoke(Object p0, Object p1) {
		int caseIndex = this.caseIndex;
		final Modifier modifier = this.modifier;
		final boolean expanded = this.expanded;
		final Function1 onExpandedChange = this.onExpandedChange;
		final FloatingToolbarColors colors = this.colors;
		final float expandedHeight = this.expandedHeight;
		final PaddingValues contentPadding = this.contentPadding;
		final FloatingToolbarScrollBehavior scrollBehavior = this.scrollBehavior;
		final Shape shape = this.shape;
		final FiniteAnimationSpec animationSpec = this.animationSpec;
		final Function2 content = this.content;
		final int changedBits = this.changedBits;
		final float horizontalPadding = this.horizontalPadding;
		final float verticalPadding = this.verticalPadding;
		final Function3 floatingContent = this.floatingContent;
		final int defaultBits = this.defaultBits;
		final int extraDefaultBits = this.extraDefaultBits;
		// Only index 0 has its own branch; 1, negatives and any larger value all go through u.
		switch (caseIndex) {
			case 0 : {
				Composer composer = (Composer) p0;
				int newChangedBits = (Integer) p1;
				// The argument order must match the target's signature exactly: the sixteen
				// captured values in constructor order, then the composer, then the mask unboxed
				// from p1, which throws if p1 is null.
				return FloatingToolbarKt.F(modifier, expanded, onExpandedChange, colors, expandedHeight, contentPadding, scrollBehavior, shape, animationSpec, content, changedBits, horizontalPadding, verticalPadding, floatingContent, defaultBits, extraDefaultBits, composer, newChangedBits);
			}
			default: {
				Composer composer = (Composer) p0;
				int newChangedBits = (Integer) p1;
				return FloatingToolbarKt.u(modifier, expanded, onExpandedChange, colors, expandedHeight, contentPadding, scrollBehavior, shape, animationSpec, content, changedBits, horizontalPadding, verticalPadding, floatingContent, defaultBits, extraDefaultBits, composer, newChangedBits);
			}
		}
	}
}
