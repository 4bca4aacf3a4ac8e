/*
 * Wraps a LoadStateAdapter as a one-argument function that receives CombinedLoadStates and
 * forwards both to a static PagingDataAdapter helper. Kind 0 selects c, and any other value
 * selects b.
 */
package unnamed;

import androidx.paging.CombinedLoadStates;
import androidx.paging.LoadStateAdapter;
import androidx.paging.PagingDataAdapter;

import kotlin.jvm.functions.Function1;

public final class PagingLoadStatesLambda implements Function1 {

	public final int kind;
	public final LoadStateAdapter loadStateAdapter;

	public PagingLoadStatesLambda(LoadStateAdapter loadStateAdapter, int kind) {
		super();
		this.kind = kind;
		this.loadStateAdapter = loadStateAdapter;
	}

	@Override
	public final Object invoke(Object o) {
		switch (this.kind) {
			case 0: {
				// The argument is cast to CombinedLoadStates, so any other type throws here.
				return PagingDataAdapter.c(
					this.loadStateAdapter,
					(CombinedLoadStates)o
				);
			}
			default: {
				return PagingDataAdapter.b(
					this.loadStateAdapter,
					(CombinedLoadStates)o
				);
			}
		}
	}
}
