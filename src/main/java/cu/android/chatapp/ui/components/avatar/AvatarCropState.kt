/*
 * Models how a square crop viewport sits over a source image for avatar cropping, as an immutable
 * value. scale is viewport pixels per source pixel, and offsetX/offsetY place the image's top-left
 * corner in viewport coordinates. Instances come from initial, which centres the image, and from
 * withPan and withZoom, which each return a new clamped state. cropRect turns the current state
 * into fractions of the source size.
 */
package cu.android.chatapp.ui.components.avatar

class AvatarCropState private constructor(
    val sourceWidth: Int,
    val sourceHeight: Int,
    val viewportSize: Float,
    val scale: Float,
    val offsetX: Float,
    val offsetY: Float
) {
    /**
     * A zero or negative size throws IllegalArgumentException before any of the divisions below
     * run.
     */
    init {
        require(sourceWidth > 0 && sourceHeight > 0)
        require(viewportSize > 0f)
    }

    /**
     * This is the cover scale: max makes the shorter side fill the viewport. For a 400×200 source
     * in a 100 viewport, it is max(0.25, 0.5) = 0.5.
     */
    val fitScale: Float = maxOf(
        viewportSize / sourceWidth,
        viewportSize / sourceHeight
    )

    val maxScale: Float = fitScale * MAX_ZOOM_FACTOR

    private val displayedWidth: Float
        get() = sourceWidth * scale

    private val displayedHeight: Float
        get() = sourceHeight * scale

    private val minOffsetX: Float
        get() = viewportSize - displayedWidth

    private val minOffsetY: Float
        get() = viewportSize - displayedHeight

    /**
     * With 400×200, viewport 100, scale 0.5 and offsetX -50, left = 50/0.5/400 = 0.25, right =
     * 150/0.5/400 = 0.75, top = 0 and bottom = 1.
     */
    fun cropRect(): NormalizedCropRect = NormalizedCropRect(
        left = -offsetX / scale / sourceWidth,
        top = -offsetY / scale / sourceHeight,
        right = (viewportSize - offsetX) / scale / sourceWidth,
        bottom = (viewportSize - offsetY) / scale / sourceHeight
    )

    /**
     * The offset is clamped to [viewport − displayed size, 0], so the image always covers the
     * viewport. That range is valid because scale never drops below fitScale.
     */
    fun withPan(deltaX: Float, deltaY: Float): AvatarCropState = AvatarCropState(
        sourceWidth = sourceWidth,
        sourceHeight = sourceHeight,
        viewportSize = viewportSize,
        scale = scale,
        offsetX = (offsetX + deltaX).coerceIn(minOffsetX, 0f),
        offsetY = (offsetY + deltaY).coerceIn(minOffsetY, 0f)
    )

    fun withZoom(
        factor: Float,
        anchorX: Float,
        anchorY: Float
    ): AvatarCropState {
        val newScale = (scale * factor).coerceIn(fitScale, maxScale)
        // Returning this when the clamp leaves the scale unchanged skips building a new state at
        // the zoom limits.
        if (newScale == scale) return this

        // This finds the source pixel under the anchor. The new offset keeps that pixel under the
        // same viewport point, then clamps with newScale, not the old-scale min offsets.
        val sourceAnchorX = (anchorX - offsetX) / scale
        val sourceAnchorY = (anchorY - offsetY) / scale
        val newOffsetX = (anchorX - sourceAnchorX * newScale)
            .coerceIn(viewportSize - sourceWidth * newScale, 0f)
        val newOffsetY = (anchorY - sourceAnchorY * newScale)
            .coerceIn(viewportSize - sourceHeight * newScale, 0f)

        return AvatarCropState(
            sourceWidth = sourceWidth,
            sourceHeight = sourceHeight,
            viewportSize = viewportSize,
            scale = newScale,
            offsetX = newOffsetX,
            offsetY = newOffsetY
        )
    }

    companion object {
        const val MAX_ZOOM_FACTOR = 5f

        fun initial(
            sourceWidth: Int,
            sourceHeight: Int,
            viewportSize: Float
        ): AvatarCropState {
            val scale = maxOf(
                viewportSize / sourceWidth,
                viewportSize / sourceHeight
            )
            // This centres the image. In the 400×200 example, offsetX = 50 − 100 = −50 and offsetY
            // = 0.
            val offsetX = viewportSize / 2f - scale * sourceWidth / 2f
            val offsetY = viewportSize / 2f - scale * sourceHeight / 2f

            return AvatarCropState(
                sourceWidth = sourceWidth,
                sourceHeight = sourceHeight,
                viewportSize = viewportSize,
                scale = scale,
                offsetX = offsetX,
                offsetY = offsetY
            )
        }
    }
}
