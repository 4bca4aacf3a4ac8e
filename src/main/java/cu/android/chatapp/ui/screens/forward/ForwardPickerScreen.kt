/*
 * Shows a Compose screen for choosing one or more chats to forward a set of messages to, driven by
 * ForwardPickerViewModel's uiState. On entry the screen passes chatId and messageIds to the view
 * model. Each row toggles a target. The send button starts the forward, and while it runs the top
 * bar shows a cancel button and progress instead. Once the view model publishes a summary, one
 * effect decides whether to open the target chat, go back or show a snackbar, then clears the
 * summary with consumeSummary. A preview banner and the limit warnings sit above the target list.
 */
package cu.android.chatapp.ui.screens.forward

import android.text.format.Formatter
import android.widget.Toast
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import cu.android.chatapp.R
import cu.android.chatapp.domain.model.ForwardPreview
import cu.android.chatapp.ui.components.Avatar
import cu.android.chatapp.ui.components.LocalMainScaffoldPadding
import cu.android.chatapp.ui.models.AvatarUiState
import cu.android.chatapp.ui.theme.AppSpacing
import kotlinx.coroutines.launch

/**
 * The opt-in covers TopAppBar, which Material 3 marks as experimental. onNavigateToChat receives
 * the target chat id and whether that chat is a group.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ForwardPickerScreen(
    chatId: String,
    messageIds: List<String>,
    onNavigateBack: () -> Unit = {},
    onNavigateToChat: (String, Boolean) -> Unit = { _, _ -> },
    viewModel: ForwardPickerViewModel = hiltViewModel(),
) {
    // Collection pauses while the lifecycle is below STARTED, and each new state recomposes the
    // screen.
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    // The host is remembered so that a snackbar shown from the summary effect survives
    // recomposition.
    val snackbarHostState = remember { SnackbarHostState() }
    // This scope belongs to the composition, not to any one effect. Coroutines launched in it are
    // cancelled only when the screen leaves composition.
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    // Only the bottom value of this padding is used, added under the content so the list clears
    // the enclosing scaffold's bottom area.
    val scaffoldPadding = LocalMainScaffoldPadding.current

    // Keyed on both arguments, so configure runs again whenever chatId changes or messageIds stops
    // being equal to the previous list. Other recompositions do not rerun it.
    LaunchedEffect(chatId, messageIds) {
        viewModel.configure(chatId, messageIds)
    }

    // The effect reruns each time state.summary changes. After consumeSummary it sees null and
    // returns at once, so a given summary is handled once.
    LaunchedEffect(state.summary) {
        val summary = state.summary ?: return@LaunchedEffect
        // This is null when zero or two or more chats are selected. It is also null when the
        // single selected id is no longer in targets, which counts as the unknown-target case
        // below.
        val singleTarget = state.selectedIds.singleOrNull()
            ?.let { id -> state.targets.firstOrNull { it.chat.id == id } }
        // With, for example, two skipped messages, the notice is a newline followed by
        // forward_skipped_notice formatted with 2. With none it is empty, so appending it changes
        // nothing.
        val skippedNotice = if (summary.skippedMessageIds.isNotEmpty()) {
            "\n" + context.getString(R.string.forward_skipped_notice, summary.skippedMessageIds.size)
        } else {
            ""
        }
        when {
            // Se enviou para exatamente um chat, abre o chat de destino.
            summary.sentCount > 0 && singleTarget != null -> {
                // The summary is cleared before navigating so the effect does not act on it a
                // second time.
                viewModel.consumeSummary()
                onNavigateToChat(singleTarget.chat.id, singleTarget.chat.isGroup)
            }
            // Vários destinos (ou destino desconhecido): volta para a tela anterior.
            summary.sentCount > 0 -> {
                // A fully successful send to several chats goes back silently. A toast, which
                // outlives this screen, appears only when some messages were skipped.
                if (skippedNotice.isNotEmpty()) {
                    // The toast is built from the context rather than this screen's snackbar host,
                    // so it stays visible after onNavigateBack removes the screen.
                    Toast.makeText(
                        context,
                        context.getString(R.string.forward_done_partial) + skippedNotice,
                        Toast.LENGTH_LONG,
                    ).show()
                }
                // consumeSummary comes before onNavigateBack, the same order as the single-target
                // branch.
                viewModel.consumeSummary()
                onNavigateBack()
            }
            // Nada foi enviado: permanece na tela com o motivo exibido em snackbar.
            else -> {
                // Launching in the screen scope rather than in this effect's own coroutine means a
                // restart of the effect does not cancel a snackbar that is already showing.
                scope.launch {
                    snackbarHostState.showSnackbar(
                        context.getString(R.string.forward_nothing) + skippedNotice,
                    )
                    // showSnackbar suspends until the snackbar is dismissed or times out. Until
                    // then the summary stays set and the send result remains pending in state.
                    viewModel.consumeSummary()
                }
            }
        }
    }

    // contentWindowInsets passes only the status-bar inset to the content. The bottom edge and
    // keyboard are handled by the padding chain on the Box below.
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.forward_action)) },
                navigationIcon = {
                    IconButton(onClick = onNavigateBack) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.back))
                    }
                },
                actions = {
                    if (state.isForwarding) {
                        // Cancel replaces the send button for the whole forward, so confirm cannot
                        // be pressed again while a run is in progress.
                        TextButton(onClick = viewModel::cancel) {
                            Text(stringResource(R.string.cancel))
                        }
                        Box(
                            modifier = Modifier.padding(horizontal = AppSpacing.lg),
                            contentAlignment = Alignment.Center,
                        ) {
                            Row(verticalAlignment = Alignment.CenterVertically) {
                                // Progress is optional. Without it only the spinner shows, and
                                // with processed 3 of total 10 the label is forward_progress
                                // formatted with 3 and 10.
                                state.progress?.let {
                                    Text(
                                        text = stringResource(
                                            R.string.forward_progress,
                                            it.processed,
                                            it.total,
                                        ),
                                        modifier = Modifier.padding(end = 6.dp),
                                        style = MaterialTheme.typography.labelMedium,
                                    )
                                }
                                CircularProgressIndicator(
                                    modifier = Modifier.size(20.dp),
                                    strokeWidth = 2.dp,
                                )
                            }
                        }
                    } else {
                        // confirm receives the messageIds this screen was opened with. The button
                        // stays disabled until at least one target is selected.
                        TextButton(
                            onClick = { viewModel.confirm(messageIds) },
                            modifier = Modifier.padding(end = 8.dp),
                            enabled = state.selectedIds.isNotEmpty(),
                        ) {
                            Icon(
                                Icons.AutoMirrored.Filled.Send,
                                contentDescription = stringResource(R.string.send_action),
                            )
                        }
                    }
                },
            )
        },
        snackbarHost = { SnackbarHost(snackbarHostState) },
        contentWindowInsets = WindowInsets.statusBars,
    ) { innerPadding ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
                .padding(bottom = scaffoldPadding.calculateBottomPadding())
                .imePadding(),
        ) {
            Column {
                // The banner appears only once the view model has produced a preview.
                state.preview?.let { preview ->
                    ForwardPreviewBanner(
                        preview = preview,
                        modifier = Modifier.padding(horizontal = AppSpacing.xl, vertical = AppSpacing.sm),
                    )
                }
                // MAX_MESSAGES here only fills in the message text. Whether the warning shows depends
                // solely on state.limitReached.
                if (state.limitReached) {
                    Text(
                        text = stringResource(R.string.forward_limit_messages, ForwardLimits.MAX_MESSAGES),
                        modifier = Modifier.padding(horizontal = AppSpacing.xl, vertical = AppSpacing.xs),
                        color = MaterialTheme.colorScheme.error,
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
                // This is shown in a neutral colour, unlike the error-coloured message limit
                // above. MAX_TARGETS only fills in the text.
                if (state.targetCapReached) {
                    Text(
                        text = stringResource(R.string.forward_limit_targets, ForwardLimits.MAX_TARGETS),
                        modifier = Modifier.padding(horizontal = AppSpacing.xl, vertical = AppSpacing.xs),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
                // An empty target list shows a centred placeholder instead of the LazyColumn.
                if (state.targets.isEmpty()) {
                    EmptyForwardTargets()
                } else {
                    LazyColumn(
                        modifier = Modifier.fillMaxSize(),
                        contentPadding = PaddingValues(bottom = 100.dp),
                    ) {
                        // Keys must be unique in a LazyColumn, so two targets with the same chat
                        // id would throw. Stable keys keep each row's identity when the list
                        // changes, and one shared contentType lets every row reuse the same
                        // compositions.
                        items(
                            state.targets,
                            key = { it.chat.id },
                            contentType = { CONTENT_TYPE_FORWARD_TARGET },
                        ) { target ->
                            val checked = target.chat.id in state.selectedIds
                            // The checked flag is derived from selectedIds on every composition.
                            // The row only reports clicks, and toggleTarget changes the selection.
                            ForwardTargetRow(
                                target = target,
                                checked = checked,
                                onClick = { viewModel.toggleTarget(target.chat.id) },
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Summarises what will be forwarded. The colours switch to an error tint whenever at least one
 * message will be skipped.
 */
