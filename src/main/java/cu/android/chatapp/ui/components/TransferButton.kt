/*
 * Renders a circular transfer control for message attachments and maps a message's raw statuses to
 * the state that control shows. resolveTransferUiState turns upload, transfer and download status
 * strings into a TransferUiState. TransferButton reads that state's visual, progress and action to
 * choose colors, ring, glyph and click behavior, and transferButtonDescriptionRes supplies its
 * accessibility label. Inside the button, remembered state tracks the previous visual, a deadline
 * that keeps the ring visible briefly after leaving DOWNLOAD or FAILED_RETRYABLE, a ticking clock,
 * and a rotation animatable. ProgressRing is a separate determinate ring that falls back to a
 * schedule icon.
 */
package cu.android.chatapp.ui.components

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.ArrowDownward
import androidx.compose.material.icons.rounded.CheckCircle
import androidx.compose.material.icons.rounded.Close
import androidx.compose.material.icons.rounded.CloudOff
import androidx.compose.material.icons.rounded.PlayArrow
import androidx.compose.material.icons.rounded.Refresh
import androidx.compose.material.icons.rounded.Schedule
import androidx.compose.material.icons.rounded.WarningAmber
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import cu.android.chatapp.R
import kotlinx.coroutines.delay

// Upload statuses that count as already delivered for an outgoing message.
private val UPLOAD_DELIVERED_STATUSES = setOf("UPLOADED", "SENDING", "SENT", "DELIVERED", "READ")

/**
 * **Progress-only** [TransferButton]: a circular ring and a small state glyph,
 * without file size/name/type. Everything is derived from a single
 * [TransferUiState].
 */
