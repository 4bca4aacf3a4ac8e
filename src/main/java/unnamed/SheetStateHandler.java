/*
 * Selector 0 sends the state, callback and incoming Throwable to ModalBottomSheetKt.a, selector 1
 * sends them to SheetDefaultsKt.w, and any other value sends them to SheetDefaultsKt.s.
 */
package unnamed;

import androidx.compose.material3.ModalBottomSheetKt;
import androidx.compose.material3.SheetDefaultsKt;
import androidx.compose.material3.SheetState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Receives a Throwable and hands it, with the sheet state and callback,
 * to the sheet helper chosen by the selector.
 */
public final class SheetStateHandler implements Function1 {
    public final int selector;
    public final SheetState sheetState;
    public final Function0 callback;

    public SheetStateHandler(SheetState sheetState, Function0 callback, int selector) {
        this.selector = selector;
        this.sheetState = sheetState;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = selector;
        Function0 function0 = callback;
        SheetState state = sheetState;
        // Every branch casts the argument to Throwable, and a null argument passes the cast and is
        // forwarded as null.
        Throwable th = (Throwable) obj;
        switch (i) {
            // All three helpers take their arguments in the same order: state, callback,
            // throwable.
            case 0:  return ModalBottomSheetKt.a(state, function0, th);
            case 1:  return SheetDefaultsKt.w(state, function0, th);
            default: return SheetDefaultsKt.s(state, function0, th);
        }
    }
}
