package cu.android.chatapp.ui.components.avatar

/** Crop edges as fractions (0..1) of the source width and height. */
data class NormalizedCropRect(
    val left: Float,
    val top: Float,
    val right: Float,
    val bottom: Float,
)
