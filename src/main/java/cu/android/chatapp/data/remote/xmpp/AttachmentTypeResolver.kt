package cu.android.chatapp.data.remote.xmpp

import android.util.Log
import cu.android.chatapp.domain.model.MessageType
import cu.android.chatapp.util.MimeTypeHelper

/**
 * Resolución del tipo REAL de un adjunto. Cuando hay CONFLICTO de familia entre
 * el tipo declarado (wire) y el del archivo (extensión del nombre o MIME
 * declarado), gana el del archivo, o el del [sniffMime] si se aporta.
 * Si el archivo no aporta pista (sin nombre clasificable ni MIME declarado),
 * se respeta el tipo declarado.
 */
object AttachmentTypeResolver {

    /** Familia gruesa para detectar conflicto media↔document. */
    private fun familyOf(type: MessageType): String = when (type) {
        MessageType.IMAGE -> "image"
        MessageType.VIDEO -> "video"
        MessageType.AUDIO, MessageType.VOICE_NOTE -> "audio"
        MessageType.DOCUMENT, MessageType.FILE -> "file"
        MessageType.LOCATION -> "location"
        else -> "other"
    }

    private fun wireName(type: MessageType?): String = type?.name?.lowercase() ?: "null"

    /** Clasifica por EXTENSIÓN del nombre (la verdad más fuerte), o null si no hay. */
    fun classifyByFileName(fileName: String?): MessageType? {
        if (fileName.isNullOrBlank()) return null
        val ext = fileName.substringAfterLast('.', "").lowercase()
        // A name with no dot, or ending in a dot as in "notes.", leaves the extension empty, so
        // the name gives no hint.
        if (ext.isBlank() || ext == fileName) return null
        val mime = MimeTypeHelper.getMimeType(ext) ?: return null
        return classifyByMime(mime)
    }

    fun classifyByMime(mime: String?): MessageType {
        val m = mime?.lowercase() ?: ""
        return when {
            m.startsWith("image/") -> MessageType.IMAGE
            m.startsWith("video/") -> MessageType.VIDEO
            m.startsWith("audio/") -> MessageType.AUDIO
            m == "application/pdf" || m == "application/zip" ||
                m.startsWith("text/") || m.startsWith("application/vnd.") -> MessageType.DOCUMENT
            else -> MessageType.FILE
        }
    }

    data class ResolvedType(val type: MessageType, val conflictResolved: Boolean)

    /**
     * Resuelve el tipo final.
     *  - Sin tipo declarado (TEXT/null): se clasifica por nombre/MIME.
     *  - Con tipo declarado: el tipo REAL (nombre/MIME/sniff) gana si pertenece a
     *    OTRA familia; si coinciden, se deja el declarado.
     *  - Si ni el nombre ni el MIME declarado aportan pista, se deja el declarado.
     * [sniffMime] se invoca sólo cuando hay conflicto.
     */
    fun resolve(
        wireType: MessageType?,
        declaredMime: String?,
        fileName: String?,
        sniffMime: (() -> String?)? = null,
    ): ResolvedType {
        val byName = classifyByFileName(fileName)
        /**
         * The extension outranks the declared MIME. With neither, classifyByMime(null) still
         * yields FILE, which is why hasDeclaration is tracked separately.
         */
        val fromFile = byName ?: classifyByMime(declaredMime)
        // Hay "verdad" si el nombre se clasificó (no null) o si hay MIME declarado.
        val hasDeclaration = byName != null || !declaredMime.isNullOrBlank()

        if (wireType == null || wireType == MessageType.TEXT) {
            // Sin declaración: el nombre/MIME mandan.
            return ResolvedType(fromFile, false)
        }

        /**
         * Families are coarse: AUDIO and VOICE_NOTE match, as do DOCUMENT and FILE, so a PDF
         * declared as file keeps FILE.
         */
        if (!hasDeclaration || familyOf(wireType) == familyOf(fromFile)) {
            // Coinciden, o no hay pista real del archivo -> confía en el declarado.
            return ResolvedType(wireType, false)
        }

        // Conflicto de familias: gana el tipo del sniff si lo hay; si no, el del archivo.
        val resolved = sniffMime?.invoke()?.let(::classifyByMime) ?: fromFile
        Log.w(
            "ATTACH_LIFECYCLE",
            "event=TYPE_CONFLICT_RESOLVED extra=wire=${wireName(wireType)},ext=${fromFile.name.lowercase()},resolved=${resolved.name.lowercase()}",
        )
        /**
         * conflictResolved is true only when families differed, even if the result equals the
         * file's type.
         */
        return ResolvedType(resolved, true)
    }
}
