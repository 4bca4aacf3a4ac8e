/*
 * Pairs a width and height bucket; Compact is the all-compact default that LocalWindowSizeClass
 * falls back to.
 */
package cu.android.chatapp.ui.adaptive

/** Resolved size class for both axes. */
data class AppWindowSizeClass(
    val width: AppWidthSizeClass,
    val height: AppHeightSizeClass,
) {
    companion object {
        val Compact = AppWindowSizeClass(
            AppWidthSizeClass.Compact,
            AppHeightSizeClass.Compact,
        )
    }
}
