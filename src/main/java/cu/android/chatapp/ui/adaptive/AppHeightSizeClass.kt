package cu.android.chatapp.ui.adaptive

/**
 * Vertical counterpart of `AppWidthSizeClass`: a three-bucket
 * height size class.
 */
enum class AppHeightSizeClass {
    /**
     * computeSizeClass maps heights below 480dp to this bucket.
     */
    Compact,
    Medium,
    Expanded,
}
