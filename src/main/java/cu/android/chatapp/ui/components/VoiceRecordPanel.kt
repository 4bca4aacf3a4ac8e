/*
 * Shows a stateless voice-recording bar: a mic icon in the theme's error colour, the elapsed time
 * as text from formatMediaDuration, and send and cancel buttons. The caller owns the recording. It
 * passes in the current durationMillis on each recomposition and reacts to the two callbacks. The
 * panel itself holds no state and starts nothing.
 */
package cu.android.chatapp.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.composables.icons.lucide.Lucide
import com.composables.icons.lucide.Mic
import com.composables.icons.lucide.Send
import com.composables.icons.lucide.X
import cu.android.chatapp.ui.conversation.formatMediaDuration

@Composable
fun VoiceRecordPanel(
    durationMillis: Long,
    onCancel: () -> Unit,
    onSend: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The padding comes before floatingPanel in the chain, so the 16/12 dp margin sits outside
    // whatever floatingPanel draws, and the panel is inset from the screen edges.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 12.dp)
            .floatingPanel(),
        contentAlignment = Alignment.TopStart
    ) {
        Row(
            modifier = Modifier.padding(start = 16.dp, top = 4.dp, end = 4.dp, bottom = 4.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                imageVector = Lucide.Mic,
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = MaterialTheme.colorScheme.error
            )

            Spacer(modifier = Modifier.size(12.dp))

            // weight(1f) lets the duration text take all the width left in the row, which pushes
            // the two buttons to the end edge.
            Text(
                text = formatMediaDuration(durationMillis),
                modifier = Modifier.weight(1f),
                color = MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.bodyLarge,
                textAlign = TextAlign.Start
            )

            // Send comes before cancel, so cancel is the rightmost control. Each button only
            // forwards the click to the caller's lambda.
            IconButton(onClick = onSend) {
                Icon(
                    imageVector = Lucide.Send,
                    contentDescription = null,
                    modifier = Modifier.size(24.dp)
                )
            }

            IconButton(onClick = onCancel) {
                Icon(
                    imageVector = Lucide.X,
                    contentDescription = null,
                    modifier = Modifier.size(24.dp)
                )
            }
        }
    }
}
