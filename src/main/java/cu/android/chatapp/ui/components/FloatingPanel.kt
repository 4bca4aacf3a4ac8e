/*
 * Adds a Modifier extension that styles any composable as a floating card. It layers an
 * outline-tinted shadow, a vertical gradient from translucent surface to surfaceVariant, and a
 * thin outline border, all drawn with one shared shape.
 */
package cu.android.chatapp.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

@Composable
fun Modifier.floatingPanel(
    shape: Shape = RoundedCornerShape(16.dp),
    surfaceAlpha: Float = 0.78f,
    surfaceVariantAlpha: Float = 0.95f
): Modifier {
    val colors = MaterialTheme.colorScheme
    // The shadow comes first and uses clip = false, so content is not cut to the shape. Background
    // and border reuse the same shape so the fill and stroke line up. The function is @Composable
    // only so it can read MaterialTheme colors.
    return this
        .shadow(
            elevation = 10.dp,
            shape = shape,
            clip = false,
            ambientColor = colors.outline.copy(alpha = 0.22f),
            spotColor = colors.outline.copy(alpha = 0.32f)
        )
        .background(
            brush = Brush.verticalGradient(
                colors = listOf(
                    colors.surface.copy(alpha = surfaceAlpha),
                    colors.surfaceVariant.copy(alpha = surfaceVariantAlpha)
                )
            ),
            shape = shape
        )
        .border(
            width = 1.dp,
            color = colors.outlineVariant.copy(alpha = 0.6f),
            shape = shape
        )
}
