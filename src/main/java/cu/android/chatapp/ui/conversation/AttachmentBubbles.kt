/*
 * Renders one attachment message as a chat bubble. AttachmentBubble first merges live transfer
 * data into the row: the download status and progress maps, keyed by attachmentId, override the
 * row's stored values. resolveTransferUiState then turns these into a state whose visual decides
 * whether a TransferButton replaces the normal controls. The bubble body branches on message type
 * into a media tile sized by mediaAspect, an audio row driven by the shared PlaybackState, or a
 * file card, and always ends with the time footer. previewAttachmentRow builds sample rows for
 * previews.
 */
package cu.android.chatapp.ui.conversation

import android.text.format.Formatter
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.SubcomposeAsyncImage
import com.composables.icons.lucide.Lucide
import com.composables.icons.lucide.Pause
import com.composables.icons.lucide.Play
import cu.android.chatapp.R
import cu.android.chatapp.data.transfer.execute.DownloadStatus
import cu.android.chatapp.domain.media.PlaybackState
import cu.android.chatapp.domain.model.MessageType
import cu.android.chatapp.ui.components.TransferAction
import cu.android.chatapp.ui.components.TransferButton
import cu.android.chatapp.ui.components.TransferVisual
import cu.android.chatapp.ui.components.resolveTransferUiState
import java.io.File

/**
 * Bubble of one attachment: image, video, voice note / audio with playback, or a document card.
 * The transfer button appears while the file is not yet fully sent or received.
 */
