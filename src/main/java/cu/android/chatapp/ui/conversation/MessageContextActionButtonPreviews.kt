/*
 * Previews the overflow icon for the message context action button, taken from the default
 * Material icon set.
 */
package cu.android.chatapp.ui.conversation

import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
private fun MessageContextActionButtonPreview() {
    // A null contentDescription makes accessibility services treat the icon as decorative.
    androidx.compose.material3.Icon(imageVector = androidx.compose.material.icons.Icons.Default.MoreVert, contentDescription = null)
}
