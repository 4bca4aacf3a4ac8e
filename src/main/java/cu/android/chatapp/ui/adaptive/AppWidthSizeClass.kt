package cu.android.chatapp.ui.adaptive

/** Three-bucket width size class. */
enum class AppWidthSizeClass { Compact, Medium, Expanded }
