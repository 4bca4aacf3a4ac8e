/*
 * Wraps every list, map, flag and callback a timeline row may need into one object that can serve
 * as the item content of a lazy list. Compose calls it with an index, and it pulls the matching
 * row out of items. It then passes that row, together with all the captured values, on to
 * ConversationRowBubble without changing any of them. The itemScope argument is not handed on.
 * Because each value is captured when the object is built, a new instance is needed whenever the
 * items, selection, download state, playback state or any handler changes.
 */
package cu.android.chatapp.ui.conversation

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import cu.android.chatapp.data.transfer.execute.DownloadStatus
import cu.android.chatapp.domain.media.PlaybackState
import cu.android.chatapp.domain.model.Participation
import cu.android.chatapp.domain.model.Poll
import cu.android.chatapp.domain.model.PollVote
import cu.android.chatapp.domain.model.Reminder
import cu.android.chatapp.domain.model.ReminderParticipant
import cu.android.chatapp.ui.components.TransferAction

// Item content of the timeline list: renders the row at the given index as a bubble.
private class ConversationItemContent(
    private val items: List<ConversationRow>,
    private val policy: ConversationPolicy,
    private val canModerate: Boolean,
    private val polls: Map<String, Poll>,
    private val reminders: Map<String, Reminder>,
    private val participants: Map<String, List<ReminderParticipant>>,
    private val votes: Map<String, List<PollVote>>,
    private val localJid: String?,
    private val downloadStates: Map<String, DownloadStatus>,
    private val downloadProgress: Map<String, Float>,
    private val playbackState: PlaybackState,
    private val onAudioSeekTo: ((Long) -> Unit)?,
    private val selectedIds: Set<String>,
    private val onMessageClick: ((MessageRow) -> Unit)?,
    private val onMessageLongClick: ((MessageRow) -> Unit)?,
    private val onSwipeToReply: ((MessageRow) -> Unit)?,
    private val onJumpToOriginal: ((String, String?, String?) -> Unit)?,
    private val onDelete: ((MessageRow) -> Unit)?,
    private val onVote: ((PollRow, String) -> Unit)?,
    private val onOpenPoll: ((PollRow) -> Unit)?,
    private val onRespond: ((ReminderRow, Participation) -> Unit)?,
    private val onLinkClick: ((String) -> Unit)?,
    private val onAttachmentClick: ((AttachmentRow) -> Unit)?,
    private val onAttachmentRetry: ((AttachmentRow) -> Unit)?,
    private val onTransferAction: ((AttachmentRow, TransferAction) -> Unit)?,
    private val onAttachmentLongClick: ((AttachmentRow) -> Unit)?,
    private val onCallClick: ((CallRow) -> Unit)?,
    private val onJoinRequestRespond: ((GroupJoinRequestRow, Boolean) -> Unit)?,
    private val highlightedRowKey: String?,
    private val jumpedRowKey: String?,
    private val searchQuery: String,
) : @Composable (LazyItemScope, Int) -> Unit {
    // The override has to be @Composable because the function type it implements is @Composable;
    // only then can it call composables such as ConversationRowBubble.
    @Composable
    override fun invoke(itemScope: LazyItemScope, index: Int) {
        // The index must be within items, so the item count given to the lazy list has to be
        // items.size. Arguments are passed by position and many share a type, such as the four
        // MessageRow handlers, the three single-argument AttachmentRow handlers and the two
        // row-key strings. If this order and ConversationRowBubble's parameter order drift apart,
        // the code still compiles but the handlers get swapped.
        ConversationRowBubble(
            items[index],
            policy,
            canModerate,
            polls,
            reminders,
            participants,
            votes,
            localJid,
            downloadStates,
            downloadProgress,
            playbackState,
            onAudioSeekTo,
            selectedIds,
            onMessageClick,
            onMessageLongClick,
            onSwipeToReply,
            onJumpToOriginal,
            onDelete,
            onVote,
            onOpenPoll,
            onRespond,
            onLinkClick,
            onAttachmentClick,
            onAttachmentRetry,
            onTransferAction,
            onAttachmentLongClick,
            onCallClick,
            onJoinRequestRespond,
            highlightedRowKey,
            jumpedRowKey,
            searchQuery,
        )
    }
}
