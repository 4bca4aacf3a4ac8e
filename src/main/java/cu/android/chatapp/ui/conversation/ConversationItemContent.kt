package cu.android.chatapp.ui.conversation

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import cu.android.chatapp.domain.media.PlaybackState

// Item content of the timeline list: renders the row at the given index as a bubble.
private class ConversationItemContent(
    private val items: List<ConversationRow>,
    private val policy: ConversationPolicy,
    private val canModerate: Boolean,
    private val polls: Map<String, PollUi>,
    private val reminders: Map<String, ReminderUi>,
    private val participants: Map<String, ParticipantDisplayUi>,
    private val votes: Map<String, List<Boolean>>,
    private val localJid: String,
    private val downloadStates: Map<String, AttachmentTransferUiState>,
    private val downloadProgress: Map<String, Int?>,
    private val playbackState: PlaybackState,
    private val onAudioSeekTo: (Long) -> Unit,
    private val selectedIds: Set<String>,
    private val onMessageClick: (String) -> Unit,
    private val onMessageLongClick: (String) -> Unit,
    private val onSwipeToReply: (String) -> Unit,
    private val onJumpToOriginal: (String, String?, Long) -> Unit,
    private val onDelete: (String) -> Unit,
    private val onVote: (String, Int) -> Unit,
    private val onRespond: (String, PollAction) -> Unit,
    private val onLinkClick: (String) -> Unit,
    private val onAttachmentClick: (MessageRowAttachmentUi) -> Unit,
    private val onAttachmentRetry: (String) -> Unit,
    private val onTransferAction: (String, AttachmentTransferAction) -> Unit,
    private val onAttachmentLongClick: (String) -> Unit,
    private val onCallClick: (String) -> Unit,
    private val onJoinRequestRespond: (String, Boolean) -> Unit,
    private val highlightedRowKey: String?,
    private val jumpedRowKey: String?,
    private val searchQuery: String,
) : @Composable (LazyItemScope, Int) -> Unit {
    // Called for each index. items[index] throws outside the list, so the list's item count must
    // come from this same items list.
    @Composable
    override fun invoke(itemScope: LazyItemScope, index: Int) {
        // Arguments are passed by position, so their order must match ConversationRowBubble's
        // parameters exactly. Neighbours share types, so a swap would still compile but silently
        // misroute data. onMessageClick, onMessageLongClick and onSwipeToReply are all (String) ->
        // Unit, and highlightedRowKey and jumpedRowKey are both String?.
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
