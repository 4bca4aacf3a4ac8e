/*
 * Lets one Function4 class supply item content for either a lazy grid or a lazy list. It captures
 * one value and three states. Invoke appends the item scope, index, Composer and trailing Integer
 * from the caller.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.lazy.grid.LazyGridItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import cu.android.chatapp.ui.screens.auth.register.VerifyScreenKt;
import cu.android.chatapp.ui.screens.group.call.GroupVoiceVideoCallRouteKt;

import java.util.List;

import kotlin.jvm.functions.Function4;

// Lazy list or grid item content, chosen by the variant number.
public final class GridItemLambda implements Function4 {
    public final int variant;
    /**
     * This field is typed Object because variant 0 reads it as a State and the other branch reads
     * it as a List.
     */
    public final Object captured;
    public final State firstState;
    public final State secondState;
    public final State thirdState;

    public GridItemLambda(Object obj, State state, State state2, State state3, int i) {
        this.variant = i;
        this.captured = obj;
        this.firstState = state;
        this.secondState = state2;
        this.thirdState = state3;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third, Object fourth) {
        // Variant 0 unboxes the index and the trailing Integer, while the other branch passes both
        // boxed. Only variant 0 therefore throws NullPointerException here on a null.
        switch (variant) {
            case 0:
                return GroupVoiceVideoCallRouteKt.RenderLocalGridItem$lambda$0((State) this.captured, this.firstState, this.secondState, this.thirdState, (LazyGridItemScope) first, ((Integer) second).intValue(), (Composer) third, ((Integer) fourth).intValue());
            default:
                // This branch needs all three states to be MutableState instances; plain State
                // values fail with ClassCastException.
                return VerifyScreenKt.CountryPickerDialog$lambda$26$lambda$25$lambda$21$lambda$20((List) this.captured, (MutableState) this.firstState, (MutableState) this.secondState, (MutableState) this.thirdState, (LazyItemScope) first, (Integer) second, (Composer) third, (Integer) fourth);
        }
    }
}
