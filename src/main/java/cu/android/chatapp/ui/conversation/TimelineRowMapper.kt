package cu.android.chatapp.ui.conversation

import android.util.Log
import cu.android.chatapp.data.local.dao.TimelineRow
import cu.android.chatapp.data.local.database.messageTypeFromWire
import cu.android.chatapp.data.remote.xmpp.extension.StructuredMessagePayload
import cu.android.chatapp.domain.model.MessageType
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale

internal object TimelineRowMapper {

    /**
     * Built once when the object loads, so it keeps the default locale of that moment. "HH:mm" is
     * a 24-hour clock, e.g. 14:05.
     */
    private val TIME_FORMATTER: DateTimeFormatter = DateTimeFormatter.ofPattern("HH:mm", Locale.getDefault())

    // ── senderName helper ──────────────────────────────────────────────────────

    /**
     * Resolves a human-readable sender name from a participant jid, consulting
     * [displayNames] first and falling back to the resource part of the jid,
     * then to its local part.
     *
     * Params:
     *   jid – the participant jid
     *   displayNames – jid → name map; blank name falls back to the jid parts
     *
     * Returns the non-blank display name, or null when no name can be resolved.
     *
     * Called by .toConversationRow()
     */
    private fun senderNameFrom(
        jid: String,
        displayNames: Map<String, String>,
    ): String? {
        // Look up by jid first
        displayNames[jid]?.takeIf { it.isNotBlank() }?.let { return it }
        // Fallback: resource part of the JID (everything after '/'), then the part before '@'
        val resource = jid.substringAfter('/', "").ifBlank { jid.substringBefore('@', jid) }
        // Null only when nothing non-blank is left. Examples: "room@conf/alice" gives "alice",
        // "bob@host" gives "bob", and a jid with neither '/' nor '@' is returned whole.
        return resource.takeIf { it.isNotBlank() }
    }

    // ── GroupJoinRequest resolution ────────────────────────────────────────────

    /**
     * Returns the set of GroupJoinRequest requestIds that already have a
     * GroupJoinRequestResponse in the given rows.
     *
     * Params:
     *   rows – the raw timeline rows for the current loaded window.
     *
     * Returns a Set<String> of requestId values that have been resolved.
     *
     * Related: cu.android.chatapp.ui.conversation.TimelineRowMapper.toConversationRow
     */
    fun resolvedJoinRequestIds(rows: List<TimelineRow>): Set<String> = rows
        .asSequence()
        .map { row -> StructuredMessagePayload.deserialize(row.body) }
        .filterIsInstance<StructuredMessagePayload.GroupJoinRequestResponse>()
        .mapTo(HashSet()) { it.requestId }

    // ── Row mapping ────────────────────────────────────────────────────────────

