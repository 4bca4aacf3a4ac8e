/*
 * Captures a container color, a typography token, a content slot and a flags int. Each time it is
 * invoked as a two-argument composable callback, it replays them into one of four ListItemKt
 * calls. kind selects the call: 0 to 2 pick fixed targets, and any other value reaches
 * ListItemKt.K.
 */
package unnamed;

import androidx.compose.material3.ListItemKt;
import androidx.compose.material3.tokens.TypographyKeyTokens;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class ListItemContentLambda implements Function2 {
    public final int kind;
    /**
     * Held as a raw long, so it reaches the target with no boxing or conversion.
     */
    public final long containerColor;
    public final TypographyKeyTokens typography;
    public final Function2 content;
    /**
     * Fixed at construction and passed before the Composer. It is separate from the per-call int
     * that arrives as p1.
     */
    public final int changedFlags;

    public ListItemContentLambda(final long containerColor, final TypographyKeyTokens typography, final Function2 content, final int changedFlags, final int kind) {
        this.kind = kind;
        this.containerColor = containerColor;
        this.typography = typography;
        this.content = content;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(final Object p0, final Object p1) {
        final int kind = this.kind;
        final Composer composer = (Composer) p0;
        // p1 is unboxed before the switch, so a null second argument throws NullPointerException
        // before any target runs.
        final int changedInstance = (int)p1;
        switch (kind) {
            default: {
                return ListItemKt.K(containerColor, typography, content, changedFlags, composer, changedInstance);
            }
            case 2: {
                return ListItemKt.i(containerColor, typography, content, changedFlags, composer, changedInstance);
            }
            case 1: {
                return ListItemKt.c(containerColor, typography, content, changedFlags, composer, changedInstance);
            }
            case 0: {
                return ListItemKt.u(containerColor, typography, content, changedFlags, composer, changedInstance);
            }
        }
    }
}
