package cu.android.chatapp.ui.screens.settings.media

import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.FilterChip
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.composables.icons.lucide.Lucide
import com.composables.icons.lucide.Pause
import com.composables.icons.lucide.Trash2
import com.composables.icons.lucide.X
import cu.android.chatapp.R
import cu.android.chatapp.ui.chat.mapper.TransferListRow
import cu.android.chatapp.ui.components.SettingsScaffold
import cu.android.chatapp.ui.screens.settings.media.TransferListViewModel.DirectionFilter
import cu.android.chatapp.ui.screens.settings.media.TransferListViewModel.KindFilter
import cu.android.chatapp.ui.screens.settings.media.TransferListViewModel.StatusFilter

/** Recent uploads and downloads; a row opens its chat, the trailing buttons act on the transfer. */
@Composable
fun TransferListScreen(
    onBack: () -> Unit = {},
    onRowClick: (TransferListRow) -> Unit = {},
    viewModel: TransferListViewModel = hiltViewModel(),
) {
    val rows by viewModel.rows.collectAsStateWithLifecycle()
    val direction by viewModel.direction.collectAsStateWithLifecycle()
    val kind by viewModel.kind.collectAsStateWithLifecycle()
    val status by viewModel.status.collectAsStateWithLifecycle()
    val filtered = direction != DirectionFilter.ALL || kind != KindFilter.ALL || status != StatusFilter.ALL
    SettingsScaffold(title = stringResource(R.string.transfer_list_title), onBack = onBack) {
        Column(modifier = Modifier.fillMaxSize()) {
            FilterRow(DirectionFilter.entries, direction, ::directionLabel, viewModel::setDirection)
            FilterRow(KindFilter.entries, kind, ::kindLabel, viewModel::setKind)
            FilterRow(StatusFilter.entries, status, ::statusLabel, viewModel::setStatus)
            if (rows.isEmpty()) {
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    Text(
                        stringResource(if (filtered) R.string.transfer_list_empty_filtered else R.string.transfer_list_empty),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                    )
                }
            } else {
                LazyColumn(modifier = Modifier.fillMaxSize()) {
                    items(rows, key = { it.transferId }) { row ->
                        TransferRow(
                            row = row,
                            onClick = { onRowClick(row) },
                            onPause = { viewModel.pause(row) },
                            onResume = { viewModel.resume(row) },
                            onCancel = { viewModel.cancel(row) },
                            onRetry = { viewModel.retry(row) },
                            onDelete = { viewModel.delete(row) },
                        )
                        HorizontalDivider(color = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.5f))
                    }
                }
            }
        }
    }
}

@Composable
private fun <T> FilterRow(options: List<T>, selected: T, label: (T) -> Int, onSelect: (T) -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()).padding(horizontal = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        options.forEach { option ->
            FilterChip(selected = option == selected, onClick = { onSelect(option) }, label = { Text(stringResource(label(option))) })
        }
    }
}

@Composable
private fun TransferRow(
    row: TransferListRow,
    onClick: () -> Unit,
    onPause: () -> Unit,
    onResume: () -> Unit,
    onCancel: () -> Unit,
    onRetry: () -> Unit,
    onDelete: () -> Unit,
) {
    Row(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = row.fileName.ifBlank { stringResource(R.string.transfer_name_generic) },
                style = MaterialTheme.typography.bodyLarge,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            Text(
                text = "${row.chatName} · ${stringResource(row.stateRes, row.stateArg ?: "")}",
                style = MaterialTheme.typography.bodySmall,
                color = if (row.isFailed) MaterialTheme.colorScheme.error else MaterialTheme.colorScheme.onSurfaceVariant,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        }
        when {
            row.isPaused -> IconButton(onClick = onResume, content = TransferListScreenSingletons.resumeIconLambda)
            row.isFailed && row.isRetryable -> IconButton(onClick = onRetry, content = TransferListScreenSingletons.retryIconLambda)
            !row.isTerminal -> {
                IconButton(onClick = onPause) { Icon(Lucide.Pause, stringResource(R.string.transfer_action_pause)) }
                IconButton(onClick = onCancel) { Icon(Lucide.X, stringResource(R.string.transfer_action_cancel)) }
            }
        }
        if (row.isTerminal) {
            IconButton(onClick = onDelete) { Icon(Lucide.Trash2, stringResource(R.string.transfer_history_delete)) }
        }
    }
}

private fun directionLabel(filter: DirectionFilter): Int = when (filter) {
    DirectionFilter.ALL -> R.string.transfer_filter_all
    DirectionFilter.UPLOADS -> R.string.transfer_filter_uploads
    DirectionFilter.DOWNLOADS -> R.string.transfer_filter_downloads
}

private fun kindLabel(filter: KindFilter): Int = when (filter) {
    KindFilter.ALL -> R.string.transfer_filter_all
    KindFilter.IMAGES -> R.string.transfer_filter_images
    KindFilter.VIDEOS -> R.string.transfer_filter_videos
    KindFilter.AUDIOS -> R.string.transfer_filter_audios
    KindFilter.DOCS -> R.string.transfer_filter_docs
}

private fun statusLabel(filter: StatusFilter): Int = when (filter) {
    StatusFilter.ALL -> R.string.transfer_filter_all
    StatusFilter.ACTIVE -> R.string.transfer_filter_active
    StatusFilter.TERMINAL -> R.string.transfer_filter_finished
    StatusFilter.FAILED -> R.string.transfer_filter_failed
}
