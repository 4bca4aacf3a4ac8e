/*
 * Captures a long and a single payload object so one of four composable calls can be replayed with
 * later arguments. The variant picks the call and also fixes what payload and the first invoke
 * argument must be: a String payload with an AnimatedVisibilityScope for 0, a Function2 with a
 * scope for 1, a PullRefreshState with a Boolean for 2, and a PullToRefreshState with a Boolean
 * for every other value.
 */
package unnamed;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.material.pullrefresh.PullRefreshIndicatorKt;
import androidx.compose.material.pullrefresh.PullRefreshState;
import androidx.compose.material3.ChipKt;
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults;
import androidx.compose.material3.pulltorefresh.PullToRefreshState;
import androidx.compose.runtime.Composer;

import cu.android.chatapp.ui.conversation.AttachmentBubblesKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class AnimatedVisibilityComposable implements Function3 {
    // Selects which composable is re-invoked.
    public final int variant;
    /**
     * Typed as Object so one field can carry all four payload types; invoke casts it back
     * according to variant.
     */
    public final Object payload;
    public final long longValue;

    /**
     * Always builds variant 1, so payload is the Function2 that branch casts back.
     */
    public AnimatedVisibilityComposable(long longValue, Function2 payload) {
        this.variant = 1;
        this.payload = payload;
        this.longValue = longValue;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object firstArg, Object composerArg, Object intArg) {
        switch (this.variant) {
            case 0: {
                AnimatedVisibilityScope animatedVisibilityScope = (AnimatedVisibilityScope) firstArg;
                Composer composer = (Composer) composerArg;
                int intValue = ((Number) intArg).intValue();
                return AttachmentBubblesKt.attachmentLabelContent(this.longValue, (String) this.payload, animatedVisibilityScope, composer, intValue);
            }
            case 1: {
                AnimatedVisibilityScope animatedVisibilityScope = (AnimatedVisibilityScope) firstArg;
                Composer composer = (Composer) composerArg;
                int intValue = ((Number) intArg).intValue();
                return ChipKt.b((Function2) this.payload, this.longValue, animatedVisibilityScope, composer, intValue);
            }
            case 2: {
                // Here firstArg is unboxed as a Boolean instead of being cast to a scope, so a
                // null firstArg throws NullPointerException.
                boolean booleanValue = ((Boolean) firstArg).booleanValue();
                Composer composer = (Composer) composerArg;
                int intValue = ((Number) intArg).intValue();
                return PullRefreshIndicatorKt.f(this.longValue, (PullRefreshState) this.payload, booleanValue, composer, intValue);
            }
            default: {
                boolean booleanValue = ((Boolean) firstArg).booleanValue();
                Composer composer = (Composer) composerArg;
                int intValue = ((Number) intArg).intValue();
                return PullToRefreshDefaults.e(this.longValue, (PullToRefreshState) this.payload, booleanValue, composer, intValue);
            }
        }
    }

    /**
     * Leaves variant open, so the caller must pair it with a matching payload type; a mismatch
     * shows only when invoke casts, for example variant 2 with a String payload throws
     * ClassCastException.
     */
    public AnimatedVisibilityComposable(Object payload, int variant, long longValue) {
        this.variant = variant;
        this.longValue = longValue;
        this.payload = payload;
    }
}
