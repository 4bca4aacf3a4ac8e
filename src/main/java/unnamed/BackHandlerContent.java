/*
 * Stores a boolean, a no-argument callback and two int flag words, and when invoked with a
 * Composer runs one of two back-handler composables chosen by kind.
 */
package unnamed;

import androidx.activity.compose.BackHandlerKt;
import androidx.compose.material3.internal.BackHandler_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class BackHandlerContent implements Function2 {
    public final int kind;
    public final boolean flag;
    public final Function0 onBack;
    public final int changedFlags;
    public final int changedFlags2;

    public BackHandlerContent(boolean z12, Function0 function0, int i12, int i13, int i14) {
        this.kind = i14;
        this.flag = z12;
        this.onBack = function0;
        this.changedFlags = i12;
        this.changedFlags2 = i13;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            // Kind 0 unboxes the incoming int but does not pass it on; it ORs bit 0 into the
            // stored flags (6 | 1 = 7) before updateChangedFlags, and returns Unit.INSTANCE rather
            // than the callee's result.
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                BackHandlerKt.a(this.flag, this.onBack, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.changedFlags2);
                return Unit.INSTANCE;
            // Every other kind forwards the stored flags untouched together with the incoming int.
            default:
                Composer composer2 = (Composer) obj;
                int changed = ((Integer) obj2).intValue();
                return BackHandler_androidKt.b(this.flag, this.onBack, this.changedFlags, this.changedFlags2, composer2, changed);
        }
    }
}