@Composable
private fun ForwardPreviewBanner(
    preview: ForwardPreview,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    val hasIssues = preview.skippedCount > 0
    val containerColor = if (hasIssues) {
        // Half alpha softens the error container so the banner reads as a warning rather than a
        // full error block.
        MaterialTheme.colorScheme.errorContainer.copy(alpha = 0.5f)
    } else {
        MaterialTheme.colorScheme.surfaceContainerHigh
    }
    val contentColor = if (hasIssues) {
        MaterialTheme.colorScheme.onErrorContainer
    } else {
        MaterialTheme.colorScheme.onSurfaceVariant
    }

    Surface(
        modifier = modifier.fillMaxWidth(),
        shape = MaterialTheme.shapes.medium,
        color = containerColor,
        contentColor = contentColor,
    ) {
        Column(modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp)) {
            Text(
                text = stringResource(
                    R.string.forward_preview_summary,
                    preview.sendableCount,
                    preview.attachmentCount,
                ),
                style = MaterialTheme.typography.bodySmall,
            )
            // A zero-byte total, for example text-only messages, hides the size line. Otherwise
            // formatShortFileSize renders the byte count as a short, locale-aware size.
            if (preview.totalBytes > 0) {
                Text(
                    text = Formatter.formatShortFileSize(context, preview.totalBytes),
                    style = MaterialTheme.typography.bodySmall,
                    modifier = Modifier.padding(top = 2.dp),
                )
            }
            // skipReasonRes is a string resource id supplied by the preview, formatted with the
            // skipped count.
            if (hasIssues) {
                Text(
                    text = stringResource(
                        preview.skipReasonRes,
                        preview.skippedCount,
                    ),
                    style = MaterialTheme.typography.bodySmall,
                    modifier = Modifier.padding(top = 2.dp),
                )
            }
        }
    }
}

