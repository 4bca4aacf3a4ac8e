package cu.android.chatapp.util

import cu.android.chatapp.data.local.dao.ChatPreviewRow
import cu.android.chatapp.data.local.database.messageStatusFromWire
import cu.android.chatapp.data.local.database.messageTypeFromWire
import cu.android.chatapp.data.remote.xmpp.extension.StructuredMessagePayload
import cu.android.chatapp.domain.model.MessageStatus
import cu.android.chatapp.domain.model.MessageType

/** Preview text of a retracted message, as the chat list and the stored preview show it. */
fun retractionPreviewText(isRetractedByModerator: Boolean): String =
    if (isRetractedByModerator) "Mensaje eliminado por un moderador" else "Mensaje eliminado"

/**
 * How the chat list shows a chat's newest message, from one row of MessageDao.observeChatPreviews.
 */
object ChatPreviewRules {

    fun hasMessage(row: ChatPreviewRow): Boolean = row.messageId != null

    /**
     * The preview text and whether it is blank (then nothing is shown). A retraction wins over the
     * content; media shows its kind, a structured payload its own preview, anything else the body.
     */
    fun previewText(row: ChatPreviewRow): Pair<String, Boolean> {
        val body = row.messageBody.orEmpty()
        val text = when {
            row.messageIsRetracted == true -> retractionPreviewText(row.messageIsRetractedByModerator == true)
            else -> mediaPreview(messageTypeFromWire(row.messageType.orEmpty()), row.attachmentFileName)
                ?: StructuredMessagePayload.deserialize(body)?.preview() ?: body
        }
        return text to text.isBlank()
    }

    /** The same labels AttachmentXmpp.previewText gives a received attachment; null for text. */
    private fun mediaPreview(type: MessageType, fileName: String?): String? = when (type) {
        MessageType.IMAGE -> "\uD83D\uDCF7 Imagen"
        MessageType.VIDEO -> "\uD83D\uDCF9 Video"
        MessageType.AUDIO -> "\uD83C\uDFB5 Audio"
        MessageType.VOICE_NOTE -> "\uD83C\uDFA4 Nota de voz"
        MessageType.DOCUMENT -> "\uD83D\uDCC4 " + (fileName ?: "Documento")
        MessageType.FILE -> "\uD83D\uDCC4 " + (fileName ?: "Archivo")
        MessageType.LOCATION -> "\uD83D\uDCCD Ubicación"
        else -> null
    }

    fun previewStatus(row: ChatPreviewRow): MessageStatus? = row.messageStatus?.let(::messageStatusFromWire)

    fun isLastMessageMine(row: ChatPreviewRow): Boolean = row.messageIsOutgoing == true
}
