/*
 * Adapts one-argument callbacks to thirty static helpers from Compose text savers, scrolling,
 * search bars, a secure text field and the app's search top bar, picking one by mode. It captures
 * no state, so the callback argument is the only input.
 */
package unnamed;

import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.gestures.ScrollableKt;
import androidx.compose.foundation.text.KeyboardActionScope;
import androidx.compose.material3.SearchBarKt;
import androidx.compose.material3.SecureTextFieldKt;
import androidx.compose.ui.input.pointer.PointerType;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.text.SaversKt;
import androidx.compose.ui.text.Savers_androidKt;
import androidx.compose.ui.unit.IntSize;

import cu.android.chatapp.ui.components.bar.SearchTopBarKt;

import kotlin.jvm.functions.Function1;

public final class SaverFunction implements Function1 {
    public final int mode;

    public SaverFunction(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object arg) {
        // Modes 0 to 17 go to SaversKt and 18 to 22 to Savers_androidKt, each receiving the
        // argument uncast; from 23 on, each branch casts the argument to its own type and throws
        // ClassCastException on a mismatch.
        switch (mode) {
            case 0:
                // The local names in these branches only relabel arg and do not change what is
                // passed.
                Object originalValue = arg;
                return SaversKt.f0(originalValue);
            case 1:
                Object monolithAlwaysTrue = arg;
                return SaversKt.b(monolithAlwaysTrue);
            case 2:
                Object packedValue = arg;
                return SaversKt.d(packedValue);
            case 3:
                Object resultPackedValue = arg;
                return SaversKt.S(resultPackedValue);
            case 4:
                Object saver = arg;
                return SaversKt.T(saver);
            case 5:
                Object aValue = arg;
                return SaversKt.q(aValue);
            case 6:
                Object canvasSaver = arg;
                return SaversKt.o(canvasSaver);
            case 7:
                Object VectorConverter = arg;
                return SaversKt.f(VectorConverter);
            case 8:
                Object Settings = arg;
                return SaversKt.i0(Settings);
            case 9:
                Object it = arg;
                return SaversKt.z(it);
            case 10:
                Object any = arg;
                return SaversKt.F(any);
            case 11:
                Object it2 = arg;
                return SaversKt.P(it2);
            case 12:
                Object s = arg;
                return SaversKt.A(s);
            case 13:
                Object it3 = arg;
                return SaversKt.E(it3);
            case 14:
                Object nullableSaver = arg;
                return SaversKt.a(nullableSaver);
            case 15:
                Object list = arg;
                return SaversKt.y(list);
            case 16:
                Object saveableState = arg;
                return SaversKt.d0(saveableState);
            case 17:
                Object saverAnnotatedString = arg;
                return SaversKt.U(saverAnnotatedString);
            case 18:
                Object value = arg;
                return Savers_androidKt.f(value);
            case 19:
                Object savedStateHandleSaver = arg;
                return Savers_androidKt.b(savedStateHandleSaver);
            case 20:
                Object restoredValue = arg;
                return Savers_androidKt.j(restoredValue);
            case 21:
                Object bundleSaver = arg;
                return Savers_androidKt.a(bundleSaver);
            case 22:
                Object valueSaver = arg;
                return Savers_androidKt.h(valueSaver);
            case 23:
                // Mode 23 expects a boxed Integer and passes it on without unboxing.
                Integer it4 = (Integer)arg;
                return ScrollState.d(it4);
            case 24:
                PointerType it5 = (PointerType)arg;
                return ScrollableKt.a(it5);
            case 25:
                IntSize it6 = (IntSize)arg;
                return SearchBarKt.e0(it6);
            case 26:
                // Modes 25 and 26 both take an IntSize; the fully qualified name here is the same
                // type as the imported one.
                androidx.compose.ui.unit.IntSize size = (IntSize)arg;
                return SearchBarKt.b(size);
            case 27:
                // Mode 27 and the default both take a SemanticsPropertyReceiver but reach
                // different helpers: the search bar one and the secure text field one.
                SemanticsPropertyReceiver semanticsReceiver = (SemanticsPropertyReceiver)arg;
                return SearchBarKt.x(semanticsReceiver);
            case 28:
                KeyboardActionScope keyboardActionScope = (KeyboardActionScope)arg;
                // Mode 28 is the only branch into app code, handling the keyboard action from the
                // search top bar.
                return SearchTopBarKt.onSearchKeyboardAction(keyboardActionScope);
            // Any mode outside 0 to 28, negative ones included, reaches this branch.
            default:
                SemanticsPropertyReceiver secureSemanticsReceiver = (SemanticsPropertyReceiver)arg;
                return SecureTextFieldKt.f(secureSemanticsReceiver);
        }
    }
}
