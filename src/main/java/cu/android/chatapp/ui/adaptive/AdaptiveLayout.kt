package cu.android.chatapp.ui.adaptive

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.window.layout.WindowMetrics

/** Default = compact. Override in `@Preview` via [AdaptivePreview]. */
val LocalWindowSizeClass: ProvidableCompositionLocal<AppWindowSizeClass> =
    staticCompositionLocalOf { AppWindowSizeClass.Compact }

/**
 * Wraps a Compose preview in a fixed width size class (height stays
 * compact). Example:
 *
 * ```kotlin
 * @Preview(widthDp = 1280, heightDp = 800)
 * @Composable
 * private fun ScenePreviewExpanded() = AdaptivePreview(AppWidthSizeClass.Expanded) {
 *     ScenePreview()
 * }
 * ```
 */
@Composable
fun AdaptivePreview(
    widthClass: AppWidthSizeClass,
    content: @Composable () -> Unit,
) {
    // Height is pinned to Compact so each preview varies only the width class.
    CompositionLocalProvider(
        LocalWindowSizeClass provides AppWindowSizeClass(widthClass, AppHeightSizeClass.Compact),
        content = content,
    )
}

/**
 * Adapter for form-style surfaces: on Medium / Expanded it centers the
 * column with `wrapContentWidth(Alignment.CenterHorizontally)` and caps
 * the maximum width to [maxWidth]. Compact windows keep the modifier
 * unchanged.
 */
@Composable
fun Modifier.adaptiveFormWidth(maxWidth: Dp = 480.dp): Modifier {
    val windowSizeClass = LocalWindowSizeClass.current
    // Medium and Expanded both take the capped, centered branch; only Compact is left unchanged.
    return if (windowSizeClass.width != AppWidthSizeClass.Compact) {
        // Order matters: fill the parent first, let content measure narrower and center it in that
        // span, then cap it. In a 1000dp window a full-width child becomes 480dp with 260dp on
        // each side.
        this
            .fillMaxWidth()
            .wrapContentWidth(Alignment.CenterHorizontally)
            .widthIn(max = maxWidth)
    } else {
        this
    }
}

/**
 * Pure function for size-class breakpoints — no `android.*` calls.
 */
fun computeSizeClass(widthDp: Float, heightDp: Float): AppWindowSizeClass {
    // Lower bounds are inclusive: 600dp is Medium, 840dp is Expanded, 599.9dp is Compact.
    val widthClass = when {
        widthDp >= 840f -> AppWidthSizeClass.Expanded
        widthDp >= 600f -> AppWidthSizeClass.Medium
        else -> AppWidthSizeClass.Compact
    }
    // Same rule for height: 480dp is Medium, 900dp is Expanded.
    val heightClass = when {
        heightDp >= 900f -> AppHeightSizeClass.Expanded
        heightDp >= 480f -> AppHeightSizeClass.Medium
        else -> AppHeightSizeClass.Compact
    }
    return AppWindowSizeClass(widthClass, heightClass)
}

/**
 * Reads bounds + density directly from [WindowMetrics] and converts
 * them to dp before resolving the size class.
 */
fun WindowMetrics.toSizeClass(): AppWindowSizeClass {
    // Bounds are in pixels. For example, 1080px at density 2.625 gives about 411.4dp, which is
    // Compact.
    return computeSizeClass(
        bounds.width() / density,
        bounds.height() / density,
    )
}
