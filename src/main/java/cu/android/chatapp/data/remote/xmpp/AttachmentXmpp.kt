package cu.android.chatapp.data.remote.xmpp

import cu.android.chatapp.domain.model.AttachmentDraft
import cu.android.chatapp.domain.model.MessageType
import cu.android.chatapp.util.MimeTypeHelper
import kotlin.Pair
import org.jivesoftware.smack.packet.Message
import org.jivesoftware.smack.packet.StandardExtensionElement
import org.jivesoftware.smack.packet.XmlElement
import org.json.JSONArray

/**
 * Codificación/decodificación XMPP de adjuntos y notas de voz.
 *
 *  - [buildExtensions] emite, por cada adjunto, el elemento personalizado
 *    <attachment type mime name size width height duration_ms waveform url album/>
 *    (waveform como JSON-array) y, si hay URL, un canal OOB de compatibilidad
 *    (jabber:x:oob <url>).
 *  - [parse] prioriza el elemento personalizado, luego <voice-note/>, cae a la
 *    lectura OOB y, en último término, a la heurística de "cuerpo = URL pura"
 *    (filtrada por extensión).
 *
 * Objeto sin estado.
 */
object AttachmentXmpp {

    const val NAMESPACE = "ims.messaging.example"
    const val ELEMENT = "attachment"
    const val OOB_NAMESPACE = "jabber:x:oob"
    const val OOB_ELEMENT = "x"
    const val OOB_URL_ELEMENT = "url"
    const val VOICE_NOTE_ELEMENT = "voice-note"

    // ── Tipos/atributos del elemento personalizado <attachment> ────────────
    const val ATTR_TYPE = "type"
    const val ATTR_MIME = "mime"
    const val ATTR_NAME = "name"
    const val ATTR_SIZE = "size"
    const val ATTR_WIDTH = "width"
    const val ATTR_HEIGHT = "height"
    const val ATTR_DURATION = "duration_ms"
    const val ATTR_DURATION_LEGACY = "duration"
    const val ATTR_WAVEFORM = "waveform"
    const val ATTR_URL = "url"
    const val ATTR_LAT = "lat"
    const val ATTR_LON = "lon"
    const val ATTR_ALBUM = "album"

    private val URL_ONLY = Regex("^https?://[^\\s]+$")

    /** Construye los extensions XML (attachment + oob) para un adjunto recién subido. */
    fun buildExtensions(draft: AttachmentDraft, url: String? = null): List<XmlElement> {
        val out = mutableListOf<XmlElement>()

        val attr = StandardExtensionElement.builder(ELEMENT, NAMESPACE)
            .addAttribute(ATTR_TYPE, wireType(draft.type))
        // A blank URL is omitted here and also suppresses the OOB element below.
        url?.takeIf { it.isNotBlank() }?.let { attr.addAttribute(ATTR_URL, it) }
        if (draft.fileName.isNotBlank()) attr.addAttribute(ATTR_NAME, draft.fileName)
        if (draft.mimeType.isNotBlank()) attr.addAttribute(ATTR_MIME, draft.mimeType)
        draft.fileSize?.let { attr.addAttribute(ATTR_SIZE, it.toString()) }
        draft.width?.let { attr.addAttribute(ATTR_WIDTH, it.toString()) }
        draft.height?.let { attr.addAttribute(ATTR_HEIGHT, it.toString()) }
        draft.durationMs?.let { attr.addAttribute(ATTR_DURATION, it.toString()) }
        // The waveform travels as a JSON array string, e.g. [3,10,7].
        draft.waveform?.let { attr.addAttribute(ATTR_WAVEFORM, JSONArray(it).toString()) }
        draft.albumId?.let { attr.addAttribute(ATTR_ALBUM, it) }
        out.add(attr.build())

        // OOB para compat con clientes sin el elemento personalizado.
        if (!url.isNullOrBlank()) {
            out.add(
                StandardExtensionElement.builder(OOB_ELEMENT, OOB_NAMESPACE)
                    .addElement(OOB_URL_ELEMENT, url)
                    .build()
            )
        }

        return out
    }

