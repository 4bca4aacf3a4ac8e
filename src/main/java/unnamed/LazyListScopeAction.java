/*
 * Holds a LazyListState and a CoroutineScope and, when invoked with no arguments, passes both to
 * one of four date picker or date range picker functions chosen by kind. The two constructors
 * store the same three values and differ only in parameter order, so either can be used for any
 * kind.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.material3.DatePickerKt;
import androidx.compose.material3.DateRangePickerKt;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

/**
 * Action over a lazy list state and a coroutine scope, selected by {@code kind}.
 */
public final class LazyListScopeAction implements Function0 {
    /**
     * 0 and 1 pick the two DatePickerKt calls, 2 the DateRangePickerKt.e call, and any other value
     * DateRangePickerKt.b.
     */
    public final int kind;
    public final LazyListState state;
    public final CoroutineScope scope;

    public LazyListScopeAction(LazyListState state, CoroutineScope scope, int kind) {
        this.kind = kind;
        this.state = state;
        this.scope = scope;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                LazyListState state = this.state;
                CoroutineScope coroutineScope = this.scope;
                return DatePickerKt.H(state, coroutineScope);
            case 1:
                LazyListState state2 = this.state;
                CoroutineScope coroutineScope2 = this.scope;
                return DatePickerKt.V(state2, coroutineScope2);
            case 2:
                LazyListState state3 = this.state;
                CoroutineScope coroutineScope3 = this.scope;
                return DateRangePickerKt.e(state3, coroutineScope3);
            default:
                LazyListState state4 = this.state;
                CoroutineScope coroutineScope4 = this.scope;
                return DateRangePickerKt.b(state4, coroutineScope4);
        }
    }

    /**
     * Gives the same object as the first constructor, with scope and state swapped in the
     * parameter list.
     */
    public LazyListScopeAction(CoroutineScope scope, LazyListState state, int kind) {
        this.kind = kind;
        this.scope = scope;
        this.state = state;
    }
}
