/*
 * Shared loading visuals: a centred spinner, a shimmering skeleton fill, and a delay gate that
 * shows a skeleton only for loads that last, so brief loads show nothing.
 */
package cu.android.chatapp.ui.components

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import kotlinx.coroutines.delay

/** Full-size box with a centred progress indicator. */
@Composable
fun LoadingBox(modifier: Modifier = Modifier) {
    Box(modifier = modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        CircularProgressIndicator(color = MaterialTheme.colorScheme.primary)
    }
}

/** Skeleton placeholder fill: a light band sweeping across the surface colour. */
@Composable
fun Modifier.shimmerEffect(): Modifier {
    val transition = rememberInfiniteTransition(label = "shimmer")
    // Progress runs from -1 to 2 over 1200 ms and then restarts; multiplied by 600 it moves a 600
    // px band from x -600 to 1200. For example, at 0.5 the band spans 300 to 900, and the default
    // Clamp tiling keeps the base colour outside it.
    val progress by transition.animateFloat(
        initialValue = -1f,
        targetValue = 2f,
        animationSpec = infiniteRepeatable(tween(1200, easing = LinearEasing), RepeatMode.Restart),
        label = "shimmerProgress",
    )
    val base = MaterialTheme.colorScheme.surfaceVariant
    val highlight = MaterialTheme.colorScheme.surface
    return background(
        Brush.linearGradient(
            colors = listOf(base, highlight, base),
            start = Offset(progress * 600f, 0f),
            end = Offset(progress * 600f + 600f, 0f),
        )
    )
}

/**
 * True once [isLoading] has lasted [delayMillis]; short loads never flash a skeleton. Turns false
 * as soon as loading ends.
 */
@Composable
fun rememberShowSkeleton(isLoading: Boolean, delayMillis: Long = 300L): Boolean {
    var show by remember { mutableStateOf(false) }
    // The effect restarts on each change of isLoading, which cancels a pending delay, so a load
    // that ends within delayMillis never sets show.
    LaunchedEffect(isLoading) {
        if (isLoading) {
            delay(delayMillis)
            show = true
        } else {
            show = false
        }
    }
    // After loading ends, show can stay true for a frame until the effect resets it; the &&
    // isLoading hides the skeleton at once.
    return show && isLoading
}
