/*
 * Binds a SheetState to a mode so that a one-argument callback forwards the state, together with
 * that argument, to one of four static sheet helpers.
 */
package unnamed;

import androidx.compose.material3.BottomSheetScaffoldKt;
import androidx.compose.material3.SheetDefaultsKt;
import androidx.compose.material3.SheetState;
import androidx.compose.ui.graphics.GraphicsLayerScope;

import kotlin.jvm.functions.Function1;

public final class SheetStateFunction1 implements Function1 {
    /**
     * Modes 0 and 2 expect a Float argument, while mode 1 and every other value expect a
     * GraphicsLayerScope; a mismatched argument throws ClassCastException in invoke.
     */
    public final int mode;
    public final SheetState state;

    public SheetStateFunction1(SheetState sheetState, int i) {
        this.mode = i;
        this.state = sheetState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.mode;
        SheetState sheetState = this.state;
        Object obj2 = obj;
        switch (i) {
            case 0:
                return BottomSheetScaffoldKt.n(sheetState, (Float) obj2);
            case 1:
                return SheetDefaultsKt.t(sheetState, (GraphicsLayerScope) obj2);
            case 2:
                return SheetDefaultsKt.q(sheetState, (Float) obj2);
            default:
                return SheetDefaultsKt.h(sheetState, (GraphicsLayerScope) obj2);
        }
    }
}
