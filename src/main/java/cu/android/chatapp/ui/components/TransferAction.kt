/*
 * Lists the actions a transfer control can offer, from downloading to retrying.
 */
package cu.android.chatapp.ui.components

enum class TransferAction {
    DOWNLOAD,
    CANCEL,
    RESUME,
    DOWNLOAD_ANYWAY,
    RETRY
}
