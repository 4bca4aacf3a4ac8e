/*
 * Item-content callback that captures an item content function and an index. When invoked with a
 * scope, a Composer and an Integer, it forwards them to the grid or list interval content call
 * chosen by kind.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.lazy.LazyListIntervalContent;
import androidx.compose.foundation.lazy.grid.LazyGridIntervalContent;
import androidx.compose.foundation.lazy.grid.LazyGridItemScope;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

/* Item content for lazy grids (kind 0) or lazy lists. */
public final class LazyIntervalContentLambda implements Function3 {
    public final int index;
    public final int kind;
    public final Function4 content;

    public LazyIntervalContentLambda(Function4 content, int index, int kind) {
        this.kind = kind;
        this.content = content;
        this.index = index;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                // The scope is cast per branch, so a grid instance given a list scope throws
                // ClassCastException; obj3 is passed on still boxed.
                return LazyGridIntervalContent.f(this.content, this.index, (LazyGridItemScope) obj, (Composer) obj2, (Integer) obj3);
            default:
                return LazyListIntervalContent.d(this.content, this.index, (LazyItemScope) obj, (Composer) obj2, (Integer) obj3);
        }
    }
}