    /**
     * Converts a raw [TimelineRow] into a [ConversationRow].
     *
     * SYSTEM rows (e.g. member-joined/left notices, GroupJoinRequestResponse
     * confirmations) become [SystemRow]; structured content payloads
     * (POLL / REMINDER / POLL_VOTE / REMINDER_RESPONSE / CALL /
     * GroupJoinRequest) are deserialized from the row body and mapped to their
     * card rows; attachment rows become [AttachmentRow]; everything else becomes
     * [MessageRow] with the plain-text body extracted for link detection.
     *
     * Params:
     *   row – the source timeline row.
     *   zoneId – timezone used for time and date formatting.
     *   resolvedJoinRequests – set of requestIds already answered (from [resolvedJoinRequestIds]).
     *   displayNames – maps a jid to a human-readable name. Jids without an
     *                  entry fall back to their resource or local part.
     *
     * Returns the corresponding [ConversationRow] subtype.
     *
     * Related: cu.android.chatapp..TimelineRow,
     *          cu.android.chatapp.ui.conversation.ConversationRow
     */
    fun toConversationRow(
        row: TimelineRow,
        zoneId: ZoneId = ZoneId.systemDefault(),
        resolvedJoinRequests: Set<String> = emptySet(),
        displayNames: Map<String, String> = emptyMap(),
    ): ConversationRow {
        // One zoned time feeds both dateText and timeText, so a row's day and clock time always
        // agree for the same zoneId.
        val zdt = Instant.ofEpochMilli(row.timestamp).atZone(zoneId)
        // ISO-8601 day text, so comparing these strings orders rows by calendar day in zoneId.
        val dateText = zdt.toLocalDate().toString()   // "YYYY-MM-DD"

        // Check the message type first; a system type is a notice regardless of body content
        if (messageTypeFromWire(row.type).isSystem()) {
            // This return comes before any attachment or payload handling, so a system row that
            // also has an attachment or a structured body still becomes a SystemRow.
            return SystemRow(row.id, row.body, row.isOutgoing, dateText)
        }

        // Message row has no linked attachment but its type indicates media.
        // Excludes genuinely textless types (SYSTEM/TEXT).
        val messageType = messageTypeFromWire(row.type)
        // This only logs. The row still falls through to payload parsing and, failing that,
        // becomes a MessageRow. isSystem() is always false here because system rows have already
        // returned.
        if (row.attachmentId == null && !messageType.isSystem() && messageType != MessageType.TEXT) {
            Log.w(
                "ATTACH_LIFECYCLE",
                "msgId=" + row.id +
                " attId=null" +
                " event=TIMELINE_INCONSISTENCY_DETECTED" +
                " status=" + row.status +
                " extra=type=" + row.type,
            )
        }

        // Attachment row: checked before structured payloads
        if (row.attachmentId != null) {
            // FILE is used when the media type is missing, a system type or TEXT, so an attachment
            // bubble never gets a textless type.
            val attType = row.attachmentMediaType
                ?.let { messageTypeFromWire(it) }
                ?.takeUnless { it.isSystem() || it == MessageType.TEXT }
                ?: MessageType.FILE
            val amplitudes = parseWaveformJson(row.attachmentWaveform)
            val attWaveform = waveformBars(
                amplitudes,
                row.attachmentDurationMs,
                isVoiceNote = attType == MessageType.VOICE_NOTE,
            )

            // Structured-status helpers for the attachment bubble.
            // uploadPercent: integer 0-100 or null. Prefer transferBytesTransferred/
            // transferTotalBytes when a positive total is known; fall back to attachmentUploadProgress.
            val transferTotal = row.transferTotalBytes
            // A positive byte total wins over the stored progress. Example: 512 of 2048 bytes
            // gives 25. Null transferred bytes count as 0, and the clamp keeps transferred > total
            // at 100.
            val uploadPct: Int? = if (transferTotal != null && transferTotal > 0) {
                (((row.transferBytesTransferred ?: 0L) * 100L) / transferTotal)
                    .toInt().coerceIn(0, 100)
            } else {
                // Used as stored, including null, with no clamping.
                row.attachmentUploadProgress
            }
            // uploadState: map the transfer status to a simple badge token.
            val uploadState: String = when (row.transferStatus) {
                "PENDING"   -> "PENDING"
                "RUNNING"   -> "UPLOADING"
                "PAUSED"    -> "UPLOADING"
                "DONE"      -> "UPLOADED"
                "FAILED"    -> "ERROR"
                "CANCELLED" -> "ERROR"
                else -> row.status  // fallback to the message status
            }
            // Any transferStatus not listed above, including null, falls back to the message
            // status.
            val senderNameAtt = senderNameFrom(row.senderJid, displayNames)
            // uploadStatus receives the badge token in every state, e.g. "UPLOADED" on success.
            return AttachmentRow(
                id = row.id,
                attachmentId = row.attachmentId,
                type = attType,
                localPath = row.attachmentLocalPath,
                remoteUrl = row.attachmentRemoteUrl,
                mimeType = row.attachmentMimeType,
                fileSize = row.attachmentFileSize,
                fileName = row.attachmentFileName,
                width = row.attachmentWidth,
                height = row.attachmentHeight,
                durationMs = row.attachmentDurationMs,
                waveformBars = attWaveform,
                uploadProgress = uploadPct,
                uploadStatus = uploadState,  // badge token
                // Raw transfer status, pause reason and terminal failure reason.
                transferStatus = row.transferStatus,
                transferPauseReason = row.transferPauseReason,
                transferTerminalReason = row.transferTerminalReason,
                senderJid = row.senderJid,
                senderName = senderNameAtt,
                isOutgoing = row.isOutgoing,
                timeLabel = zdt.format(TIME_FORMATTER),
                isForwarded = row.isForwarded,
                day = dateText,
            )
        }

        // Try to parse a structured content card payload from the body
        val payload = StructuredMessagePayload.deserialize(row.body)

        // Poll and reminder cards are keyed by the payload id, not by row.id.
        if (payload is StructuredMessagePayload.Poll) {
            return PollRow(payload.id, payload.question, row.senderJid, senderNameFrom(row.senderJid, displayNames), row.isOutgoing, dateText)
        }
        if (payload is StructuredMessagePayload.Reminder) {
            return ReminderRow(payload.id, payload.title, row.senderJid, senderNameFrom(row.senderJid, displayNames), row.isOutgoing, dateText)
        }

        // Vote casts and reminder responses — emit compact action notice rows
        if (payload is StructuredMessagePayload.PollVote) {
            // actorJid comes from the payload's voter, but actorName is resolved from the row's
            // sender jid. The two may name different jids.
            return ActionNoticeRow(
                id = row.id,
                kind = ActionNoticeKind.POLL_VOTE,
                pollId = payload.pollId,
                optionId = payload.optionId,
                reminderId = null,
                participation = null,
                actorJid = payload.voterJid,
                senderName = senderNameFrom(row.senderJid, displayNames),
                isOutgoing = row.isOutgoing,
                day = dateText,
            )
        }
        if (payload is StructuredMessagePayload.ReminderResponse) {
            return ActionNoticeRow(
                id = row.id,
                kind = ActionNoticeKind.REMINDER_RESPONSE,
                pollId = null,
                optionId = null,
                reminderId = payload.reminderId,
                participation = payload.participation,
                actorJid = payload.participantJid,
                senderName = senderNameFrom(row.senderJid, displayNames),
                isOutgoing = row.isOutgoing,
                day = dateText,
            )
        }

        // Call records — emit a compact CallRow
        if (payload is StructuredMessagePayload.Call) {
            // CallRow carries no row.id. It is identified by the payload's call id.
            val timeText = zdt.format(TIME_FORMATTER)
            return CallRow(
                id         = payload.id,
                duration   = payload.duration,
                isVideo    = payload.isVideo,
                isIncoming = payload.isIncoming,
                isOutgoing = row.isOutgoing,
                timeLabel  = timeText,
                day        = dateText,
                callerJid  = payload.callerJid,
                calleeJid  = payload.calleeJid,
                senderName = senderNameFrom(row.senderJid, displayNames),
            )
        }

        // Group join request
        if (payload is StructuredMessagePayload.GroupJoinRequest) {
            // resolved holds only when a matching response was among the rows given to
            // resolvedJoinRequestIds. canRespond is true for any incoming request with a
            // non-blank id, even one already resolved.
            return GroupJoinRequestRow(
                id = row.id,
                requestId = payload.requestId,
                roomJid = payload.roomJid,
                roomName = payload.roomName,
                requesterJid = payload.requesterJid,
                senderName = senderNameFrom(row.senderJid, displayNames),
                isOutgoing = row.isOutgoing,
                canRespond = !row.isOutgoing && payload.requestId.isNotBlank(),
                resolved = payload.requestId in resolvedJoinRequests,
                day = dateText,
            )
        }

        // Group join response — informational system notice
        if (payload is StructuredMessagePayload.GroupJoinRequestResponse) {
            // Responses are shown as notice text from preview() rather than as a card.
            return SystemRow(row.id, payload.preview(), row.isOutgoing, dateText)
        }

        // Plain text message — extract URLs for link detection
        val senderName = senderNameFrom(row.senderJid, displayNames)
        val timeText = zdt.format(TIME_FORMATTER)
        // Links come from the raw body, which here is whatever failed to parse as a structured
        // payload.
        val links = extractLinks(row.body)
        // Null when the message is not a reply. Otherwise it uses the same name fallback as the
        // sender.
        val replySenderName = row.replyToSenderJid?.let { senderNameFrom(it, displayNames) }
        return MessageRow(
            id = row.id,
            body = row.body,
            senderJid = row.senderJid,
            senderName = senderName,
            timestamp = row.timestamp, // wall-clock millis
            status = row.status,
            isGroup = row.isGroup,
            isOutgoing = row.isOutgoing,
            isRetracted = row.isRetracted,
            retractedBy = row.retractedBy,
            isRetractedByModerator = row.isRetractedByModerator,
            timeLabel = timeText,
            links = links,
            isForwarded = row.isForwarded,
            // id-fields for reply/retract/edit
            originId = row.originId,
            stanzaId = row.stanzaId,
            replyToId = row.replyToId,
            replyToSenderJid = row.replyToSenderJid,
            replyToSenderName = replySenderName,
            replyToBody = row.replyToBody,
            isEdited = row.isEdited,
            editedAt = row.editedAt,
            day = dateText,
        )
    }
}

/**
 * Returns null for a blank input, malformed JSON or any element that can't be read as an int,
 * so one bad element discards the whole list.
 */
internal fun parseWaveformJson(wire: String?): List<Int>? {
    if (wire.isNullOrBlank()) return null
    return try {
        val arr = org.json.JSONArray(wire)
        List(arr.length()) { arr.getInt(it) }
    } catch (e: Exception) {
        null
    }
}

/** Voice-note amplitudes (0..100) as bar heights 0..1; other attachments draw no bars. */
private fun waveformBars(amplitudes: List<Int>?, @Suppress("UNUSED_PARAMETER") durationMs: Long?, isVoiceNote: Boolean): List<Float> =
    if (!isVoiceNote || amplitudes == null) emptyList() else amplitudes.map { it.coerceIn(0, 100) / 100f }
