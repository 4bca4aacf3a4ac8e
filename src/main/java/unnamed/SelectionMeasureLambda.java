/*
 * Pairs a Density with a MutableState holder and exposes them as a one-argument function whose
 * argument type depends on t: an IntSize for the group chat size handler, or a DpSize or Function0
 * for the selection and text-field selection helpers.
 */
package unnamed;

import androidx.compose.foundation.text.selection.SelectionManager_androidKt;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager_androidKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.DpSize;
import androidx.compose.ui.unit.IntSize;

import cu.android.chatapp.ui.screens.group.chat.GroupChatScreenKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SelectionMeasureLambda implements Function1 {
    public final Density $density;
    public final MutableState $layoutCoordinates$delegate;
    public final int t;

    public SelectionMeasureLambda(Density density, MutableState mutableState, int i) {
        this.t = i;
        this.$density = density;
        this.$layoutCoordinates$delegate = mutableState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // 0 expects an IntSize, 1 and the default branch expect a DpSize, and 2 and 3 expect a
        // Function0; a value of the wrong type throws ClassCastException.
        switch (this.t) {
            case 0:
                return GroupChatScreenKt.onContentSizeChanged(this.$density, this.$layoutCoordinates$delegate, (IntSize) obj);
            case 1:
                // Cases 1 and 2 go to SelectionManager_androidKt, and case 3 and the default
                // branch go to TextFieldSelectionManager_androidKt, so one class serves both
                // selection managers.
                return SelectionManager_androidKt.b(this.$density, this.$layoutCoordinates$delegate, (DpSize) obj);
            case 2:
                return SelectionManager_androidKt.j(this.$density, this.$layoutCoordinates$delegate, (Function0) obj);
            case 3:
                return TextFieldSelectionManager_androidKt.j(this.$density, this.$layoutCoordinates$delegate, (Function0) obj);
            default:
                return TextFieldSelectionManager_androidKt.f(this.$density, this.$layoutCoordinates$delegate, (DpSize) obj);
        }
    }
}
