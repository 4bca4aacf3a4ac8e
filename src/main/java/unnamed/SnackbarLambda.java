/*
 * Stores a color, a label and either a SnackbarData or an ImageVector. When invoked with a
 * composer and a boxed integer, it forwards them to the material or material3 SnackbarKt, or to
 * VoiceCallScreenKt.composeControlIcon.
 */
package unnamed;

import androidx.compose.material.SnackbarData;
import androidx.compose.material.SnackbarKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;

import cu.android.chatapp.ui.screens.call.voicecall.VoiceCallScreenKt;

import kotlin.jvm.functions.Function2;

public final class SnackbarLambda implements Function2 {
    public final int kind;
    public final Object dataOrIcon;
    public final String label;
    public final long color;

    /**
     * Fixes kind 2, so the default branch can cast dataOrIcon back to ImageVector.
     */
    public SnackbarLambda(ImageVector icon, long color, String label) {
        this.kind = 2;
        this.dataOrIcon = icon;
        this.label = label;
        this.color = color;
    }

    /**
     * Kind 0 needs a material SnackbarData and kind 1 a material3 one. Any other kind reaches the
     * icon branch, which needs an ImageVector.
     */
    public SnackbarLambda(long color, Object dataOrIcon, String label, int kind) {
        this.kind = kind;
        this.color = color;
        this.dataOrIcon = dataOrIcon;
        this.label = label;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        switch (this.kind) {
            case 0:
                return SnackbarKt.d(this.color, (SnackbarData) this.dataOrIcon, this.label, (Composer) composer, ((Integer) changed).intValue());
            case 1:
                return androidx.compose.material3.SnackbarKt.h(this.color, (androidx.compose.material3.SnackbarData) this.dataOrIcon, this.label, (Composer) composer, ((Integer) changed).intValue());
            default:
                // The stored values are passed as icon, label and then color, unlike the snackbar
                // branches, which pass color first.
                return VoiceCallScreenKt.composeControlIcon((ImageVector) this.dataOrIcon, this.label, this.color, (Composer) composer, ((Integer) changed).intValue());
        }
    }
}
