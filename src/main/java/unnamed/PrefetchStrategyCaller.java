/*
 * Captures two ints and a target object and, when invoked with no arguments, passes them to one of
 * four calls chosen by kind: an Http2Connection.ReaderRunnable method, a grid or list prefetch
 * strategy call, or a PagingData companion method. The two constructors store the same values in
 * different parameter order, so any kind can be built with either.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListPrefetchStrategy;
import androidx.compose.foundation.lazy.LazyListStateKt;
import androidx.compose.foundation.lazy.grid.LazyGridPrefetchStrategy;
import androidx.compose.foundation.lazy.grid.LazyGridStateKt;
import androidx.paging.PagingData;

import java.util.List;

import kotlin.jvm.functions.Function0;

import okhttp3.internal.http2.Http2Connection;

/**
 * Action taking two ints and a target object, selected by {@code kind}.
 */
public final class PrefetchStrategyCaller implements Function0 {
    public final int kind;
    public final int firstArg;
    public final int secondArg;
    /**
     * Cast in invoke to Http2Connection, LazyGridPrefetchStrategy, LazyListPrefetchStrategy or
     * List for kinds 0, 1, 2 and any other value respectively.
     */
    public final Object target;

    public PrefetchStrategyCaller(int firstArg, int secondArg, Object target, int kind) {
        this.kind = kind;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.target = target;
    }

    public PrefetchStrategyCaller(Object target, int firstArg, int secondArg, int kind) {
        this.kind = kind;
        this.target = target;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return Http2Connection.ReaderRunnable.b((Http2Connection) target, firstArg, secondArg);
            case 1:
                return LazyGridStateKt.c(firstArg, secondArg, (LazyGridPrefetchStrategy) target);
            case 2:
                return LazyListStateKt.c(firstArg, secondArg, (LazyListPrefetchStrategy) target);
            default:
                return ((PagingData.Companion) null).d((List) target, firstArg, secondArg);
        }
    }
}
