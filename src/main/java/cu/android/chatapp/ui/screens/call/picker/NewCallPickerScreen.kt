/*
 * Shows a searchable list of contacts and starts an audio or video call with the one the user
 * taps. The view model's uiState supplies the query, the filtered rows, the selected contact and
 * any error. Tapping a row sends SelectContact, and a non-null selection opens CallActionSheet.
 * Its buttons run handleStartCall, which checks the address, asks for missing permissions and then
 * awaits viewModel.startCall. On success it reports through onCallStarted and clears the
 * selection; errors from state, and failed starts, become snackbar messages.
 */
package cu.android.chatapp.ui.screens.call.picker

import android.util.Log
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.composables.icons.lucide.Lucide
import com.composables.icons.lucide.Phone
import com.composables.icons.lucide.Search
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Call
import androidx.compose.material.icons.rounded.Videocam
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import cu.android.chatapp.domain.model.User
import cu.android.chatapp.domain.model.UserStatus
import cu.android.chatapp.ui.models.ContactUiModel
import cu.android.chatapp.R
import cu.android.chatapp.domain.model.CallEndReason
import cu.android.chatapp.domain.model.CallState
import cu.android.chatapp.domain.model.CallType
import cu.android.chatapp.ui.components.Avatar
import cu.android.chatapp.ui.components.LocalMainScaffoldPadding
import cu.android.chatapp.ui.components.bar.SearchTopBar
import cu.android.chatapp.ui.components.permissions.rememberSmartPermissionFlow
import cu.android.chatapp.ui.models.AvatarUiState
import cu.android.chatapp.ui.theme.AppSpacing
import kotlinx.coroutines.launch

/**
 * Entry point of the picker; the three callbacks default to no-ops so the screen can be composed
 * without navigation wiring.
 */
