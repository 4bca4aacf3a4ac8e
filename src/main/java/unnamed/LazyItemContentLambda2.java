/*
 * Turns a captured Function4 into a Function3 that supplies the remaining item, composer and flag
 * arguments. Kind 0 casts the item to LazyItemScope and calls LazyListScope.b. Kind 1 and the
 * fallback both cast the item to Pair and call MovableContentKt.k or MovableContentKt.a
 * respectively.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MovableContentKt;

import kotlin.Pair;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

public final class LazyItemContentLambda2
implements Function3 {
    public final int kind;
    public final Function4 content;

    public LazyItemContentLambda2(Function4 function4, int kind) {
        this.kind = kind;
        this.content = function4;
    }

    @Override
    public final Object invoke(Object item, Object composer, Object changed) {
        switch (this.kind) {
            case 0: {
                return LazyListScope.b(this.content, (LazyItemScope)item, (Composer)composer, (Integer)changed);
            }
            case 1: {
                return MovableContentKt.k(this.content, (Pair)item, (Composer)composer, (Integer)changed);
            }
        }
        // Any kind other than 0 and 1 lands here, so the item must be a Pair.
        return MovableContentKt.a(this.content, (Pair)item, (Composer)composer, (Integer)changed);
    }
}
