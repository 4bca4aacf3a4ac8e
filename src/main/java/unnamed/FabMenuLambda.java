/*
 * Packs six captured values and a variant so that one Function3 class serves three callbacks. The
 * first is the FAB menu measure step, which receives a MeasureScope, a Measurable and Constraints.
 * The other two are composable bodies for the poll detail and transfer list screens. Invoke casts
 * the six captures to the types the selected target expects and appends the three call arguments.
 */
package unnamed;

import androidx.compose.animation.core.FiniteAnimationSpec;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.FloatingActionButtonMenuKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.unit.Constraints;

import cu.android.chatapp.domain.usecase.PollResults;
import cu.android.chatapp.ui.screens.poll.PollDetailScreenKt;
import cu.android.chatapp.ui.screens.poll.PollViewModel;
import cu.android.chatapp.ui.screens.settings.media.TransferListScreenKt;
import cu.android.chatapp.ui.screens.settings.media.TransferListViewModel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.CoroutineScope;

// Three-argument callback for the FAB menu measure, poll results or transfer list content, chosen by the variant number.
public final class FabMenuLambda implements Function3 {
    public final int variant;
    public final Object firstCapture;
    public final Object fourthCapture;
    public final Object fifthCapture;
    public final Object secondCapture;
    public final Object sixthCapture;
    public final Object thirdCapture;

    /**
     * Always builds variant 0. The coroutine scope and the two animation specs go into the fourth
     * to sixth slots, and the second and third MutableState into the second and third slots.
     * Invoke reads them back in the same order they are received here.
     */
    public FabMenuLambda(MutableState mutableState, CoroutineScope coroutineScope, FiniteAnimationSpec finiteAnimationSpec, MutableState mutableState2, FiniteAnimationSpec finiteAnimationSpec2, MutableState mutableState3) {
        this.variant = 0;
        this.firstCapture = mutableState;
        this.fourthCapture = coroutineScope;
        this.fifthCapture = finiteAnimationSpec;
        this.secondCapture = mutableState2;
        this.sixthCapture = finiteAnimationSpec2;
        this.thirdCapture = mutableState3;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        // Only 0 and 1 are matched explicitly; any other value, including a negative one, takes
        // the transfer list branch.
        switch (variant) {
            case 0:
                return FloatingActionButtonMenuKt.b((MutableState) this.firstCapture, (CoroutineScope) this.fourthCapture, (FiniteAnimationSpec) this.fifthCapture, (MutableState) this.secondCapture, (FiniteAnimationSpec) this.sixthCapture, (MutableState) this.thirdCapture, (MeasureScope) first, (Measurable) second, (Constraints) third);
            case 1:
                // This branch reads the first capture as PollResults, the second as PollViewModel,
                // and the third and sixth as Strings. It passes the trailing Integer boxed.
                return PollDetailScreenKt.renderLocalResults((PollResults) this.firstCapture, (PollViewModel) this.secondCapture, (String) this.thirdCapture, (State) this.fourthCapture, (State) this.fifthCapture, (String) this.sixthCapture, (ColumnScope) first, (Composer) second, (Integer) third);
            default:
                return TransferListScreenKt.renderScaffoldContent((TransferListViewModel) this.firstCapture, (Function1) this.secondCapture, (State) this.thirdCapture, (State) this.fourthCapture, (State) this.fifthCapture, (State) this.sixthCapture, (PaddingValues) first, (Composer) second, (Integer) third);
        }
    }

    /**
     * The caller supplies the variant. The two State parameters fill slots four and five, which
     * the poll and transfer list branches both cast to State.
     */
    public FabMenuLambda(Object obj, Object obj2, Object obj3, State state, State state2, Object obj4, int i) {
        this.variant = i;
        this.firstCapture = obj;
        this.secondCapture = obj2;
        this.thirdCapture = obj3;
        this.fourthCapture = state;
        this.fifthCapture = state2;
        this.sixthCapture = obj4;
    }
}
