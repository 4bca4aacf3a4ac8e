/*
 * Binds a TextFieldSelectionManager and on invoke passes it, with the single argument, either to
 * CoreTextFieldKt.e with the argument cast to DisposableEffectScope (classId 0) or to
 * TextFieldSelectionManager.b with the argument cast to LayoutCoordinates.
 */
package unnamed;

import androidx.compose.foundation.text.CoreTextFieldKt;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.ui.layout.LayoutCoordinates;

import kotlin.jvm.functions.Function1;

public final class SelectionLambda implements Function1 {
    // Selects which selection callback is invoked.
    public final int classId;
    public final TextFieldSelectionManager manager;

    public SelectionLambda(TextFieldSelectionManager manager, int classId) {
        this.classId = classId;
        this.manager = manager;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.classId;
        TextFieldSelectionManager textFieldSelectionManager = this.manager;
        switch (i) {
            case 0:
                return CoreTextFieldKt.e(textFieldSelectionManager, (DisposableEffectScope) obj);
            default:
                // Every nonzero classId lands here, so the argument must be LayoutCoordinates or
                // the cast throws ClassCastException.
                return TextFieldSelectionManager.b(textFieldSelectionManager, (LayoutCoordinates) obj);
        }
    }
}