@Composable
fun TransferButton(
    state: TransferUiState,
    onAction: (TransferAction) -> Unit,
    modifier: Modifier = Modifier,
    onImage: Boolean = true,
    compact: Boolean = false,
    filled: Boolean = false,
) {
    // The chosen size is used for the outer box, the backdrop and both rings, and the glyph is
    // drawn at half of it.
    val size = if (compact) {
        TransferButtonDefaults.SizeCompact
    } else {
        TransferButtonDefaults.Size
    }
    // filled is checked before onImage, so filled = true with the default onImage = true still
    // yields onPrimary, not white.
    val onColor = when {
        filled -> MaterialTheme.colorScheme.onPrimary
        onImage -> Color.White
        else -> MaterialTheme.colorScheme.primary
    }
    // A filled button gets a transparent backdrop, so whatever lies behind the button shows
    // through.
    val backdrop = when {
        filled -> Color.Transparent
        onImage -> Color.Black.copy(alpha = TransferButtonDefaults.ScrimAlpha)
        else -> MaterialTheme.colorScheme.primary.copy(alpha = TransferButtonDefaults.ContainerScrimAlpha)
    }

    // ONE class of animation: smooth ring sweep + cross-fade of the glyph.
    val ringProgress by animateFloatAsState(
        targetValue = state.progressPercent / 100f,
        animationSpec = tween(
            durationMillis = TransferButtonDefaults.RingTweenMs,
            easing = LinearEasing,
        ),
        label = "transferRing",
    )

    // Active, paused and queued states always show the ring; QUEUED shows an
    // indeterminate spinner instead of determinate progress.
    val isSpinning = state.visual == TransferVisual.ACTIVE ||
        state.visual == TransferVisual.PAUSED_USER ||
        state.visual == TransferVisual.PAUSED_NETWORK ||
        state.visual == TransferVisual.QUEUED

    // When the visual leaves DOWNLOAD or FAILED_RETRYABLE (a download or retry
    // was just started), keep the ring visible for at least 300 ms.
    var ringShowcaseUntil by remember { mutableStateOf(0L) }
    // Transitions are detected in the composition body. On the first composition previousVisual
    // already equals state.visual, so no showcase window opens until the visual actually changes.
    var previousVisual by remember { mutableStateOf(state.visual) }
    if (previousVisual != state.visual) {
        // For example, DOWNLOAD to ACTIVE or FAILED_RETRYABLE to QUEUED opens the window, while
        // ACTIVE to DONE does not.
        val leavingIdle = previousVisual == TransferVisual.FAILED_RETRYABLE ||
            previousVisual == TransferVisual.DOWNLOAD
        if (leavingIdle) {
            // The deadline is wall-clock time, and changing it restarts the ticking effect keyed
            // on it below.
            ringShowcaseUntil = System.currentTimeMillis() + TransferButtonDefaults.MIN_VISIBLE_RING_MS
        }
        previousVisual = state.visual
    }
    // `nowMs` ticks every 50 ms while the showcase window is open, so the
    // composition updates once it elapses. Restarts whenever
    // `ringShowcaseUntil` changes.
    var nowMs by remember { mutableStateOf(System.currentTimeMillis()) }
    // The initial deadline of 0 is already past, so the loop is skipped and nowMs is set once.
    LaunchedEffect(ringShowcaseUntil) {
        while (System.currentTimeMillis() < ringShowcaseUntil) {
            nowMs = System.currentTimeMillis()
            delay(50L)
        }
        // This final write leaves nowMs at or past the deadline, so showRing is recomputed as
        // false unless the state is still spinning.
        nowMs = System.currentTimeMillis()
    }
    // For example, after DOWNLOAD to DONE, isSpinning is false, but the ring stays visible with
    // the animated progress until the deadline passes.
    val showRing = isSpinning || nowMs < ringShowcaseUntil

    // ONE-SHOT 180° turn when entering an active state (QUEUED/ACTIVE).
    val rotation = remember { Animatable(0f) }
    // This effect is keyed on the visual, so each change cancels any rotation still running and
    // restarts the check.
    LaunchedEffect(state.visual) {
        if (state.visual == TransferVisual.QUEUED || state.visual == TransferVisual.ACTIVE) {
            // Snapping back to 0 makes every entry into QUEUED or ACTIVE turn a full 180° instead
            // of starting at the end value.
            rotation.snapTo(0f)
            rotation.animateTo(
                targetValue = 180f,
                animationSpec = tween(durationMillis = 200, easing = FastOutSlowInEasing),
            )
        }
    }

    // Content description from the string resource.
    val description = stringResourceCompat(transferButtonDescriptionRes(state))

    // The click handler is attached only when the state carries an action, so states without one
    // are not clickable.
    Box(
        modifier = modifier
            .size(size)
            .semantics { this.contentDescription = description }
            .then(
                if (state.action != null) {
                    // The action is read again inside the lambda and passed to onAction only if it
                    // is still non-null.
                    Modifier.clickable { state.action?.let(onAction) }
                } else {
                    Modifier
                },
            ),
        contentAlignment = Alignment.Center,
    ) {
        // Circular backdrop behind the ring and glyph.
        Box(
            modifier = Modifier
                .size(size)
                .background(backdrop, CircleShape),
        )
        // The ring is drawn over the backdrop and under the glyph, because children of a Box stack
        // in declaration order.
        if (showRing) {
            // QUEUED always gets the indeterminate spinner, even while the showcase window keeps
            // the ring up.
            if (state.visual == TransferVisual.QUEUED) {
                // Indeterminate while queued.
                CircularProgressIndicator(
                    modifier = Modifier.size(size),
                    color = onColor,
                    strokeWidth = TransferButtonDefaults.RingStroke,
                    trackColor = Color.Transparent,
                )
            } else {
                // The track follows the same filled-then-onImage precedence as the colors above.
                val trackColor = when {
                    filled -> MaterialTheme.colorScheme.onPrimary.copy(alpha = TransferButtonDefaults.TrackAlphaOnContainer)
                    onImage -> Color.White.copy(alpha = TransferButtonDefaults.TrackAlphaOverMedia)
                    else -> Color.White.copy(alpha = 0.2f)
                }
                // The progress lambda reads the animated ringProgress, so changes in
                // progressPercent sweep the ring linearly instead of jumping.
                CircularProgressIndicator(
                    progress = { ringProgress },
                    modifier = Modifier.size(size),
                    color = onColor,
                    strokeWidth = TransferButtonDefaults.RingStroke,
                    trackColor = trackColor,
                    strokeCap = StrokeCap.Round,
                )
            }
        }
        // Cross-fade of the state glyph (150 ms).
        Crossfade(
            targetState = state.visual,
            animationSpec = tween(durationMillis = TransferButtonDefaults.CrossfadeMs, easing = FastOutSlowInEasing),
            label = "transferIcon",
        ) { visual ->
            Icon(
                imageVector = iconFor(visual),
                contentDescription = null,
                modifier = Modifier
                    .size(size * 0.5f)
                    .graphicsLayer(
                        rotationZ = if (visual == TransferVisual.FAILED_RETRYABLE) {
                            // The rotation is applied only to the Refresh glyph. When the visual
                            // moves from FAILED_RETRYABLE to QUEUED or ACTIVE, the outgoing
                            // Refresh glyph reads rotation.value and turns while it fades out.
                            rotation.value
                        } else {
                            0f
                        },
                    ),
                tint = onColor,
            )
        }
    }
}

/**
 * Several visuals share a glyph, such as QUEUED and ACTIVE with Close, or DOWNLOAD and PAUSED_WIFI
 * with ArrowDownward. Crossfade still runs on those changes because it is keyed on the visual, not
 * on the icon.
 */
private fun iconFor(visual: TransferVisual): ImageVector = when (visual) {
    TransferVisual.DOWNLOAD -> Icons.Rounded.ArrowDownward
    TransferVisual.QUEUED -> Icons.Rounded.Close // spinner + ✕: "starting, cancellable"
    TransferVisual.ACTIVE -> Icons.Rounded.Close
    TransferVisual.PAUSED_USER -> Icons.Rounded.PlayArrow
    TransferVisual.PAUSED_WIFI -> Icons.Rounded.ArrowDownward // "download anyway"
    TransferVisual.PAUSED_NETWORK -> Icons.Rounded.CloudOff
    TransferVisual.FAILED_RETRYABLE -> Icons.Rounded.Refresh
    TransferVisual.FAILED_TERMINAL -> Icons.Rounded.WarningAmber
    TransferVisual.DONE -> Icons.Rounded.CheckCircle
}

