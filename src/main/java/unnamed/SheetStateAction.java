/*
 * Binds a SheetState, a dismiss callback and a CoroutineScope into a no-argument action. It
 * forwards all three, in that order, to ModalBottomSheetKt for kinds 0 and 1 and to
 * SheetDefaultsKt for kind 2 and any other value.
 */
package unnamed;

import androidx.compose.material3.ModalBottomSheetKt;
import androidx.compose.material3.SheetDefaultsKt;
import androidx.compose.material3.SheetState;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

/** Shared lambda class; {@code kind} selects which call {@link #invoke} makes. */
public final class SheetStateAction implements Function0<Object> {
    public final int kind;
    public final SheetState sheetState;
    public final Function0 onDismiss;
    public final CoroutineScope scope;

    /**
     * This constructor takes scope before onDismiss, while the three-argument constructor below
     * takes onDismiss before scope; callers must match the order of the one they use.
     */
    public SheetStateAction(SheetState sheetState, CoroutineScope scope, Function0 onDismiss, int kind) {
        this.kind = kind;
        this.sheetState = sheetState;
        this.scope = scope;
        this.onDismiss = onDismiss;
    }

    /**
     * Fixes kind at 3, which invoke sends to the default branch, SheetDefaultsKt.y.
     */
    public SheetStateAction(SheetState sheetState, Function0 onDismiss, CoroutineScope scope) {
        this.kind = 3;
        this.sheetState = sheetState;
        this.onDismiss = onDismiss;
        this.scope = scope;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return ModalBottomSheetKt.j(sheetState, onDismiss, scope);
            case 1: return ModalBottomSheetKt.c(sheetState, onDismiss, scope);
            case 2: return SheetDefaultsKt.j(sheetState, onDismiss, scope);
            default: return SheetDefaultsKt.y(sheetState, onDismiss, scope);
        }
    }
}
