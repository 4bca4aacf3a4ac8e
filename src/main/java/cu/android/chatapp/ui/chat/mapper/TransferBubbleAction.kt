/*
 * User actions a transfer bubble can offer, chosen per state.
 */
package cu.android.chatapp.ui.chat.mapper

enum class TransferBubbleAction {
    PAUSE, RESUME, CANCEL, RETRY, RETRY_NOW, OVERRIDE_WIFI, REDOWNLOAD, DELETE
}
