/*
 * Draws two small rounded label chips for a chat timeline: a centered date header and a
 * system-message chip. Each is a translucent surfaceVariant Surface around one line of
 * theme-colored text. Neither keeps state. The caller's modifier starts the chain, so its settings
 * apply before the layout modifiers added here.
 */
package cu.android.chatapp.ui.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

@Composable
fun DateHeader(
    label: String,
    modifier: Modifier = Modifier
) {
    // fillMaxWidth followed by wrapContentWidth makes the row span the full width while the
    // surface shrinks to its text and stays centered. Without fillMaxWidth, centering would depend
    // on the parent.
    Surface(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentWidth(Alignment.CenterHorizontally)
            .padding(vertical = 8.dp),
        shape = RoundedCornerShape(12.dp),
        color = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.85f),
        tonalElevation = 1.dp,
        shadowElevation = 0.dp
    ) {
        Text(
            text = label,
            modifier = Modifier.padding(horizontal = 12.dp, vertical = 6.dp),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.labelSmall
        )
    }
}

@Composable
fun SystemMessageChip(
    label: String,
    modifier: Modifier = Modifier
) {
    // Unlike DateHeader, this has no fillMaxWidth, so the parent decides where it sits
    // horizontally. The fill is also more transparent (0.6 instead of 0.85) and has no tonal
    // elevation.
    Surface(
        modifier = modifier
            .wrapContentWidth()
            .padding(vertical = 6.dp),
        shape = RoundedCornerShape(12.dp),
        color = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.6f),
        tonalElevation = 0.dp,
        shadowElevation = 0.dp
    ) {
        Text(
            text = label,
            modifier = Modifier.padding(horizontal = 14.dp, vertical = 6.dp),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.labelMedium,
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Center
        )
    }
}
