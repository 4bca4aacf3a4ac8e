/*
 * Carries everything needed to enqueue one upload or download as an immutable value. Only
 * direction and kind are required. Every other field may be left out, with size defaulting to 0
 * and priority to 2.
 */
package cu.android.chatapp.data.transfer.enqueue

import cu.android.chatapp.domain.model.AttachmentDraft
import cu.android.chatapp.domain.model.MessageType

/**
 * Describes an upload or download transfer to be enqueued.
 */
data class TransferRequest(
    val direction: Direction,
    val kind: Kind,
    val uri: String? = null,
    val chatId: String? = null,
    val draft: AttachmentDraft? = null,
    val fileName: String? = null,
    val mimeType: String? = null,
    val fileSizeBytes: Long = 0L,
    val stanzaId: String? = null,
    val priority: Int = 2
) {
    enum class Direction { UPLOAD, DOWNLOAD }

    enum class Kind {
        IMAGE,
        VIDEO,
        AUDIO,
        VOICE_NOTE,
        DOCUMENT,
        FILE,
        UNKNOWN;

        companion object {
            /**
             * Maps the six matching message types to the kind of the same name; every other
             * MessageType becomes UNKNOWN.
             */
            fun fromMessageType(type: MessageType): Kind = when (type) {
                MessageType.IMAGE -> IMAGE
                MessageType.VIDEO -> VIDEO
                MessageType.AUDIO -> AUDIO
                MessageType.VOICE_NOTE -> VOICE_NOTE
                MessageType.DOCUMENT -> DOCUMENT
                MessageType.FILE -> FILE
                else -> UNKNOWN
            }
        }
    }
}
