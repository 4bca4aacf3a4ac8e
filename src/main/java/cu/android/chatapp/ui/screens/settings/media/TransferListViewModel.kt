package cu.android.chatapp.ui.screens.settings.media

import cu.android.chatapp.ui.chat.mapper.AttachmentKind
import cu.android.chatapp.ui.chat.mapper.TransferListRow
import cu.android.chatapp.ui.screens.settings.media.TransferListViewModel.DirectionFilter
import cu.android.chatapp.ui.screens.settings.media.TransferListViewModel.KindFilter
import cu.android.chatapp.ui.screens.settings.media.TransferListViewModel.StatusFilter

fun applyDirectionFilter(
    rows: List<TransferListRow>,
    filter: DirectionFilter,
): List<TransferListRow> =
    when (filter) {
        DirectionFilter.ALL -> rows
        DirectionFilter.UPLOADS -> rows.filter { it.isUpload }
        // Every row whose isUpload is false counts as a download.
        DirectionFilter.DOWNLOADS -> rows.filter { !it.isUpload }
    }

fun applyFilters(
    rows: List<TransferListRow>,
    direction: DirectionFilter,
    kind: KindFilter,
    status: StatusFilter,
): List<TransferListRow> {
    // Each step only removes rows, so the order does not change the result, and each ALL option
    // returns its input list unchanged.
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
        // DOCS is the only kind filter that matches two kinds: DOCUMENT and GENERIC.
        KindFilter.IMAGES -> rows.filter { it.kind == AttachmentKind.IMAGE }
        KindFilter.VIDEOS -> rows.filter { it.kind == AttachmentKind.VIDEO }
        KindFilter.AUDIOS -> rows.filter { it.kind == AttachmentKind.AUDIO }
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
        StatusFilter.ACTIVE -> rows.filter { !it.isTerminal }
        StatusFilter.TERMINAL -> rows.filter { it.isTerminal }
        // FAILED checks isFailed on its own and does not look at isTerminal.
        StatusFilter.FAILED -> rows.filter { it.isFailed }
    }
