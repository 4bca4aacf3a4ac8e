/*
 * Stores a badge's two Function3 values, its Modifier and two ints. On each invoke it casts the
 * Composer and Integer it receives and forwards all seven values, in one fixed order, to a
 * function of the material3 BadgeKt for kind 0 or of the material BadgeKt for any other kind.
 */
package unnamed;

import androidx.compose.material3.BadgeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Restart lambda for the material and material3 badges; {@code kind}
 * selects which one {@link #invoke} calls.
 */
public final class BadgeLambda implements Function2<Object, Object, Object> {
    /**
     * Only 0 picks the material3 call; every other value falls to the material one.
     */
    public final int kind;
    public final Function3 inner;
    public final Modifier containerModifier;
    public final Function3 callback;
    public final int changed;
    public final int changedFlags;

    /**
     * kind is stored as given, with no range check.
     */
    public BadgeLambda(Function3 inner,
                       Modifier containerModifier,
                       Function3 callback,
                       int changed, int changedFlags, int kind) {
        this.kind = kind;
        this.inner = inner;
        this.containerModifier = containerModifier;
        this.callback = callback;
        this.changed = changed;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object p0, Object p1) {
        // Both branches cast p0 to Composer and p1 to Integer, so other argument types throw
        // ClassCastException.
        switch (kind) {
            case 0:
                return BadgeKt.d(inner, containerModifier, callback,
                        changed, changedFlags,
                        (Composer) p0, (Integer) p1);
            default:
                return androidx.compose.material.BadgeKt.b(inner, containerModifier, callback,
                        changed, changedFlags,
                        (Composer) p0, (Integer) p1);
        }
    }
}
