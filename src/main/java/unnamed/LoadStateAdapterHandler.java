/*
 * Binds a LoadStateAdapter into a two-argument function that takes a LoadType and a LoadState, and
 * passes all three to one of two PagedListAdapter functions chosen by mode.
 */
package unnamed;

import androidx.paging.LoadState;
import androidx.paging.LoadStateAdapter;
import androidx.paging.LoadType;
import androidx.paging.PagedListAdapter;

import kotlin.jvm.functions.Function2;

public final class LoadStateAdapterHandler implements Function2 {
    public final int mode;
    public final LoadStateAdapter adapter;

    public LoadStateAdapterHandler(LoadStateAdapter adapter, int mode) {
        this.mode = mode;
        this.adapter = adapter;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        LoadType type = (LoadType) p1;
        LoadState state = (LoadState) p2;
        // Mode 0 takes the first target, and every other mode value takes the second.
        switch (this.mode) {
            case 0:
                return PagedListAdapter.c(this.adapter, type, state);
            default:
                return PagedListAdapter.b(this.adapter, type, state);
        }
    }
}
