/*
 * Query result that embeds a transfer's columns without a prefix and adds nullable attachment and
 * chat details.
 */
package cu.android.chatapp.data.local.entity

import androidx.room.Embedded

data class TransferHistoryRow(
    @Embedded val transfer: TransferEntity,
    val messageId: String?,
    val fileName: String?,
    val mimeType: String?,
    val attachmentLocalPath: String?,
    val chatName: String?,
    val isGroup: Boolean?
)