@Composable
fun AttachmentBubble(
    row: AttachmentRow,
    policy: ConversationPolicy,
    downloadStatuses: Map<String, DownloadStatus> = emptyMap(),
    downloadProgress: Map<String, Float> = emptyMap(),
    playbackState: PlaybackState = PlaybackState(),
    onClick: ((AttachmentRow) -> Unit)? = null,
    onLongClick: ((AttachmentRow) -> Unit)? = null,
    onTransferAction: ((AttachmentRow, TransferAction) -> Unit)? = null,
    onSeek: ((Long) -> Unit)? = null,
    isSelected: Boolean = false,
    onReply: ((AttachmentRow) -> Unit)? = null,
) {
    // The disk is checked on every recomposition. If the row records a path but the file is gone,
    // that counts as no local file: the image is not drawn, and the transfer state is computed as
    // if nothing were stored.
    val hasLocalFile = row.localPath?.let { File(it).exists() } == true
    // A status in the live map wins. The row's stored status is used only when the map has no
    // entry for this attachmentId.
    val download = downloadStatuses[row.attachmentId] ?: row.downloadStatus
    val progressFraction = downloadProgress[row.attachmentId]
    // Live progress is a 0..1 fraction and is passed on as a whole percentage, so 0.427 becomes 42
    // (toInt truncates). Without a live entry, the row's own uploadProgress is used. The download
    // status is passed by its enum name.
    val transferState = resolveTransferUiState(
        isOutgoing = row.isOutgoing,
        uploadStatus = row.uploadStatus,
        uploadProgress = progressFraction?.let { (it * 100).toInt() } ?: row.uploadProgress,
        transferStatus = row.transferStatus,
        transferPauseReason = row.transferPauseReason,
        transferTerminalReason = row.transferTerminalReason,
        effectiveDownload = download.name,
        hasLocalFile = hasLocalFile,
    )
    // Any visual other than DONE keeps the transfer button on screen. For videos this also hides
    // the play icon, and for audio it replaces the play/pause button.
    val showTransfer = transferState.visual != TransferVisual.DONE
    // The row is bound here, so TransferButton only reports the action. A null onTransferAction
    // turns every action into a no-op.
    val onTransfer: (TransferAction) -> Unit = { action -> onTransferAction?.invoke(row, action) }

    // Swipe-to-reply is enabled only when a reply handler exists and the bubble is not selected.
    // Outgoing bubbles align to the end and incoming ones to the start.
    SwipeToReplyBox(
        onReply != null && !isSelected,
        { onReply?.invoke(row) },
        Modifier.fillMaxWidth().padding(vertical = 2.dp),
        if (row.isOutgoing) Alignment.CenterEnd else Alignment.CenterStart,
    ) {
        Column(horizontalAlignment = if (row.isOutgoing) Alignment.End else Alignment.Start) {
            // The sender label needs all three conditions: the policy shows senders, the message
            // is incoming, and the name has visible characters.
            if (policy.showSender && !row.isOutgoing && !row.senderName.isNullOrBlank()) {
                SenderLabel(text = row.senderName)
            }
            // The row-taking handlers are adapted to no-argument lambdas bound to this row. A null
            // handler is passed on as null, not as an empty lambda.
            BubbleContainer(
                isOutgoing = row.isOutgoing,
                isSelected = isSelected,
                onClick = onClick?.let { { it(row) } },
                onLongClick = onLongClick?.let { { it(row) } },
            ) {
                // Every card has the fixed width CardMaxWidth, whatever its content, so media
                // tiles and file cards line up.
                Column(modifier = Modifier.width(CardMaxWidth).padding(6.dp)) {
                    if (row.isForwarded) {
                        Text(
                            text = stringResource(R.string.forwarded),
                            style = MaterialTheme.typography.labelSmall,
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            modifier = Modifier.padding(start = 4.dp, bottom = 2.dp),
                        )
                    }
                    when (row.type) {
                        // The tile's height follows from the full card width and mediaAspect. The
                        // surfaceVariant background is what shows while no image is drawn.
                        MessageType.IMAGE, MessageType.VIDEO -> Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .aspectRatio(mediaAspect(row))
                                .clip(RoundedCornerShape(14.dp))
                                .background(MaterialTheme.colorScheme.surfaceVariant),
                            contentAlignment = Alignment.Center,
                        ) {
                            // Only images are drawn from the local file. A video tile never loads
                            // a frame here; it shows just the background, the play icon and the
                            // duration.
                            if (hasLocalFile && row.type == MessageType.IMAGE) {
                                SubcomposeAsyncImage(
                                    model = File(row.localPath!!),
                                    contentDescription = row.fileName,
                                    modifier = Modifier.matchParentSize(),
                                    contentScale = ContentScale.Crop,
                                ) { asyncImageContent(this) }
                            }
                            // The play icon and the transfer button never appear together, so they
                            // cannot overlap in the tile's center.
                            if (row.type == MessageType.VIDEO && !showTransfer) {
                                Icon(Lucide.Play, contentDescription = null, tint = Color.White, modifier = Modifier.size(36.dp))
                            }
                            if (showTransfer) {
                                TransferButton(state = transferState, onAction = onTransfer)
                            }
                            // The duration label appears only for videos with a positive duration;
                            // a null or 0 duration hides it.
                            row.durationMs?.takeIf { row.type == MessageType.VIDEO && it > 0 }?.let { ms ->
                                Text(
                                    text = formatMediaDuration(ms),
                                    style = MaterialTheme.typography.labelSmall,
                                    color = Color.White,
                                    modifier = Modifier.align(Alignment.BottomStart).padding(8.dp),
                                )
                            }
                        }
                        MessageType.VOICE_NOTE, MessageType.AUDIO -> {
                            // One PlaybackState is shared by all audio bubbles. This bubble shows
                            // live position and play/pause only when the state's messageId equals
                            // this row's id.
                            val isCurrent = playbackState.messageId == row.id
                            val playing = isCurrent && playbackState.isPlaying
                            // The player's duration is used only for the current item and only
                            // when it is known (above 0). Otherwise the stored duration is used,
                            // or 0 when absent. Example: a row with 30000 ms that is not current
                            // gets a total of 30000.
                            val total = if (isCurrent && playbackState.durationMs > 0) playbackState.durationMs else row.durationMs ?: 0L
                            Row(verticalAlignment = Alignment.CenterVertically) {
                                if (showTransfer) {
                                    TransferButton(state = transferState, onAction = onTransfer, onImage = false, compact = true)
                                } else {
                                    // Play and pause reuse the bubble's onClick, so starting or
                                    // pausing playback is up to that handler.
                                    IconButton(onClick = { onClick?.invoke(row) }) {
                                        Icon(if (playing) Lucide.Pause else Lucide.Play, contentDescription = null)
                                    }
                                }
                                Column(modifier = Modifier.weight(1f).padding(horizontal = 4.dp)) {
                                    // Progress is position divided by total, clamped to 0..1:
                                    // 15000 of 60000 ms gives 0.25. It stays 0 for a bubble that
                                    // is not current or has an unknown total, which avoids
                                    // dividing by zero.
                                    LinearProgressIndicator(
                                        progress = {
                                            if (isCurrent && total > 0) (playbackState.currentPositionMs.toFloat() / total).coerceIn(0f, 1f) else 0f
                                        },
                                        modifier = Modifier.fillMaxWidth(),
                                    )
                                    // The current item shows its live position; any other item
                                    // shows its total length.
                                    Text(
                                        text = formatMediaDuration(if (isCurrent) playbackState.currentPositionMs else total),
                                        style = MaterialTheme.typography.labelSmall,
                                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                                    )
                                }
                            }
                        }
                        else -> {
                            // Icon, badge text and color are chosen from the file name and MIME
                            // type, either of which may be null.
                            val visuals = FileTypeUiHelper.getVisuals(row.fileName, row.mimeType)
                            val context = LocalContext.current
                            Row(
                                verticalAlignment = Alignment.CenterVertically,
                                horizontalArrangement = Arrangement.spacedBy(8.dp),
                                modifier = Modifier.padding(4.dp),
                            ) {
                                Icon(visuals.icon, contentDescription = visuals.badge, tint = visuals.color, modifier = Modifier.size(32.dp))
                                Column(modifier = Modifier.weight(1f)) {
                                    // A missing file name falls back to the type badge text, and
                                    // long names are cut after two lines.
                                    Text(
                                        text = row.fileName ?: visuals.badge,
                                        style = MaterialTheme.typography.bodyMedium,
                                        maxLines = 2,
                                        overflow = TextOverflow.Ellipsis,
                                    )
                                    // The size line appears only when the size is known.
                                    // Formatter.formatShortFileSize shortens it using the given
                                    // context's locale.
                                    row.fileSize?.let { size ->
                                        Text(
                                            text = Formatter.formatShortFileSize(context, size),
                                            style = MaterialTheme.typography.labelSmall,
                                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                                        )
                                    }
                                }
                                if (showTransfer) {
                                    TransferButton(state = transferState, onAction = onTransfer, onImage = false, compact = true)
                                }
                            }
                        }
                    }
                    // The time footer follows every branch, including while a transfer is pending.
                    MessageFooter(time = row.timeLabel, isOutgoing = row.isOutgoing)
                }
            }
        }
    }
}

