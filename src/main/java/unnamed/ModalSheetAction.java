/*
 * Wraps a bottom sheet action as a no-argument function. Each invoke passes the stored sheet state
 * and coroutine scope to one function of material ModalBottomSheetKt chosen by the mode.
 */
package unnamed;

import androidx.compose.material.ModalBottomSheetKt;
import androidx.compose.material.ModalBottomSheetState;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

public final class ModalSheetAction implements Function0 {
    public final int mode;
    public final ModalBottomSheetState sheetState;
    public final CoroutineScope coroutineScope;

    public ModalSheetAction(ModalBottomSheetState sheetState, CoroutineScope coroutineScope, int mode) {
        this.mode = mode;
        this.sheetState = sheetState;
        this.coroutineScope = coroutineScope;
    }

    @Override
    public final Object invoke() {
        int mode = this.mode;
        CoroutineScope coroutineScope = this.coroutineScope;
        ModalBottomSheetState modalBottomSheetState = this.sheetState;
        // Modes 0 to 2 box a boolean result; any other mode returns what ModalBottomSheetKt.h
        // returns without conversion, so callers must not assume a Boolean there.
        switch (mode) {
            case 0:
                return Boolean.valueOf(ModalBottomSheetKt.i(modalBottomSheetState, coroutineScope));
            case 1:
                return Boolean.valueOf(ModalBottomSheetKt.c(modalBottomSheetState, coroutineScope));
            case 2:
                return Boolean.valueOf(ModalBottomSheetKt.g(modalBottomSheetState, coroutineScope));
            default:
                return ModalBottomSheetKt.h(modalBottomSheetState, coroutineScope);
        }
    }
}
