/*
 * Renders one contact from ContactDetailViewModel state and sends that view model the jid and
 * source to load. Which controls appear depends on state flags: showStartChat for the chat button,
 * isStub for deletion, and a non-blank description for its row. The only local state is whether
 * the delete dialog is open. Confirming deletion sends Delete and then leaves the screen straight
 * away, without waiting for the repository result. DetailItem builds the icon, title and subtitle
 * rows.
 */
package cu.android.chatapp.ui.screens.contact.detail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import cu.android.chatapp.R
import cu.android.chatapp.ui.components.Avatar
import cu.android.chatapp.ui.components.bar.StandardTopBar
import cu.android.chatapp.ui.components.dialogs.AppAlertDialog
import cu.android.chatapp.ui.models.AvatarUiState
import cu.android.chatapp.ui.navigation.ContactSource

/**
 * Profile of one contact: photo, name, username, presence and description, the start-chat button
 * (hidden when opened from chat info) and deletion from the roster, after which the screen closes.
 */
@Composable
fun ContactDetailScreen(
    contactJid: String,
    modifier: Modifier = Modifier,
    source: ContactSource = ContactSource.LIST,
    onNavigateToChat: (String) -> Unit = {},
    onNavigateBack: () -> Unit = {},
    viewModel: ContactDetailViewModel = hiltViewModel(),
) {
    // Keyed on both values, so a new jid or source reloads. load ignores a repeat of the same jid
    // while its job exists, so re-entering composition does not restart the collectors.
    LaunchedEffect(contactJid, source) { viewModel.load(contactJid, source) }
    // Right after load, the state holds only the jid, its local part as username, and the source.
    // Every other field keeps its default until the repository flows and the remote fetch fill it
    // in.
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    // The flag uses remember rather than rememberSaveable, so an open dialog closes on a
    // configuration change.
    var showDeleteDialog by remember { mutableStateOf(false) }

    Scaffold(
        topBar = {
            StandardTopBar(
                title = state.displayName,
                navigationIcon = { IconButton(onClick = onNavigateBack) { ContactBackIcon() } },
            )
        },
    ) { padding ->
        Column(
            modifier = modifier
                .padding(padding)
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            Avatar(
                state = AvatarUiState(
                    name = state.displayName,
                    imageUrl = state.imageUrl,
                    isOnline = state.isOnline,
                    cacheKey = state.jid,
                ),
                size = 96.dp,
            )
            Text(text = state.displayName, style = MaterialTheme.typography.headlineSmall)
            Text(
                text = "@${state.username}",
                style = MaterialTheme.typography.bodyMedium,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
            )
            // There are only two labels. The view model maps every presence status other than
            // ONLINE to false.
            Text(
                text = stringResource(if (state.isOnline) R.string.status_online else R.string.status_offline),
                style = MaterialTheme.typography.labelMedium,
                color = MaterialTheme.colorScheme.primary,
            )
            // A null, empty or whitespace-only description leaves out the whole row, heading
            // included.
            state.description?.takeIf { it.isNotBlank() }?.let {
                ListItem(
                    headlineContent = { Text(it) },
                    overlineContent = { Text(stringResource(R.string.profile_description)) },
                )
            }
            // The click passes state.jid as it is at click time, which is the jid last given to
            // load.
            if (state.showStartChat) {
                Button(onClick = { onNavigateToChat(state.jid) }, modifier = Modifier.fillMaxWidth()) {
                    SendMessageContent()
                }
            }
            DetailItemsContent()
            // Deletion is offered only for non-stub contacts. The view model marks the state as a
            // stub whenever the stored contact is null.
            if (!state.isStub) {
                TextButton(onClick = { showDeleteDialog = true }) {
                    Text(stringResource(R.string.delete_contact), color = MaterialTheme.colorScheme.error)
                }
            }
        }
    }

    // Drawn outside the Scaffold, so the dialog covers the whole screen. On confirm, the order is:
    // close the dialog, send Delete, navigate back. The deletion runs in viewModelScope, so
    // navigation does not wait for it.
    if (showDeleteDialog) {
        AppAlertDialog(
            onDismissRequest = { showDeleteDialog = false },
            title = stringResource(R.string.delete_contact_dialog_title),
            text = stringResource(R.string.delete_contact_dialog_message),
            confirmText = stringResource(R.string.delete),
            onConfirm = {
                showDeleteDialog = false
                viewModel.onAction(ContactDetailAction.Delete)
                onNavigateBack()
            },
            dismissText = stringResource(R.string.cancel),
            onDismiss = { showDeleteDialog = false },
            isError = true,
        )
    }
}

/** One row of the detail list: an icon, a title and a subtitle below it. */
@Composable
internal fun DetailItem(icon: ImageVector, title: String, subtitle: String) {
    // The icon has no content description, so accessibility services read only the title and
    // subtitle.
    ListItem(
        headlineContent = { Text(title) },
        supportingContent = { Text(subtitle) },
        leadingContent = { Icon(imageVector = icon, contentDescription = null) },
    )
}
