/*
 * Wraps a MovableContent as a three-argument Kotlin function. invoke casts the second argument to
 * a Composer and unboxes the third as an Integer. It then passes them, together with the unchanged
 * first argument, to MovableContentKt.b when variant is 0 and to MovableContentKt.g otherwise.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MovableContent;
import androidx.compose.runtime.MovableContentKt;

import kotlin.jvm.functions.Function3;

public final class MovableContentLambda3 implements Function3 {
    // Selects which MovableContentKt function invoke calls.
    public final int variant;
    public final MovableContent content;

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.variant;
        MovableContent movableContent = this.content;
        Composer composer = (Composer) obj2;
        // A null third argument throws NullPointerException here, and one that is not an Integer
        // throws ClassCastException, before either call is made.
        int intValue = ((Integer) obj3).intValue();
        switch (i) {
            case 0:
                return MovableContentKt.b(movableContent, obj, composer, intValue);
            default:
                return MovableContentKt.g(movableContent, obj, composer, intValue);
        }
    }

    public MovableContentLambda3(MovableContent movableContent, int i) {
        this.variant = i;
        this.content = movableContent;
    }
}
