package cu.android.chatapp.ui.conversation

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Reply
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.input.pointer.util.VelocityTracker
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.CustomAccessibilityAction
import androidx.compose.ui.semantics.customActions
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

import cu.android.chatapp.R
import cu.android.chatapp.ui.navigation.rememberReducedMotion

import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

private val ReplySwipeThreshold = 72.dp
private val ReplySwipeMaxOffset = 96.dp
/** Release velocity (px/s) at or above which a short drag still counts as a reply. */
private const val ReplySwipeFlingVelocity = 1_200f
/** Spring stiffness for the snap-back. */
private const val SpringStiffness = 900f

const val ReplyAffordanceTag = "swipe-reply-affordance"

/**
 * Alpha for the reply affordance from the drag progress relative to the threshold,
 * clamped to 0..1; NaN maps to fully hidden.
 */
internal fun swipeAffordanceAlpha(progress: Float): Float {
    if (progress.isNaN()) return 0f
    return progress.coerceIn(0f, 1f)
}

/**
 * Whether a release at [distance] with drag fling [velocity] commits to a reply: far
 * enough past the threshold, OR a strong enough fling in the drag direction.
 */
internal fun replySwipeTriggered(distance: Float, velocity: Float, threshold: Float): Boolean =
    distance >= threshold || (velocity >= ReplySwipeFlingVelocity && distance > 0f)

/**
 * Lets the user swipe [content] horizontally to reply. Releasing past the threshold, or
 * flinging, calls [onSwiped] with a haptic; the content then springs back (instantly under
 * reduced motion). No gesture or affordance is attached when [isFromOther] is false.
 */
@Composable
internal fun SwipeToReplyBox(
    isFromOther: Boolean,
    onSwiped: () -> Unit,
    modifier: Modifier = Modifier,
    contentAlignment: Alignment = Alignment.CenterStart,
    content: @Composable BoxScope.() -> Unit,
) {
    val offset = remember { Animatable(0f) }
    val scope = rememberCoroutineScope()
    val density = LocalDensity.current
    val haptics = LocalHapticFeedback.current
    val reducedMotion = rememberReducedMotion()
    val thresholdPx = with(density) { ReplySwipeThreshold.toPx() }
    // This is 0 until the first measure. maxOffsetFor treats 0 as unknown and uses the fixed
    // maximum.
    var maximumWidthPx by remember { mutableIntStateOf(0) }
    val leftMaxOffset = maxOffsetFor(maximumWidthPx)
    // rememberUpdatedState lets the gesture read fresh values without restarting pointerInput.
    val currentOnSwiped by rememberUpdatedState(onSwiped)
    val currentMaxOffsetPx by rememberUpdatedState(leftMaxOffset)
    val currentThresholdPx by rememberUpdatedState(thresholdPx)

    // Springs the content back to rest; instant under reduced motion.
    val snapBack: () -> Unit = remember(scope, offset, reducedMotion) {
        {
            // UNDISPATCHED starts the animation inside the gesture callback, so it begins in the
            // same order the events arrive. A later snapTo or animateTo on the same Animatable
            // cancels it.
            scope.launch(start = CoroutineStart.UNDISPATCHED) {
                val spec: AnimationSpec<Float> = if (reducedMotion) {
                    // A zero-length tween jumps straight to rest.
                    tween(durationMillis = 0)
                } else {
                    spring(
                        dampingRatio = 0.7f,
                        stiffness = SpringStiffness,
                    )
                }
                offset.animateTo(0f, spec)
            }
        }
    }
    val dragModifier = if (!isFromOther) {
        Modifier
    } else {
        // The Unit key keeps this block from restarting. It reads the lambda, max offset and
        // threshold through the updated-state delegates above.
        Modifier.pointerInput(Unit) {
            val velocityTracker = VelocityTracker()
            // These variables live as long as the pointerInput block, so they carry across
            // gestures. onDragStart resets them.
            var dragPx = 0f
            // Whether the current drag is past the threshold, so the haptic fires once per crossing.
            var pastThreshold = false
            var fired = false
            detectHorizontalDragGestures(
                onDragStart = {
                    velocityTracker.resetTracking()
                    scope.launch(start = CoroutineStart.UNDISPATCHED) { offset.stop() }
                    dragPx = 0f
                    pastThreshold = false
                    fired = false
                },
                onDragEnd = {
                    val velocityPx = velocityTracker.calculateVelocity().x
                    // Distance OR fling earns the reply intent (see replySwipeTriggered).
                    val replied = !fired && replySwipeTriggered(
                        dragPx,
                        velocityPx,
                        currentThresholdPx,
                    )
                    if (replied) {
                        // fired stays true until the next onDragStart, so one drag can commit at
                        // most one reply.
                        fired = true
                        haptics.performHapticFeedback(HapticFeedbackType.LongPress)
                    }
                    pastThreshold = false
                    dragPx = 0f
                    if (replied) {
                        // The callback runs after the drag state is cleared and before the
                        // snap-back starts.
                        currentOnSwiped()
                    }
                    snapBack()
                },
                onDragCancel = {
                    pastThreshold = false
                    dragPx = 0f
                    snapBack()
                },
                onHorizontalDrag = onDrag@ { change, dragAmount ->
                    velocityTracker.addPosition(
                        change.uptimeMillis,
                        change.position,
                    )
                    // Only rightward movement is consumed and added. A leftward step is neither
                    // consumed nor subtracted, so dragPx never shrinks during a drag and a
                    // vertical scroll parent keeps those events.
                    if (dragAmount <= 0f) return@onDrag
                    change.consume()
                    // The offset is clamped to 0..max. For example, at density 2 the max is 192px,
                    // so a 150px-wide bubble stops at 150px.
                    dragPx = (dragPx + dragAmount).coerceIn(0f, currentMaxOffsetPx)
                    // Velocity 0 makes this a pure distance check, matching the distance half of
                    // the release rule.
                    val crossedNow = replySwipeTriggered(dragPx, 0f, currentThresholdPx)
                    // The haptic fires only on the step that moves from below the threshold to
                    // past it. Dropping back below re-arms it.
                    if (crossedNow && !pastThreshold) {
                        haptics.performHapticFeedback(HapticFeedbackType.LongPress)
                    }
                    pastThreshold = crossedNow
                    scope.launch(start = CoroutineStart.UNDISPATCHED) {
                        offset.snapTo(dragPx)
                    }
                },
            )
        }
    }
    Box(
        modifier = modifier.then(dragModifier),
        contentAlignment = contentAlignment,
    ) {
        if (isFromOther) {
            ReplyGestureAffordance(
                alpha = {
                    swipeAffordanceAlpha(
                        progress = if (thresholdPx > 0f) offset.value / thresholdPx else 1f,
                    )
                },
                modifier = Modifier.align(Alignment.CenterStart),
            )
        }
        Box(modifier = Modifier.wrapContentWidth()) {
            Box(
                modifier = Modifier
                    .onSizeChanged { maximumWidthPx = it.width }
                    .graphicsLayer {
                        translationX = offset.value
                    },
            ) {
                content()
            }
        }
    }
}

