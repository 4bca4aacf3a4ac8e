/*
 * Supplies a float computed from one stored value, with kind choosing the function: each invoke
 * passes value to one of six functions and boxes the result as a Float. Nothing is cached, so the
 * result is recomputed on every call.
 */
package unnamed;

import androidx.compose.foundation.style.StyleOuterNode;
import androidx.compose.material.SwitchKt;
import androidx.compose.material3.ProgressIndicatorKt;

import cu.android.chatapp.ui.screens.poll.PollDetailScreenKt;

import kotlin.jvm.functions.Function0;

public final class FloatSupplier
implements Function0 {
    public final int kind;
    public final float value;

    public FloatSupplier(float f, int n) {
        this.kind = n;
        this.value = f;
    }

    @Override
    public final Object invoke() {
        float f;
        // Kinds 0 to 4 each pick their own function; any other kind, such as 5 or -1, falls to the
        // default and uses SwitchKt.b.
        switch (this.kind) {
            default: {
                f = SwitchKt.b(this.value);
                break;
            }
            case 4: {
                f = StyleOuterNode.f(this.value);
                break;
            }
            case 3: {
                f = ProgressIndicatorKt.b(this.value);
                break;
            }
            case 2: {
                f = ProgressIndicatorKt.e(this.value);
                break;
            }
            case 1: {
                f = PollDetailScreenKt.passThroughProgress(this.value);
                break;
            }
            case 0: {
                f = PollDetailScreenKt.passThroughFraction(this.value);
                break;
            }
        }
        return Float.valueOf(f);
    }
}