@Composable
fun NewCallPickerScreen(
    onBack: () -> Unit = {},
    onCallStarted: (String, String, CallType) -> Unit = { _, _, _ -> },
    onOpenContacts: () -> Unit = {},
    viewModel: NewCallPickerViewModel = hiltViewModel()
) {
    // Collection stops while the lifecycle is below STARTED, so state changes made in the
    // background are seen only on return.
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    val snackbarHostState = remember { SnackbarHostState() }
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    val padding = LocalMainScaffoldPadding.current

    // Keyed on the error value, the effect reruns only when it changes; the same error set twice
    // in a row without a null in between shows one snackbar. The when is an expression without
    // else, so a new PickerError value will not compile until it gets a message here.
    LaunchedEffect(state.error) {
        val error = state.error ?: return@LaunchedEffect
        val message = when (error) {
            PickerError.JID_REQUIRED -> context.getString(R.string.jid_required)
            PickerError.BUSY -> context.getString(R.string.picker_busy_retry)
        }
        // The snackbar is launched in the screen's scope rather than awaited in the effect, so a
        // later error that restarts the effect does not cancel the snackbar already on screen.
        scope.launch { snackbarHostState.showSnackbar(message) }
    }

    val permissionFlow = rememberSmartPermissionFlow()

    // Validates the selected contact, asks for missing permissions, then starts the call.
    fun handleStartCall(type: CallType) {
        // With no selection there is nothing to call, so the sheet buttons do nothing.
        val selected = state.selected ?: return
        // The trimmed address is the one passed to both startCall and onCallStarted; for example "
        // a@b " becomes "a@b", and "   " is rejected below.
        val trimmedJid = selected.jid.trim()
        if (trimmedJid.isBlank()) {
            scope.launch { snackbarHostState.showSnackbar(context.getString(R.string.jid_required)) }
            Log.w("NewCallPicker", "reject jid blank")
            return
        }
        // Microphone access is always requested; camera access is added only for video calls.
        // After the permission flow finishes, its callback runs handleStartCall again, so the
        // selection and the permission check are read again rather than reused.
        if (!viewModel.arePermissionsGranted(type)) {
            val required = buildList {
                add(android.Manifest.permission.RECORD_AUDIO)
                if (type == CallType.VIDEO) add(android.Manifest.permission.CAMERA)
            }.toTypedArray()
            permissionFlow.request(required) {
                scope.launch { handleStartCall(type) }
            }
            return
        }
        // startCall suspends, so the outcome is handled in a coroutine tied to this composition;
        // leaving the screen cancels it.
        scope.launch {
            val started = viewModel.startCall(trimmedJid, type)
            if (started) {
                // The caller is told first, then the selection is cleared, which removes the
                // sheet.
                onCallStarted(trimmedJid, selected.name, type)
                viewModel.onAction(PickerAction.DismissSheet)
            } else {
                // The failure is treated as busy if the call state ended with reason BUSY, or if
                // the view model's error is BUSY. For example, Ended(BUSY) shows the retry text,
                // while any other ended reason with no BUSY error shows the generic call error.
                val ended = viewModel.callState.value
                val isBusy: Boolean = (ended is CallState.Ended && ended.reason == CallEndReason.BUSY) || viewModel.uiState.value.error == PickerError.BUSY
                val msg = if (isBusy) context.getString(R.string.picker_busy_retry) else context.getString(R.string.call_error_generic)
                snackbarHostState.showSnackbar(msg)
            }
        }
    }

    // Only status bar insets go to the Scaffold; the bottom is padded by the enclosing main
    // scaffold's padding and by the keyboard through imePadding below.
    Scaffold(
        contentWindowInsets = WindowInsets.statusBars,
        snackbarHost = { SnackbarHost(snackbarHostState) },
        topBar = {
            SearchTopBar(
                query = state.query,
                onQueryChange = { viewModel.onAction(PickerAction.UpdateQuery(it)) },
                onBack = onBack,
                onClear = { viewModel.onAction(PickerAction.UpdateQuery("")) }
            )
        }
    ) { inner ->
            Box(
                Modifier
                .fillMaxSize()
                .padding(inner)
                .padding(bottom = padding.calculateBottomPadding())
                .imePadding()
        ) {
            // An empty list with a blank query, including one made only of spaces, means the
            // roster itself is empty. An empty list with a non-blank query means the search
            // matched nothing. Any other case shows the list.
            when {
                state.filtered.isEmpty() && state.query.isBlank() -> {
                    EmptyRosterState(onOpenContacts = onOpenContacts)
                }
                state.filtered.isEmpty() && state.query.isNotBlank() -> {
                    NoResultsState(query = state.query, onClear = { viewModel.onAction(PickerAction.UpdateQuery("")) })
                }
                else -> {
                    LazyColumn(
                        modifier = Modifier.fillMaxSize(),
                        contentPadding = PaddingValues(bottom = 100.dp)
                    ) {
                        // Rows are keyed by contact id, so the ids in filtered must be unique, or
                        // LazyColumn throws on the duplicate key. A tap does not start a call; it
                        // only selects the contact, turned into a User so the sheet opens.
                        items(
                            state.filtered,
                            key = { it.id },
                            contentType = { "contact" }
                        ) { contact ->
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .combinedClickable(onClick = { viewModel.onAction(PickerAction.SelectContact(contact.toUser())) })
                                    .padding(horizontal = AppSpacing.xl, vertical = AppSpacing.md),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // The contact id is the avatar's cache key, so two contacts with
                                // the same name still load separate images.
                                Avatar(
                                    state = AvatarUiState(
                                        name = contact.name,
                                        imageUrl = contact.imageUrl,
                                        isOnline = contact.isOnline,
                                        cacheKey = contact.id
                                    ),
                                    size = 48.dp,
                                    showOnline = true
                                )
                                Column(Modifier.weight(1f).padding(start = 12.dp)) {
                                    // A blank name falls back to the localized unknown label, and
                                    // long names are cut to one line.
                                    Text(
                                        text = contact.name.ifBlank { stringResource(R.string.unknown) },
                                        style = MaterialTheme.typography.bodyLarge,
                                        maxLines = 1,
                                        overflow = TextOverflow.Ellipsis
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    // The sheet is composed outside the Scaffold and stays open as long as the selection is
    // non-null; dismissing it sends DismissSheet.
    val selected = state.selected
    if (selected != null) {
        CallActionSheet(
            user = selected,
            onDismiss = { viewModel.onAction(PickerAction.DismissSheet) },
            onAudio = { handleStartCall(CallType.AUDIO) },
            onVideo = { handleStartCall(CallType.VIDEO) }
        )
    }
}

// ── Private sub-composables ──────────────────────────────────────────────────

@Composable
private fun EmptyRosterState(onOpenContacts: () -> Unit) {
    // Shown when there are no contacts at all; the button hands off to onOpenContacts.
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Column(
            modifier = Modifier.padding(horizontal = 24.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Icon(
                Lucide.Phone, null, Modifier.size(64.dp),
                tint = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.5f)
            )
            Spacer(Modifier.height(16.dp))
            Text(
                stringResource(R.string.no_contacts_yet),
                style = MaterialTheme.typography.titleMedium,
                textAlign = TextAlign.Center
            )
            Spacer(Modifier.height(8.dp))
            Text(
                stringResource(R.string.no_contacts_yet_desc),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodyMedium,
                textAlign = TextAlign.Center
            )
            Spacer(Modifier.height(16.dp))
            Button(onClick = onOpenContacts) { }
        }
    }
}

@Composable
private fun NoResultsState(query: String, onClear: () -> Unit) {
    // Shown when the search matched nothing; the button clears the query, which brings back the
    // full list.
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Column(
            modifier = Modifier.padding(horizontal = 24.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Icon(
                Lucide.Search, null, Modifier.size(64.dp),
                tint = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.5f)
            )
            Spacer(Modifier.height(16.dp))
            Text(
                stringResource(R.string.search_no_results),
                style = MaterialTheme.typography.titleMedium,
                textAlign = TextAlign.Center
            )
            Spacer(Modifier.height(4.dp))
            // The query is quoted and kept to one line, so a long query ends in an ellipsis
            // instead of pushing the button down.
            Text(
                "\"$query\"",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodyMedium,
                textAlign = TextAlign.Center,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
            Spacer(Modifier.height(16.dp))
            TextButton(onClick = onClear) { }
        }
    }
}

/** The picked row back as the contact it came from (the call needs only its address and name). */
private fun ContactUiModel.toUser(): User = User(
    jid = id,
    name = name,
    status = if (isOnline) UserStatus.ONLINE else UserStatus.OFFLINE,
    avatarUrl = imageUrl,
    isFavorite = isFavorite,
)

/** Bottom sheet of the picked contact: start a voice or a video call. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun CallActionSheet(
    user: User,
    onDismiss: () -> Unit,
    onAudio: () -> Unit,
    onVideo: () -> Unit,
) {
    // A swipe-down or a tap outside the sheet calls onDismiss, which clears the selection; that is
    // what takes the sheet out of the composition.
    ModalBottomSheet(onDismissRequest = onDismiss) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp, vertical = 8.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The sheet's avatar takes no online flag and hides the indicator, unlike the list
            // rows.
            Avatar(state = AvatarUiState(name = user.displayName, imageUrl = user.avatarUrl, cacheKey = user.jid), size = 64.dp, showOnline = false)
            Text(
                text = user.displayName,
                style = MaterialTheme.typography.titleMedium,
                modifier = Modifier.padding(vertical = 12.dp),
            )
            // Each button only forwards to the screen's handleStartCall, so the permission check
            // and the call logic live in one place.
            Row(horizontalArrangement = Arrangement.spacedBy(16.dp), modifier = Modifier.padding(bottom = 24.dp)) {
                Button(onClick = onAudio) {
                    Icon(Icons.Rounded.Call, contentDescription = null)
                    Text(stringResource(R.string.call), modifier = Modifier.padding(start = 8.dp))
                }
                Button(onClick = onVideo) {
                    Icon(Icons.Rounded.Videocam, contentDescription = null)
                    Text(stringResource(R.string.video_call), modifier = Modifier.padding(start = 8.dp))
                }
            }
        }
    }
}