/**
 * The ratio is width over height, clamped to 0.6..1.8 so very tall or very wide media cannot
 * stretch the tile. For example, 1080x1920 gives 0.5625, which is raised to 0.6. A missing or
 * non-positive size falls back to 4:3.
 */
private fun mediaAspect(row: AttachmentRow): Float {
    val w = row.width ?: 0
    val h = row.height ?: 0
    return if (w > 0 && h > 0) (w.toFloat() / h).coerceIn(0.6f, 1.8f) else 4f / 3f
}

/** Sample attachment row for previews. */
fun previewAttachmentRow(
    type: MessageType,
    fileName: String,
    isOutgoing: Boolean,
    localUri: String? = "/preview/$fileName",
    remoteUri: String? = null,
    fileSize: Long? = null,
    durationMs: Long? = null,
    waveformData: String? = null,
): AttachmentRow = AttachmentRow(
    id = "preview-$fileName",
    attachmentId = "att-$fileName",
    type = type,
    localPath = localUri,
    remoteUrl = remoteUri,
    mimeType = null,
    fileSize = fileSize,
    fileName = fileName,
    width = null,
    height = null,
    durationMs = durationMs,
    waveformBars = waveformData?.trim('[', ']')?.split(',')?.mapNotNull { it.trim().toFloatOrNull() } ?: emptyList(),
    uploadProgress = null,
    uploadStatus = if (isOutgoing) "SENT" else "RECEIVED",
    senderJid = if (isOutgoing) "me@x" else "peer@x",
    senderName = if (isOutgoing) null else "Peer",
    isOutgoing = isOutgoing,
    timeLabel = "12:00",
    day = "2026-01-01",
)
