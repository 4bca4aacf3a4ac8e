/*
 * Renders a section heading as a row with a 14 dp icon and a bold labelSmall title, both tinted
 * onSurfaceVariant, with an optional rotation applied to the icon only.
 */
package cu.android.chatapp.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * rotation is in degrees, and the default 0 leaves the icon modifier unchanged.
 */
@Composable
fun SectionHeader(
    title: String,
    icon: ImageVector,
    modifier: Modifier = Modifier,
    rotation: Float = 0f,
) {
    // Padding is chained after the caller's modifier, so it sits inside any size or background the
    // caller sets.
    Row(
        modifier = modifier.padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A null contentDescription means accessibility services read only the title. rotate is
        // chained only for a nonzero angle.
        Icon(
            imageVector = icon,
            contentDescription = null,
            modifier =
                Modifier
                    .size(14.dp)
                    .let { if (rotation != 0f) it.rotate(rotation) else it },
            tint = MaterialTheme.colorScheme.onSurfaceVariant,
        )
        // The title is shown as given; no line limit or overflow handling is set here.
        Text(
            text = title,
            style =
                MaterialTheme.typography.labelSmall.copy(
                    fontWeight = FontWeight.Bold,
                    letterSpacing = 1.sp,
                ),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
        )
    }
}
