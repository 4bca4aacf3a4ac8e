/*
 * Provides the group call route's end-call icon, tinted red with a fixed English description, and
 * the fixed "Leave Call" label that sits in the caller's row.
 */
package cu.android.chatapp.ui.screens.group.call

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CallEnd
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

@Composable
internal fun endCallIconContent() {
    Icon(Icons.Default.CallEnd, "End call", tint = Color.Red)
}

@Composable
internal fun leaveCallLabelContent(scope: RowScope) {
    scope.run { Text("Leave Call") }
}
