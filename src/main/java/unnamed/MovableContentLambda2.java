/*
 * Adapts a MovableContent into a Function6. The first four arguments pass straight through as
 * untyped Objects, and the last two are the Composer and the changed Integer. kind 0 forwards to
 * MovableContentKt.o and any other kind to MovableContentKt.c, each with the stored content first.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MovableContent;
import androidx.compose.runtime.MovableContentKt;

import kotlin.jvm.functions.Function6;

public final class MovableContentLambda2 implements Function6 {
    public final int kind;
    public final MovableContent content;

    public MovableContentLambda2(MovableContent content, int kind) {
        this.kind = kind;
        this.content = content;
    }

    /**
     * Only the last two arguments are cast. The first four reach the target with whatever type the
     * caller supplied.
     */
    @Override
    public final Object invoke(Object first, Object second, Object third, Object fourth, Object composerArg,
            Object changedArg) {
        switch (kind) {
            case 0:
                {
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    return MovableContentKt.o(content, first, second, third, fourth, composer, changed);
                }
            default:
                {
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    return MovableContentKt.c(content, first, second, third, fourth, composer, changed);
                }
        }
    }
}
