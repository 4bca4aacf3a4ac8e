package cu.android.chatapp.ui.conversation

import cu.android.chatapp.data.local.dao.TimelineRow

internal class TimelineRowResolver {

    suspend operator fun invoke(
        timeline: List<TimelineRow>,
        downloadStatuses: Map<String, String>,
        senderNames: Map<String, String>,
    ): List<ConversationRow> {
        // Resolved once over the whole timeline, so each row sees requests resolved by other rows.
        val allJoinIds = TimelineRowMapper.resolvedJoinRequestIds(timeline)
        return timeline.map { timelineRow ->
            TimelineRowMapper.toConversationRow(timelineRow, resolvedJoinRequests = allJoinIds, displayNames = senderNames)
        }.map { row ->
            if (row is AttachmentRow && !row.isOutgoing &&
                row.localPath == null && row.transferTerminalReason == null &&
                row.remoteUrl?.let { downloadStatuses[it] } != null
            ) {
                // Incoming attachments with no local file, no terminal reason and a known failed
                // download get that failure as their terminal reason.
                row.copy(transferTerminalReason = row.remoteUrl?.let { downloadStatuses[it] })
            } else row
        }
    }
}
