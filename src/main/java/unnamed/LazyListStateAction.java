/*
 * Wraps a LazyListState in a no-argument Kotlin callback that, when invoked, passes the state to
 * one of six functions chosen by mode and returns the result. Modes 1 to 3 go to conversation
 * timeline helpers; modes 0 and 4 and the default go to library functions.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyLayoutSemanticStateKt$LazyLayoutSemanticState$1;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.DatePickerKt;

import cu.android.chatapp.ui.conversation.ConversationTimelineKt;

import kotlin.jvm.functions.Function0;

public final class LazyListStateAction implements Function0 {

    // selects which function is invoked with the list state
    public final int mode;
    public final LazyListState listState;

    public LazyListStateAction(LazyListState listState, int mode) {
        this.mode = mode;
        this.listState = listState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int mode = this.mode;
        LazyListState listState = this.listState;
        switch (mode) {
            case 0:
                return AppBarKt.L(listState);
            case 1:
                return ConversationTimelineKt.isTimelineAtBottom(listState);
            case 2:
                return ConversationTimelineKt.isTimelineAtTop(listState);
            case 3:
                return ConversationTimelineKt.timelineFirstVisibleIndex(listState);
            case 4:
                return DatePickerKt.x(listState);
            default:
                // Any mode outside 0 to 4, including negatives, lands here, so a new target needs
                // its own case before this branch.
                return LazyLayoutSemanticStateKt$LazyLayoutSemanticState$1.a(listState);
        }
    }
}
