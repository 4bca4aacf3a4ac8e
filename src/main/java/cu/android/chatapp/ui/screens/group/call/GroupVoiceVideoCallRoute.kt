/*
 * Shows one room's group call. It asks the view model to join, then renders its flows collected
 * with the lifecycle: error text, a participant list with a mute button or muted icon per row, and
 * a full-width leave button. Leaving goes through the view model, and the screen closes only once
 * isClosed turns true, which happens on a Left event for the room. The back button only navigates
 * and does not leave the call.
 */
package cu.android.chatapp.ui.screens.group.call

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.composables.icons.lucide.ArrowLeft
import com.composables.icons.lucide.Lucide
import com.composables.icons.lucide.Mic
import com.composables.icons.lucide.MicOff
import cu.android.chatapp.R
import cu.android.chatapp.ui.theme.topGradient

/**
 * The room's group call: joins it on opening, lists the participants with a mute action each, and
 * closes once the call is left.
 */
@Composable
fun GroupVoiceVideoCallRoute(
  groupJid: String,
  onNavigateBack: () -> Unit,
  onClose: () -> Unit,
  viewModel: GroupCallViewModel = hiltViewModel(),
) {
  val participants by viewModel.participants.collectAsStateWithLifecycle()
  val names by viewModel.names.collectAsStateWithLifecycle()
  val isClosed by viewModel.isClosed.collectAsStateWithLifecycle()
  val errorMessage by viewModel.errorMessage.collectAsStateWithLifecycle()
  val context = LocalContext.current

  // Keyed on groupJid, so recompositions do not rejoin. The join runs again only when the jid
  // changes or the screen re-enters composition.
  LaunchedEffect(groupJid) { viewModel.joinCall(context, groupJid) }
  // Keyed on isClosed, so onClose fires once when the flag flips to true.
  LaunchedEffect(isClosed) { if (isClosed) onClose() }

  Column(modifier = Modifier.fillMaxSize().topGradient().statusBarsPadding().padding(16.dp)) {
    IconButton(onClick = onNavigateBack) {
      Icon(Lucide.ArrowLeft, contentDescription = stringResource(R.string.back))
    }
    // Shown above the list only while the message is non-null.
    errorMessage?.let { Text(it, color = MaterialTheme.colorScheme.error) }
    LazyColumn(modifier = Modifier.weight(1f)) {
      // Keyed by jid so rows keep their identity as the map changes. Rows follow the map's
      // iteration order.
      items(participants.values.toList(), key = { it.jid }) { participant ->
        Row(
          modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp),
          verticalAlignment = Alignment.CenterVertically,
          horizontalArrangement = Arrangement.SpaceBetween,
        ) {
          // Falls back to the raw jid until the name lookup has filled names for this participant.
          Text(names[participant.jid] ?: participant.jid, style = MaterialTheme.typography.titleMedium)
          // A muted row shows only a static icon, so it offers no mute action, and nothing on this
          // screen unmutes.
          if (participant.isMuted) {
            Icon(Lucide.MicOff, contentDescription = stringResource(R.string.muted_icon_desc))
          } else {
            IconButton(onClick = { viewModel.muteParticipant(participant.jid) }) {
              Icon(Lucide.Mic, contentDescription = stringResource(R.string.call_control_mute))
            }
          }
        }
      }
    }
    Button(onClick = { viewModel.leaveCall() }, modifier = Modifier.fillMaxWidth()) {
      endCallIconContent()
      leaveCallLabelContent(this)
    }
  }
}
