/*
 * Carries a visibility flag and confirm and dismiss callbacks into one of two update dialog
 * composables, appending the Composer and Integer received by invoke.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import cu.android.chatapp.ui.components.UpdateDialogKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class UpdateDialogLambda implements Function2 {
    // Selects which update dialog composable is invoked.
    public final int classId;
    public final boolean visible;
    public final Function0 onConfirm;
    public final Function0 onDismiss;

    /**
     * classId comes last; 0 selects renderUpdateDialog and any other value selects
     * renderUpdateDialogContent.
     */
    public UpdateDialogLambda(boolean visible, Function0 onConfirm, Function0 onDismiss, int classId) {
        this.classId = classId;
        this.visible = visible;
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                // The Integer argument is unboxed, so a null second argument throws
                // NullPointerException.
                return UpdateDialogKt.renderUpdateDialog(this.visible, this.onConfirm, this.onDismiss, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return UpdateDialogKt.renderUpdateDialogContent(this.visible, this.onConfirm, this.onDismiss, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
