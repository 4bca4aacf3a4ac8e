package cu.android.chatapp.data.remote.xmpp

import cu.android.chatapp.domain.model.MessageType

/** Parsed attachment descriptor. */
data class AttachmentMetadata(
    val isAttachment: Boolean,
    val type: MessageType,
    val rawType: MessageType? = null,
    val name: String? = null,
    val mime: String? = null,
    val sizeBytes: Long? = null,
    val width: Int? = null,
    val height: Int? = null,
    val durationMs: Long? = null,
    val waveform: List<Int>? = null,
    val url: String? = null,
    val latitude: Double? = null,
    val longitude: Double? = null,
    val albumId: String? = null
)
