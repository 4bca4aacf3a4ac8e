package cu.android.chatapp.data.transfer.ingest

import cu.android.chatapp.data.remote.xmpp.AttachmentTypeResolver
import cu.android.chatapp.domain.model.MessageType

import java.io.File

/**
 * Tells a file's media kind from its first bytes. When the bytes and the declared MIME name
 * different families (say a `.jpg` that is really an MP4), the bytes win and [Resolution.conflict]
 * is set.
 */
object MediaKindDetector {

    data class Resolution(
        val type: MessageType,
        val mimeType: String,
        val sniffedMime: String?,
        val conflict: Boolean,
    )

    fun resolve(file: File, declaredMime: String?): Resolution {
        val sniffed = sniff(file)
        val declared = declaredMime?.substringBefore(';')?.trim()?.lowercase()
            ?.takeIf { it.isNotEmpty() && it != OCTET_STREAM }
        val conflict = sniffed != null && declared != null &&
            AttachmentTypeResolver.classifyByMime(sniffed) != AttachmentTypeResolver.classifyByMime(declared)
        val mime = sniffed ?: declared ?: OCTET_STREAM
        return Resolution(AttachmentTypeResolver.classifyByMime(mime), mime, sniffed, conflict)
    }

    /** MIME type from the file's signature, or null when it matches none known here. */
    fun sniff(file: File): String? {
        val head = ByteArray(16)
        val n = try {
            file.inputStream().use { it.read(head) }
        } catch (_: Exception) {
            return null
        }
        if (n < 4) return null
        fun at(offset: Int, vararg bytes: Int) =
            n >= offset + bytes.size && bytes.indices.all { head[offset + it] == bytes[it].toByte() }
        fun ascii(offset: Int, text: String) = at(offset, *text.map { it.code }.toIntArray())
        return when {
            at(0, 0xFF, 0xD8, 0xFF) -> "image/jpeg"
            at(0, 0x89, 0x50, 0x4E, 0x47) -> "image/png"
            ascii(0, "GIF8") -> "image/gif"
            ascii(0, "RIFF") && ascii(8, "WEBP") -> "image/webp"
            ascii(4, "ftypheic") || ascii(4, "ftypheix") -> "image/heic"
            ascii(4, "ftypM4A") -> "audio/mp4"
            ascii(4, "ftyp") -> "video/mp4"
            at(0, 0x1A, 0x45, 0xDF, 0xA3) -> "video/webm"
            ascii(0, "OggS") -> "audio/ogg"
            ascii(0, "ID3") || (head[0] == 0xFF.toByte() && (head[1].toInt() and 0xE0) == 0xE0) -> "audio/mpeg"
            ascii(0, "%PDF") -> "application/pdf"
            at(0, 0x50, 0x4B, 0x03, 0x04) -> "application/zip"
            else -> null
        }
    }

    private const val OCTET_STREAM = "application/octet-stream"
}
