/*
 * Turns a MovableContent into a four-argument function that forwards to one of two
 * MovableContentKt helpers, picked by the selector fixed at construction.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MovableContent;
import androidx.compose.runtime.MovableContentKt;

import kotlin.jvm.functions.Function4;

public final class MovableContentLambda4 implements Function4 {
    public final int selector;
    public final MovableContent content;

    public MovableContentLambda4(MovableContent movableContent, int i) {
        this.selector = i;
        this.content = movableContent;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.selector) {
            case 0:
                // The first two arguments pass through uncast. The third must be a Composer, and
                // the fourth must be a non-null Integer because it is unboxed, so a null there
                // throws NullPointerException.
                return MovableContentKt.m(this.content, obj, obj2, (Composer) obj3, ((Integer) obj4).intValue());
            default:
                return MovableContentKt.e(this.content, obj, obj2, (Composer) obj3, ((Integer) obj4).intValue());
        }
    }
}
