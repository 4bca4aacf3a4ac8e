/*
 * Defers a Density-dependent computation: the density is captured at construction and, when the
 * Function0 is invoked, passed to one of ten Compose functions chosen by kind, whose result is
 * returned.
 */
package unnamed;

import androidx.compose.foundation.gestures.AnchoredDraggableKt;
import androidx.compose.material.BottomDrawerState;
import androidx.compose.material.BottomSheetState;
import androidx.compose.material.ModalBottomSheetState;
import androidx.compose.material3.NavigationRailKt;
import androidx.compose.material3.SheetState;
import androidx.compose.material3.SwipeToDismissBoxState;
import androidx.compose.ui.unit.Density;

import kotlin.jvm.functions.Function0;

public final class DensityMeasure implements Function0 {
    public final int kind;
    public final Density density;

    public DensityMeasure(Density density, int kind) {
        this.kind = kind;
        this.density = density;
    }

    @Override
    public final Object invoke() {
        return switch (this.kind) {
            case 0 -> AnchoredDraggableKt.d(this.density);
            case 1 -> BottomDrawerState.c(this.density);
            case 2 -> BottomSheetState.b(this.density);
            case 3 -> ModalBottomSheetState.a(this.density);
            case 4 -> NavigationRailKt.n(this.density);
            case 5 -> SheetState.e(this.density);
            case 6 -> SheetState.d(this.density);
            // Cases 7 and 8 dispatch through the SheetState.Companion type rather than SheetState
            // itself, so they are separate targets from cases 5 and 6.
            case 7 -> ((SheetState.Companion) null).a(this.density);
            case 8 -> ((SheetState.Companion) null).c(this.density);
            // Kind 9 and any value outside 0 to 8 end here.
            default -> SwipeToDismissBoxState.a(this.density);
        };
    }
}