/**
 * Draws one selectable chat. Tapping the row or its checkbox both go through the same onClick, so
 * either one toggles the target exactly once.
 */
@Composable
private fun ForwardTargetRow(
    target: ForwardPickerViewModel.ForwardTarget,
    checked: Boolean,
    onClick: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .combinedClickable(onClick = onClick)
            .padding(horizontal = AppSpacing.xl, vertical = AppSpacing.md),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The new checked value is ignored and onClick is called instead, so the selection lives
        // only in the view model's selectedIds.
        Checkbox(checked = checked, onCheckedChange = { onClick() })
        Spacer(Modifier.width(AppSpacing.xs))
        // Presence is never shown here, since isOnline and showOnline are both false. The chat id
        // serves as the avatar's cache key.
        Avatar(
            state = AvatarUiState(
                name = target.name,
                isOnline = false,
                isGroup = target.chat.isGroup,
                cacheKey = target.chat.id,
            ),
            size = 52.dp,
            showOnline = false,
        )
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(start = 12.dp),
        ) {
            // A blank name falls back to the unknown label for display, while the avatar above
            // still receives the raw name.
            Text(
                text = target.name.ifBlank { stringResource(R.string.unknown) },
                style = MaterialTheme.typography.bodyLarge,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            // Group chats get a second, muted line. Direct chats show the name alone.
            if (target.chat.isGroup) {
                Text(
                    text = stringResource(R.string.group_label),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
            }
        }
    }
}

/**
 * Fills the list area with a centred notice when the view model offers no targets.
 */
@Composable
private fun EmptyForwardTargets() {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Text(
            stringResource(R.string.forward_no_targets),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodyMedium,
        )
    }
}

/**
 * This is the single contentType passed for every row in the target LazyColumn.
 */
private const val CONTENT_TYPE_FORWARD_TARGET = "forward_target"
