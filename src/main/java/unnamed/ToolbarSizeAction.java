/*
 * Stores three float sizes and returns the result of passing them, always in the order sizeA,
 * sizeB, sizeC, to AppBarKt for kinds 0 and 1 or to FloatingToolbarKt otherwise.
 */
package unnamed;

import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.FloatingToolbarKt;

import kotlin.jvm.functions.Function0;

/** Shared lambda class; {@code kind} selects which call {@link #invoke} makes. */
public final class ToolbarSizeAction implements Function0<Object> {
    public final int kind;
    public final float sizeA;
    public final float sizeB;
    public final float sizeC;

    /**
     * kind sits third in this parameter list, between sizeB and sizeC, so call sites must pass it
     * in that position rather than last.
     */
    public ToolbarSizeAction(float sizeA, float sizeB, int kind, float sizeC) {
        this.kind = kind;
        this.sizeA = sizeA;
        this.sizeB = sizeB;
        this.sizeC = sizeC;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return AppBarKt.u(sizeA, sizeB, sizeC);
            case 1: return AppBarKt.e(sizeA, sizeB, sizeC);
            default: return FloatingToolbarKt.m(sizeA, sizeB, sizeC);
        }
    }
}
