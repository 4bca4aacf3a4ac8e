/*
 * Wraps a five-argument content function as a three-argument one that receives a Triple, a
 * Composer and an Integer, and hands them to one of two MovableContentKt functions chosen by mode.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MovableContentKt;

import kotlin.Triple;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function5;

public final class MovableContentWrapper implements Function3 {
    public final int mode;
    public final Function5 content;

    public MovableContentWrapper(int mode, Function5 content) {
        this.mode = mode;
        this.content = content;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object p1, Object p2, Object p3) {
        Triple triple = (Triple) p1;
        Composer composer = (Composer) p2;
        // If p3 is null, unboxing throws NullPointerException before either target is reached.
        int changed = (Integer) p3;
        switch (this.mode) {
            case 0:
                return MovableContentKt.i(this.content, triple, composer, changed);
            default:
                return MovableContentKt.f(this.content, triple, composer, changed);
        }
    }
}
