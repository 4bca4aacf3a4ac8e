/*
 * Zero-argument factory that calls the lazy grid, lazy list or staggered grid state function with
 * the captured initialIndex and initialOffset, for caseIndex 0, 1 or any other value. Each invoke
 * makes a new call with the same two numbers.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListStateKt;
import androidx.compose.foundation.lazy.grid.LazyGridStateKt;
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridStateKt;

import kotlin.jvm.functions.Function0;

public final
class LazyStateFactory implements Function0 {
	public final int initialIndex;
	public final int initialOffset;
	// Selects which lazy layout state invoke() creates.
	public final int caseIndex;

	public LazyStateFactory(int initialIndex, int initialOffset, int index) {
		this.caseIndex = index;
		this.initialIndex = initialIndex;
		this.initialOffset = initialOffset;
	}

	@Override
	public Object invoke() {
		int caseIndex = this.caseIndex;
		final int initialIndex = this.initialIndex;
		final int initialOffset = this.initialOffset;
		// Index 2 and any out-of-range value, such as -1, take the staggered grid branch.
		switch (caseIndex) {
			case 0 : {
				return LazyGridStateKt.e(initialIndex, initialOffset);
			}
			case 1 : {
				return LazyListStateKt.a(initialIndex, initialOffset);
			}
			default: {
				return LazyStaggeredGridStateKt.a(initialIndex, initialOffset);
			}
		}
	}
}
