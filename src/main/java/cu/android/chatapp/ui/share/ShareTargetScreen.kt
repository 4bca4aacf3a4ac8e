/*
 * Shows a list of chats the user can send shared URIs or text to, driven by ShareTargetViewModel.
 * The screen first passes its inputs to the view model through configure. It then reads two flows:
 * uiState, which holds the targets, the sending flag and any error, and destination, which holds a
 * chosen chat. Each error is shown once in a snackbar and then cleared with consumeError. Each
 * destination is passed to the caller and then cleared with consumeDestination. A row tap only
 * calls selectTarget, so onDestinationSelected fires from the destination flow and never straight
 * from the click.
 */
package cu.android.chatapp.ui.share

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import cu.android.chatapp.R
import cu.android.chatapp.data.transfer.schedule.TransferFormats
import cu.android.chatapp.ui.components.Avatar
import cu.android.chatapp.ui.components.LocalMainScaffoldPadding
import cu.android.chatapp.ui.models.AvatarUiState
import cu.android.chatapp.ui.theme.AppSpacing

/**
 * Every parameter has a default, so the screen can be built with no arguments, and the view model
 * defaults to an instance provided through Hilt.
 */
@Composable
fun ShareTargetScreen(
    uris: List<String> = emptyList(),
    sharedText: String? = null,
    onBack: () -> Unit = {},
    onDestinationSelected: (chatId: String, isGroup: Boolean) -> Unit = { _, _ -> },
    viewModel: ShareTargetViewModel = hiltViewModel(),
) {
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val destination by viewModel.destination.collectAsStateWithLifecycle()
    val snackbarHostState = remember { SnackbarHostState() }

    // Because the effect is keyed on uris and sharedText, configure runs again only when one of
    // them changes, not on every recomposition.
    LaunchedEffect(uris, sharedText) {
        viewModel.configure(uris = uris, text = sharedText)
    }

    // The message is built during composition because stringResource is itself composable. The
    // detailed size text is used only when both sizes are present and the limit is above zero. For
    // example, a known file size with a limit of 0 falls back to messageRes.
    val errorMessage =
        uiState.error?.let { error ->
            if (error.fileSizeBytes != null && error.serverLimitBytes != null && error.serverLimitBytes > 0L) {
                stringResource(
                    R.string.attachment_file_too_large_details,
                    TransferFormats.formatBytes(error.fileSizeBytes),
                    TransferFormats.formatBytes(error.serverLimitBytes),
                )
            } else {
                stringResource(error.messageRes)
            }
        }

    // The effect is keyed on the message text. showSnackbar suspends until the snackbar is
    // dismissed or times out, so consumeError runs only after the message has been shown. If the
    // text changes first, the effect is cancelled and its consumeError never runs.
    LaunchedEffect(errorMessage) {
        errorMessage?.let {
            snackbarHostState.showSnackbar(it)
            viewModel.consumeError()
        }
    }

    // Clearing the destination right after reporting it means the same chat is not reported again
    // if this effect restarts while the value is still set.
    LaunchedEffect(destination) {
        destination?.let {
            onDestinationSelected(it.chatId, it.isGroup)
            viewModel.consumeDestination()
        }
    }

    // Bottom padding from an enclosing scaffold is added to the content below. This Scaffold only
    // applies the status bar inset, so without it the list could sit under the outer bottom
    // content.
    val mainScaffoldPadding = LocalMainScaffoldPadding.current

    Scaffold(
        topBar = {
            TopAppBar(
                title = {
                    Text(text = stringResource(R.string.share_target_title))
                },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(
                            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                            contentDescription = stringResource(R.string.back),
                        )
                    }
                },
                actions = {
                    if (uiState.isSending) {
                        CircularProgressIndicator(
                            strokeWidth = 2.dp,
                            modifier = Modifier
                                .width(20.dp)
                                .padding(end = AppSpacing.md),
                        )
                        Spacer(Modifier.width(AppSpacing.sm))
                    }
                },
            )
        },
        snackbarHost = { SnackbarHost(snackbarHostState) },
        contentWindowInsets = WindowInsets.statusBars,
    ) { innerPadding ->
        Box(
            modifier =
                Modifier
                    .fillMaxSize()
                    .padding(innerPadding)
                    .padding(bottom = mainScaffoldPadding.calculateBottomPadding()),
            contentAlignment = Alignment.TopStart,
        ) {
            // The empty placeholder replaces the list completely, so the list is never shown with
            // zero rows.
            if (uiState.isEmpty) {
                EmptyShareTargets()
            } else {
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    contentPadding = PaddingValues(bottom = 100.dp),
                ) {
                    // Keying rows by chat id keeps each row's identity across list updates. Ids
                    // must be unique within targets, because LazyColumn throws on duplicate keys.
                    // A single contentType lets every row reuse the same layout.
                    items(
                        uiState.targets,
                        key = { it.chat.id },
                        contentType = { "share_target" },
                    ) { target ->
                        ShareTargetRow(
                            target = target,
                            onClick = { viewModel.selectTarget(target.chat.id) },
                        )
                    }
                }
            }
        }
    }
}

/**
 * A centred, muted message that fills the space left below the app bar.
 */
@Composable
private fun EmptyShareTargets() {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = stringResource(R.string.share_target_empty),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodyMedium,
        )
    }
}

@Composable
private fun ShareTargetRow(
    target: ShareTargetViewModel.ShareTarget,
    onClick: () -> Unit,
) {
    Row(
        modifier =
            Modifier
                .fillMaxWidth()
                .clickable(onClick = onClick)
                .padding(horizontal = AppSpacing.xl, vertical = AppSpacing.md),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The avatar never shows an online state. It is cached by chat id and still receives the
        // raw name, even when that name is blank.
        Avatar(
            state =
                AvatarUiState(
                    name = target.name,
                    isOnline = false,
                    isGroup = target.chat.isGroup,
                    cacheKey = target.chat.id,
                ),
            size = 52.dp,
            showOnline = false,
        )
        Column(
            modifier =
                Modifier
                    .weight(1f)
                    .padding(start = 12.dp),
        ) {
            // A blank or whitespace-only name falls back to the localized unknown label, on one
            // ellipsized line.
            Text(
                text = target.name.ifBlank { stringResource(R.string.unknown) },
                style = MaterialTheme.typography.bodyLarge,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            // A second line with the group label appears only for group chats, so direct chats
            // show just the name.
            if (target.chat.isGroup) {
                Text(
                    text = stringResource(R.string.group_label),
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
            }
        }
    }
}
