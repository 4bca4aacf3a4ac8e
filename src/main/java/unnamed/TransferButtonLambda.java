/*
 * Captures the arguments of a TransferButton composable so Compose can rerun it as a Function2 of
 * a Composer and Integer flags. Kind 0 reruns the transfer progress body and any other kind reruns
 * the transfer indicator body. Both receive the six captured values in constructor order, then the
 * composer and the unboxed flags.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import cu.android.chatapp.ui.components.TransferButtonKt;

import kotlin.jvm.functions.Function2;

public final class TransferButtonLambda implements Function2 {
    // Selects which TransferButton restart body this instance runs.
    public final int kind;
    /**
     * Kept as a boxed Float, so a null is stored and handed to either body without being unboxed
     * here.
     */
    public final Float alpha;
    public final Modifier modifier;
    public final long defaultScrollPosition;
    public final float control;
    public final int changed;
    public final int defaultFlags;

    public TransferButtonLambda(Float alpha, Modifier modifier, long defaultScrollPosition, float control, int changed, int defaultFlags, int kind) {
        this.kind = kind;
        this.alpha = alpha;
        this.modifier = modifier;
        this.defaultScrollPosition = defaultScrollPosition;
        this.control = control;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        int kind = this.kind;
        Composer composer = (Composer) p1;
        // A null p2 throws NullPointerException while unboxing, before either body is chosen.
        int intValue = ((Integer) p2).intValue();
        switch (kind) {
            case 0:
                return TransferButtonKt.restartTransferProgress(this.alpha, this.modifier, this.defaultScrollPosition, this.control, this.changed, this.defaultFlags, composer, intValue);
            default:
                return TransferButtonKt.restartTransferIndicator(this.alpha, this.modifier, this.defaultScrollPosition, this.control, this.changed, this.defaultFlags, composer, intValue);
        }
    }
}
