/*
 * Turns the repository's transfer history into a filtered list for the transfers screen, and
 * passes row actions back to the repository. History rows are mapped to list rows, and any row the
 * mapper returns null for is dropped. The result is combined with the three filter flows, so a
 * change to the history or to any filter recomputes the list. The list starts empty and stays
 * shared for five seconds after the last collector leaves. Row actions return nothing: the list
 * shows their effect only when the history flow emits again.
 */
package cu.android.chatapp.ui.screens.settings.media

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cu.android.chatapp.domain.repository.TransferRepository
import cu.android.chatapp.ui.chat.mapper.AttachmentKind
import cu.android.chatapp.ui.chat.mapper.TransferListRow
import cu.android.chatapp.ui.chat.mapper.TransferListRowMapper
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import cu.android.chatapp.ui.screens.settings.media.TransferListViewModel.DirectionFilter
import cu.android.chatapp.ui.screens.settings.media.TransferListViewModel.KindFilter
import cu.android.chatapp.ui.screens.settings.media.TransferListViewModel.StatusFilter

/**
 * Keeps rows by their isUpload flag; ALL returns the input list itself.
 */
fun applyDirectionFilter(
    rows: List<TransferListRow>,
    filter: DirectionFilter,
): List<TransferListRow> =
    when (filter) {
        DirectionFilter.ALL -> rows
        DirectionFilter.UPLOADS -> rows.filter { it.isUpload }
        // Any row that is not an upload counts as a download, so UPLOADS and DOWNLOADS together
        // cover every row.
        DirectionFilter.DOWNLOADS -> rows.filter { !it.isUpload }
    }

/**
 * Chains the three filters, each one narrowing the previous result, so the order does not change
 * the outcome; for example UPLOADS, IMAGES and FAILED leave only failed image uploads, and an
 * empty input gives an empty output.
 */
fun applyFilters(
    rows: List<TransferListRow>,
    direction: DirectionFilter,
    kind: KindFilter,
    status: StatusFilter,
): List<TransferListRow> {
    val afterDirection = applyDirectionFilter(rows, direction)
    val afterKind = applyKindFilter(afterDirection, kind)
    return applyStatusFilter(afterKind, status)
}

fun applyKindFilter(
    rows: List<TransferListRow>,
    filter: KindFilter,
): List<TransferListRow> =
    when (filter) {
        KindFilter.ALL -> rows
        KindFilter.IMAGES -> rows.filter { it.kind == AttachmentKind.IMAGE }
        KindFilter.VIDEOS -> rows.filter { it.kind == AttachmentKind.VIDEO }
        KindFilter.AUDIOS -> rows.filter { it.kind == AttachmentKind.AUDIO }
        // DOCS also takes GENERIC, so generic attachments appear only under ALL and DOCS.
        KindFilter.DOCS -> rows.filter {
            it.kind == AttachmentKind.DOCUMENT || it.kind == AttachmentKind.GENERIC
        }
    }

fun applyStatusFilter(
    rows: List<TransferListRow>,
    filter: StatusFilter,
): List<TransferListRow> =
    when (filter) {
        StatusFilter.ALL -> rows
        // ACTIVE and TERMINAL split rows by isTerminal, while FAILED tests its own flag rather
        // than isTerminal.
        StatusFilter.ACTIVE -> rows.filter { !it.isTerminal }
        StatusFilter.TERMINAL -> rows.filter { it.isTerminal }
        StatusFilter.FAILED -> rows.filter { it.isFailed }
    }

/**
 * Transfers list: recent uploads and downloads, filtered by direction, kind and status, with the
 * per-row actions the list offers.
 */
@HiltViewModel
class TransferListViewModel @Inject constructor(
    private val transferRepository: TransferRepository,
) : ViewModel() {

    enum class DirectionFilter { ALL, UPLOADS, DOWNLOADS }
    enum class KindFilter { ALL, IMAGES, VIDEOS, AUDIOS, DOCS }
    enum class StatusFilter { ALL, ACTIVE, TERMINAL, FAILED }

    /**
     * Each filter starts at ALL, so the first list shows the whole mapped history.
     */
    private val _direction = MutableStateFlow(DirectionFilter.ALL)
    val direction: StateFlow<DirectionFilter> = _direction.asStateFlow()
    private val _kind = MutableStateFlow(KindFilter.ALL)
    val kind: StateFlow<KindFilter> = _kind.asStateFlow()
    private val _status = MutableStateFlow(StatusFilter.ALL)
    val status: StateFlow<StatusFilter> = _status.asStateFlow()

    /** Rows of the recent window, newest history first, after the three filters. */
    val rows: StateFlow<List<TransferListRow>> = combine(
        transferRepository.observeHistoryRows().map { history -> history.mapNotNull { TransferListRowMapper.mapHistoryRow(it) } },
        _direction, _kind, _status,
    ) { all, direction, kind, status -> applyFilters(all, direction, kind, status) }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), emptyList())

    /**
     * A StateFlow ignores a value equal to the one it holds, so picking the current filter again
     * does not recompute the list.
     */
    fun setDirection(filter: DirectionFilter) { _direction.value = filter }
    fun setKind(filter: KindFilter) { _kind.value = filter }
    fun setStatus(filter: StatusFilter) { _status.value = filter }

    /**
     * Each action launches and returns at once; the call is cancelled if the view model is cleared
     * before it finishes.
     */
    fun pause(row: TransferListRow) { viewModelScope.launch { transferRepository.pause(row.transferId) } }
    fun resume(row: TransferListRow) { viewModelScope.launch { transferRepository.resume(row.transferId) } }
    fun cancel(row: TransferListRow) { viewModelScope.launch { transferRepository.cancel(row.transferId) } }
    fun retry(row: TransferListRow) { viewModelScope.launch { transferRepository.retry(row.transferId) } }
    /**
     * Deletion takes a list of ids, which here holds only this row's id.
     */
    fun delete(row: TransferListRow) { viewModelScope.launch { transferRepository.deleteFromHistory(listOf(row.transferId)) } }
}
