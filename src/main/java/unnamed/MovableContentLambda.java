/*
 * Holds a MovableContent and its parameter so they can be run later as a two-argument call. invoke
 * passes both, plus the Composer and integer it receives, to GapComposer when kind is 0 and to
 * LinkComposer for any other kind. The stored pair is passed unchanged on every call.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.LinkComposer;
import androidx.compose.runtime.MovableContent;

import kotlin.jvm.functions.Function2;

/** Shared lambda class; {@code kind} selects which call {@link #invoke} makes. */
public final class MovableContentLambda implements Function2 {
    public final int kind;
    public final MovableContent content;
    public final Object arg;

    public MovableContentLambda(MovableContent content, Object arg, int kind) {
        this.kind = kind;
        this.content = content;
        this.arg = arg;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (kind) {
            case 0: return GapComposer.a(content, arg, (Composer) p1, (Integer) p2);
            default: return LinkComposer.e(content, arg, (Composer) p1, (Integer) p2);
        }
    }
}