/**
 * Determinate ring for [progress] in 0..1 (clamped); shows a schedule icon
 * when the progress is unknown.
 */
@Composable
fun ProgressRing(
    progress: Float?,
    modifier: Modifier = Modifier,
    color: Color = MaterialTheme.colorScheme.primary,
    strokeWidth: Dp = 2.dp,
) {
    // With unknown progress only the icon is drawn and the function returns early, so no ring is
    // shown.
    if (progress == null) {
        Icon(
            imageVector = Icons.Rounded.Schedule,
            contentDescription = null,
            modifier = modifier,
            tint = color,
        )
        return
    }
    // Out-of-range values are clamped, so 1.4 draws a full ring and -0.2 draws an empty one.
    CircularProgressIndicator(
        progress = { progress.coerceIn(0f, 1f) },
        modifier = modifier,
        color = color,
        strokeWidth = strokeWidth,
    )
}

/**
 * stringResource resolves the id during composition, so the description follows the current
 * configuration's resources.
 */
@Composable
private fun stringResourceCompat(id: Int): String = stringResource(id)

/**
 * The mapping returns a resource id, not text, so it can be called outside composition. QUEUED and
 * ACTIVE share the cancel label to match their shared Close glyph.
 */
fun transferButtonDescriptionRes(state: TransferUiState): Int = when (state.visual) {
    TransferVisual.DOWNLOAD -> R.string.transfer_cd_download
    TransferVisual.QUEUED -> R.string.transfer_cd_cancel
    TransferVisual.ACTIVE -> R.string.transfer_cd_cancel
    TransferVisual.PAUSED_USER -> R.string.transfer_cd_resume
    TransferVisual.PAUSED_WIFI -> R.string.transfer_cd_download_anyway
    TransferVisual.PAUSED_NETWORK -> R.string.transfer_cd_paused
    TransferVisual.FAILED_RETRYABLE -> R.string.transfer_cd_retry
    TransferVisual.FAILED_TERMINAL -> R.string.transfer_cd_failed
    TransferVisual.DONE -> R.string.transfer_state_done
}

/**
 * Maps the raw upload/transfer/download statuses of a message to the
 * [TransferUiState] shown by [TransferButton].
 */
fun resolveTransferUiState(
    isOutgoing: Boolean,
    uploadStatus: String,
    uploadProgress: Int?,
    transferStatus: String?,
    transferPauseReason: String?,
    transferTerminalReason: String?,
    effectiveDownload: String,
    hasLocalFile: Boolean,
): TransferUiState {
    // The checks run in a fixed order and the first match wins. An outgoing message with a
    // delivered upload status is DONE whatever its transfer or download status.
    if (isOutgoing && uploadStatus in UPLOAD_DELIVERED_STATUSES) {
        return TransferUiState(TransferVisual.DONE)
    }
    // A terminal reason of "UNKNOWN" is ignored and falls through to the later checks.
    if (transferTerminalReason != null && transferTerminalReason != "UNKNOWN") {
        return TransferUiState.failedTerminal()
    }
    // Failures are checked before pause and running. For example, effectiveDownload "FAILED" with
    // transferStatus "RUNNING" yields the retryable state.
    val uploadFailed = uploadStatus == "FAILED" || uploadStatus == "ERROR"
    val downloadFailed = effectiveDownload == "FAILED"
    if (uploadFailed || downloadFailed) {
        return TransferUiState.failedRetryable()
    }
    // A null or unrecognized pause reason is treated as a user pause. Progress comes from
    // uploadProgress, and null becomes 0.
    if (transferStatus == "PAUSED") {
        return when (transferPauseReason) {
            "WIFI_ONLY" -> TransferUiState.pausedWifi()
            "NETWORK_LOST" -> TransferUiState.pausedNetwork(uploadProgress ?: 0)
            else -> TransferUiState.pausedUser(uploadProgress ?: 0)
        }
    }
    // "PENDING" maps to queued without a progress value, while "RUNNING" carries uploadProgress,
    // or 0 when it is null.
    if (transferStatus == "RUNNING" || transferStatus == "PENDING") {
        val progress = uploadProgress ?: 0
        return if (transferStatus == "RUNNING") {
            TransferUiState.active(progress)
        } else {
            TransferUiState.queued()
        }
    }
    // A cancelled transfer is shown as retryable, so tapping can start it again.
    if (transferStatus == "CANCELLED") {
        return TransferUiState.failedRetryable()
    }
    // For example, an incoming message with transferStatus null, effectiveDownload "NONE" and no
    // local file shows the download glyph.
    if (!isOutgoing && !hasLocalFile && effectiveDownload != "DOWNLOADED") {
        return TransferUiState.download(uploadProgress ?: 0)
    }
    // Every remaining case is DONE, including an incoming message that already has a local file.
    return TransferUiState(TransferVisual.DONE)
}