    /**
     * Parsea adjuntos y notas de voz del [message] entrante:
     *  1. <attachment/> custom (tipos full: image/video/audio/document/location/
     *     file; y voice-note). 2. OOB <x xmlns='jabber:x:oob'><url>.
     *  3. Fallback por extensión de URL si el cuerpo es una URL pura.
     */
    fun parse(message: Message): AttachmentMetadata {
        // Order matters: a message carrying <attachment> is never read as a voice note, OOB or
        // bare URL, even if it also carries those.
        message.getExtensionElement(ELEMENT, NAMESPACE)?.let {
            return parseAttachment(it, message.body)
        }

        message.getExtensionElement(VOICE_NOTE_ELEMENT, NAMESPACE)?.let {
            return parseVoiceNote(it, message.body)
        }

        parseOob(message)?.let { return it }

        return detectUrlFallback(message.body)
    }

    // ── Decodificación ────────────────────────────────────────────────────

    private fun parseAttachment(element: XmlElement, body: String?): AttachmentMetadata {
        val attrs = attributes(element)
        // A missing or unknown type reads as TEXT, which the resolver treats as undeclared, so the
        // name or MIME decides.
        val declared = messageTypeFromWire(attrs[ATTR_TYPE])

        // El tipo del archivo (nombre/MIME) gana si su familia difiere de la declarada.
        val type = AttachmentTypeResolver.resolve(
            wireType = declared,
            declaredMime = attrs[ATTR_MIME],
            fileName = attrs[ATTR_NAME],
        ).type

        return AttachmentMetadata(
            isAttachment = true,
            type = type,
            rawType = declared,
            name = attrs[ATTR_NAME],
            mime = attrs[ATTR_MIME],
            sizeBytes = attrs[ATTR_SIZE]?.toLongOrNull(),
            width = attrs[ATTR_WIDTH]?.toIntOrNull(),
            height = attrs[ATTR_HEIGHT]?.toIntOrNull(),
            durationMs = attrs[ATTR_DURATION]?.toLongOrNull(),
            waveform = parseWaveform(attrs[ATTR_WAVEFORM]),
            url = attrs[ATTR_URL]?.takeIf { it.isNotBlank() } ?: pureUrl(body),
            latitude = attrs[ATTR_LAT]?.toDoubleOrNull(),
            longitude = attrs[ATTR_LON]?.toDoubleOrNull(),
            albumId = attrs[ATTR_ALBUM]?.takeIf { it.isNotBlank() },
        )
    }

    private fun parseVoiceNote(element: XmlElement, body: String?): AttachmentMetadata {
        val attrs = attributes(element)
        // The type is fixed to VOICE_NOTE here; the name and MIME are not consulted.
        return AttachmentMetadata(
            isAttachment = true,
            type = MessageType.VOICE_NOTE,
            name = attrs[ATTR_NAME],
            mime = attrs[ATTR_MIME],
            sizeBytes = attrs[ATTR_SIZE]?.toLongOrNull(),
            durationMs = (attrs[ATTR_DURATION] ?: attrs[ATTR_DURATION_LEGACY])?.toLongOrNull(),
            waveform = parseWaveform(attrs[ATTR_WAVEFORM]),
            url = attrs[ATTR_URL]?.takeIf { it.isNotBlank() } ?: pureUrl(body),
        )
    }

    private fun parseOob(message: Message): AttachmentMetadata? {
        val oob = message.getExtensionElement(OOB_ELEMENT, OOB_NAMESPACE)
            // An OOB element of another class, or one without a non-blank <url>, yields null and
            // parse falls through to the body heuristic.
            as? StandardExtensionElement ?: return null
        val url = oob.getFirstElement(OOB_URL_ELEMENT)?.text?.takeIf { it.isNotBlank() } ?: return null
        // A URL whose extension has no known MIME is not treated as an attachment.
        val (type, mime) = mediaTypeFromUrl(url) ?: return null
        return AttachmentMetadata(
            isAttachment = true,
            type = type,
            mime = mime,
            name = fileNameFromUrl(url),
            url = url,
        )
    }

