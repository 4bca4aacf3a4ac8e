/*
 * Holds one chat message ready for display, with time and date as preformatted strings and flags
 * marking system, retracted or encrypted messages.
 */
package cu.android.chatapp.ui.models

data class MessageUiModel(
    val id: String,
    val text: String,
    val isMine: Boolean,
    val time: String,   // Hora ya formateada
    val date: String,   // Fecha formateada
    val status: MessageStatus,
    val senderName: String? = null,
    val isSystem: Boolean = false,
    val isRetracted: Boolean = false,
    val retractedBy: String? = null,
    val isRetractedByModerator: Boolean = false,
    val isEncrypted: Boolean = false
)