/** Largest drag offset in px: the fixed maximum, capped by the content width once known. */
@Composable
private fun maxOffsetFor(widthPx: Int): Float {
    var maxOffsetPx = with(LocalDensity.current) { ReplySwipeMaxOffset.toPx() }
    if (widthPx > 0) {
        // If the content is narrower than the 72dp threshold, dragPx can never reach it, and only
        // a fling can trigger a reply. For example, a 100px bubble at density 2 against a 144px
        // threshold.
        maxOffsetPx = minOf(maxOffsetPx, widthPx.toFloat())
    }
    return maxOffsetPx
}

@Composable
private fun ReplyGestureAffordance(
    alpha: () -> Float,
    modifier: Modifier = Modifier,
) {
    val primary = MaterialTheme.colorScheme.primary
    Box(
        modifier = modifier
            .size(56.dp)
            .graphicsLayer { this.alpha = alpha() }
            .clip(CircleShape)
            .background(primary.copy(alpha = 0.12f))
            .testTag(ReplyAffordanceTag),
        contentAlignment = Alignment.Center,
    ) {
        // The icon grows from 60% to full size as the drag progresses.
        Icon(
            imageVector = Icons.AutoMirrored.Filled.Reply,
            contentDescription = null,
            modifier = Modifier
                .size(22.dp)
                .graphicsLayer {
                    // The scale maps alpha 0..1 to 0.6..1.0. For example, alpha 0.5 gives 0.8.
                    val scale = alpha() * 0.4f + 0.6f
                    scaleX = scale
                    scaleY = scale
                },
            tint = primary,
        )
    }
}

/**
 * Attaches a reply custom accessibility action so reply is reachable without the swipe
 * gesture. Returns the modifier unchanged when [onReply] is null.
 */
@Composable
fun Modifier.replyAccessibilityAction(onReply: (() -> Unit)?): Modifier {
    // Returning before stringResource skips the lookup when there is no reply action.
    if (onReply == null) return this
    val label = stringResource(R.string.action_reply)
    return semantics {
        customActions = listOf(
            CustomAccessibilityAction(label) {
                onReply()
                // Returning true reports the action as handled.
                true
            },
        )
    }
}