    /** Último recurso: el cuerpo completo es una URL media conocida. */
    private fun detectUrlFallback(body: String?): AttachmentMetadata {
        // Any miss here means a plain text message with isAttachment false.
        val url = pureUrl(body)
            ?: return AttachmentMetadata(isAttachment = false, type = MessageType.TEXT)
        val (type, mime) = mediaTypeFromUrl(url)
            ?: return AttachmentMetadata(isAttachment = false, type = MessageType.TEXT)
        return AttachmentMetadata(
            isAttachment = true, type = type, mime = mime,
            name = fileNameFromUrl(url), url = url,
        )
    }

    // ── Helpers ───────────────────────────────────────────────────────────

    private fun attributes(extension: XmlElement): Map<String, String> =
        if (extension is StandardExtensionElement) extension.attributes else emptyMap()

    /**
     * A single non-integer entry discards the whole waveform rather than keeping a partial list.
     */
    private fun parseWaveform(raw: String?): List<Int>? = raw?.takeIf { it.isNotBlank() }?.let {
        try {
            val arr = JSONArray(it)
            List(arr.length()) { i -> arr.getInt(i) }
        } catch (e: Exception) { null }
    }

    /**
     * Surrounding whitespace is trimmed; any inner whitespace or other text makes the body not a
     * pure URL.
     */
    private fun pureUrl(body: String?): String? {
        val trimmed = body?.trim().orEmpty()
        return trimmed.takeIf { it.matches(URL_ONLY) }
    }

    /** Deriva (tipo, mime) de la extensión de una URL media; null si no es media conocida. */
    private fun mediaTypeFromUrl(url: String): Pair<MessageType, String>? {
        val ext = fileNameFromUrl(url).substringAfterLast('.', "").lowercase()
        val mime = MimeTypeHelper.getMimeType(ext) ?: return null
        return AttachmentTypeResolver.classifyByMime(mime) to mime
    }

    /**
     * The query is dropped before taking the last path segment; a URL ending in '/' gives an empty
     * name.
     */
    private fun fileNameFromUrl(url: String): String =
        url.substringBefore('?').substringAfterLast('/', "")

    /**
     * Both hyphen and underscore spellings are accepted; wireType always writes the hyphen form.
     */
    private fun messageTypeFromWire(wire: String?): MessageType = when (wire) {
        "voice-note", "voice_note" -> MessageType.VOICE_NOTE
        "image" -> MessageType.IMAGE
        "video" -> MessageType.VIDEO
        "audio" -> MessageType.AUDIO
        "document" -> MessageType.DOCUMENT
        "file" -> MessageType.FILE
        "location" -> MessageType.LOCATION
        else -> MessageType.TEXT
    }

    /**
     * Unlisted types are written as their lowercase name; messageTypeFromWire reads those back as
     * TEXT.
     */
    private fun wireType(type: MessageType): String = when (type) {
        MessageType.VOICE_NOTE -> "voice-note"
        MessageType.IMAGE -> "image"
        MessageType.VIDEO -> "video"
        MessageType.AUDIO -> "audio"
        MessageType.DOCUMENT -> "document"
        MessageType.FILE -> "file"
        MessageType.LOCATION -> "location"
        else -> type.name.lowercase()
    }

    /** Texto de preview legible para un adjunto recibido. */
    fun previewText(type: MessageType, fileName: String? = null): String = when (type) {
        MessageType.IMAGE -> "📷 Imagen"
        MessageType.VIDEO -> "📹 Video"
        MessageType.AUDIO -> "🎵 Audio"
        MessageType.VOICE_NOTE -> "🎤 Nota de voz"
        MessageType.DOCUMENT -> "📄 " + (fileName ?: "Documento")
        MessageType.FILE -> "📄 " + (fileName ?: "Archivo")
        MessageType.LOCATION -> "📍 Ubicación"
        else -> ""
    }
}
