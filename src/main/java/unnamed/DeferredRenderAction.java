/*
 * Packages six arguments as a no-argument action, either for a document attachment bubble or for
 * the timeline's new-messages click. Each constructor fixes its own case id, so the slot types
 * always match what invoke casts them to.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import cu.android.chatapp.data.transfer.execute.DownloadStatus;
import cu.android.chatapp.ui.conversation.AttachmentBubblesKt;
import cu.android.chatapp.ui.conversation.AttachmentRow;
import cu.android.chatapp.ui.conversation.ConversationTimelineKt;
import cu.android.chatapp.ui.models.MessageStatus;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

public final class DeferredRenderAction implements Function0 {
    /**
     * Field names do not follow call order: in case 0, sixthArg holds the DownloadStatus, which is
     * passed as the fourth argument; in case 1, the fields line up with the call.
     */
    public final Object secondArg;
    public final Object firstArg;
    public final Object thirdArg;
    public final Object sixthArg;
    public final Object fourthArg;
    public final Object fifthArg;
    public final int caseId;

    public DeferredRenderAction(AttachmentRow attachmentRow, MessageStatus messageStatus, Function1 function1, DownloadStatus downloadStatus, Function1 function12, Function1 function13) {
        this.caseId = 0;
        this.firstArg = attachmentRow;
        this.secondArg = messageStatus;
        this.thirdArg = function1;
        this.sixthArg = downloadStatus;
        this.fourthArg = function12;
        this.fifthArg = function13;
    }

    /**
     * Captures the coroutine scope, two States, the list state and two MutableStates, which are
     * passed to ConversationTimelineKt.onClickNewMessages in constructor order.
     */
    public DeferredRenderAction(CoroutineScope coroutineScope, State state, State state2, LazyListState lazyListState, MutableState mutableState, MutableState mutableState2) {
        this.caseId = 1;
        this.firstArg = coroutineScope;
        this.secondArg = state;
        this.thirdArg = state2;
        this.fourthArg = lazyListState;
        this.fifthArg = mutableState;
        this.sixthArg = mutableState2;
    }

    @Override
    public final Object invoke() {
        // Case 1 has no branch of its own and is handled by default.
        switch (this.caseId) {
            case 0:
                return AttachmentBubblesKt.documentBubbleAction((AttachmentRow) this.firstArg, (MessageStatus) this.secondArg, (Function1) this.thirdArg, (DownloadStatus) this.sixthArg, (Function1) this.fourthArg, (Function1) this.fifthArg);
            default:
                return ConversationTimelineKt.onClickNewMessages((CoroutineScope) this.firstArg, (State) this.secondArg, (State) this.thirdArg, (LazyListState) this.fourthArg, (MutableState) this.fifthArg, (MutableState) this.sixthArg);
        }
    }
}
