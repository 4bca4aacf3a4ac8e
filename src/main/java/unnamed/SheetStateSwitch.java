/*
 * Defers a call on a captured material3 SheetState: invoke passes it to one of two static
 * functions and returns whatever that function returns.
 */
package unnamed;

import androidx.compose.material3.ModalBottomSheetKt;
import androidx.compose.material3.SheetState;

import kotlin.jvm.functions.Function0;

public final class SheetStateSwitch implements Function0 {
    public final int selector;
    public final SheetState sheetState;

    public SheetStateSwitch(SheetState sheetState, int i) {
        this.selector = i;
        this.sheetState = sheetState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Selector 0 takes the first target; any other value takes the second.
        switch (this.selector) {
            case 0:
                return ModalBottomSheetKt.d(this.sheetState);
            default:
                return SheetState.b(this.sheetState);
        }
    }
}
