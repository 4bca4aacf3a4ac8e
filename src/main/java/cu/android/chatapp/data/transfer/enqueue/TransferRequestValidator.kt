package cu.android.chatapp.data.transfer.enqueue

import android.util.Log

import cu.android.chatapp.data.transfer.execute.TransferOutcome
import cu.android.chatapp.data.transfer.protocol.HttpErrorClassifier
import cu.android.chatapp.data.transfer.protocol.QuotaSource
import cu.android.chatapp.domain.model.AttachmentDraft
import cu.android.chatapp.domain.model.MessageType

import java.net.InetAddress
import java.net.URI
import java.util.Locale

/**
 * Higiene consolidada de Spec 01 §8. Una sola clase valida tanto uploads
 * salientes como downloads entrantes para que las reglas vivan en un unico
 * lugar.
 *
 * @param allowedHosts allowlist opcional de hostnames permitidos; `null`
 *   desactiva el chequeo.
 * @param pinIp si `true`, el IP resuelto queda fijado y se devuelve en
 *   [ValidationResult.Safe.pinnedIp].
 * @param dnsResolver DNS resolver inyectable. El default usa
 *   `InetAddress.getByName`.
 * @param allowAll si `true`, desactiva toda la validacion.
 */
open class TransferRequestValidator(
    private val allowedHosts: Set<String>? = null,
    private val pinIp: Boolean = true,
    private val dnsResolver: (String) -> InetAddress? = { host ->
        try {
            InetAddress.getByName(host)
        } catch (_: Exception) {
            null
        }
    },
    private val allowAll: Boolean = false,
    private val quotaSource: QuotaSource? = null,
) {
    sealed class ValidationResult {
        data class Safe(val pinnedIp: InetAddress?) : ValidationResult()
        data class Blocked(val outcome: TransferOutcome.Terminal) : ValidationResult()
    }

    fun validate(url: String): ValidationResult {
        // With allowAll the URL is not even parsed, so callers must accept a Safe result whose
        // pinnedIp is null.
        if (allowAll) return ValidationResult.Safe(pinnedIp = null)
        val uri = try {
            URI(url)
        } catch (_: Exception) {
            // A URL that fails to parse gets the same terminal outcome as an SSRF block, so
            // callers cannot tell the two apart.
            return ValidationResult.Blocked(HttpErrorClassifier.classifySsrfBlocked())
        }

        // 1. Solo HTTPS.
        if (uri.scheme?.lowercase() != "https") {
            Log.w(TAG, "Blocked non-HTTPS URL: $url")
            return ValidationResult.Blocked(HttpErrorClassifier.classifySsrfBlocked())
        }

        // Opaque or authority-less URIs have a null host; blank hosts are rejected the same way.
        val host = uri.host?.lowercase()?.ifBlank { null }
            ?: return ValidationResult.Blocked(HttpErrorClassifier.classifySsrfBlocked())

        // 2. Allowlist si se configuro.
        if (allowedHosts != null && host !in allowedHosts) {
            Log.w(TAG, "Blocked host not in allowlist: $host (url=$url)")
            return ValidationResult.Blocked(HttpErrorClassifier.classifySsrfBlocked())
        }

        // 3. Resolver DNS y validar IP.
        val address = dnsResolver(host) ?: run {
            Log.w(TAG, "Blocked unresolvable host: $host (url=$url)")
            return ValidationResult.Blocked(HttpErrorClassifier.classifySsrfBlocked())
        }
        if (isPrivateOrReservedAddress(address)) {
            Log.w(TAG, "Blocked private/reserved IP: ${address.hostAddress} for host=$host (url=$url)")
            return ValidationResult.Blocked(HttpErrorClassifier.classifySsrfBlocked())
        }

        // Returning the exact address that passed the checks lets the caller connect to it instead
        // of resolving the host again.
        return ValidationResult.Safe(pinnedIp = if (pinIp) address else null)
    }

    /**
     * Valida un [TransferRequest] completo segun su direction. Para UPLOAD
     * exige draft no-null y revisa MIME+tamano contra [quotaSource].
     * Para DOWNLOAD exige URL no-null y delega en [validate].
     */
    suspend fun validateRequest(request: TransferRequest, checkQuota: Boolean = true): TransferValidationProblem? {
        return when (request.direction) {
            TransferRequest.Direction.UPLOAD -> {
                val draft = request.draft
                    ?: return TransferValidationProblem.SourceMissing("UPLOAD sin AttachmentDraft")
                validateUploadMime(draft)?.let { return it }
                // Skipping the quota check still enforces the MIME rules.
                if (!checkQuota) return null
                return validateUploadQuota(request.fileSizeBytes)
            }
            TransferRequest.Direction.DOWNLOAD -> {
                val u = request.uri ?: return TransferValidationProblem.UrlRejected("DOWNLOAD sin URL")
                // The Blocked outcome is dropped here, and callers only get UrlRejected with fixed
                // text.
                when (validate(u)) {
                    is ValidationResult.Safe -> null
                    is ValidationResult.Blocked -> TransferValidationProblem.UrlRejected("URL entrante rechazada por higiene 01 §8")
                }
            }
        }
    }

    sealed class TransferValidationProblem {
        data class UnsupportedType(val sniffedMime: String) : TransferValidationProblem()
        data class QuotaExceeded(val fileSizeBytes: Long, val serverLimitBytes: Long?) : TransferValidationProblem()
        data class SourceMissing(val detail: String) : TransferValidationProblem()
        data class UrlRejected(val detail: String) : TransferValidationProblem()
    }

    // As built here, ok is true exactly when problem is null.
    data class ValidationOutcome(val ok: Boolean, val problem: TransferValidationProblem?)

    /**
     * Valida un [AttachmentDraft] antes de encolar un upload. Revisa el MIME
     * sniffeado contra la allowlist por tipo y el tamano contra el limite
     * declarado por el backend si el [quotaSource] lo aporta. NO valida URLs
     * entrantes · para eso usar [validate].
     */
    suspend fun validateUpload(
        draft: AttachmentDraft,
        fileSizeBytes: Long,
        checkQuota: Boolean = true,
    ): ValidationOutcome {
        validateUploadMime(draft)?.let { return ValidationOutcome(false, it) }
        if (checkQuota) {
            validateUploadQuota(fileSizeBytes)?.let { return ValidationOutcome(false, it) }
        }
        return ValidationOutcome(true, null)
    }

    /** Solo MIME/tipo · util cuando el caller quiere validar la fuente antes de querer el tamano real. */
    fun validateUploadMime(draft: AttachmentDraft): TransferValidationProblem? {
        if (!isMimeAllowed(draft.type, draft.mimeType)) {
            Log.w(
                TAG,
                "event=UPLOAD_REJECTED_BY_MIME extra=mimeType=${draft.mimeType} type=${draft.type.name}",
            )
            return TransferValidationProblem.UnsupportedType(draft.mimeType)
        }
        return null
    }

    /** Solo tamano contra el limite declarado por el backend (nullable · si no se conoce, no se bloquea). */
    suspend fun validateUploadQuota(fileSizeBytes: Long): TransferValidationProblem? {
        // A missing quotaSource or any exception it throws counts as an unknown limit, so the size
        // goes unchecked.
        val limit = try {
            quotaSource?.currentServerDeclaredLimitBytes()
        } catch (_: Exception) {
            null
        }
        // A file exactly at the limit passes: with a limit of 10485760, a 10485760-byte file is
        // accepted and a 10485761-byte file is rejected.
        if (limit != null && fileSizeBytes > limit) {
            Log.w(
                TAG,
                "event=UPLOAD_REJECTED_BY_SIZE extra=fileSize=$fileSizeBytes maxAllowed=$limit",
            )
            return TransferValidationProblem.QuotaExceeded(fileSizeBytes, limit)
        }
        return null
    }

    private fun isMimeAllowed(type: MessageType, mime: String): Boolean {
        // Matching ignores case. Exact-set types must match with no parameters, while prefix rules
        // still accept forms like "text/plain; charset=utf-8".
        val m = mime.lowercase()
        return when (type) {
            MessageType.IMAGE ->
                m in setOf("image/jpeg", "image/png", "image/webp", "image/gif", "image/heic", "image/heif")
            MessageType.VIDEO -> m.startsWith("video/")
            MessageType.AUDIO -> m.startsWith("audio/")
            MessageType.VOICE_NOTE -> m in setOf("audio/aac", "audio/mp4", "audio/ogg")
            MessageType.DOCUMENT, MessageType.FILE ->
                m in setOf("application/pdf", "application/zip", "application/octet-stream") ||
                    m.startsWith("text/") ||
                    m.startsWith("application/vnd.")
            else -> false
        }
    }

    /** Bloquea loopback, RFC1918, link-local, ULA, y metadata IPs. */
    private fun isPrivateOrReservedAddress(address: InetAddress): Boolean {
        if (address.isLoopbackAddress) return true
        if (address.isLinkLocalAddress) return true
        if (address.isSiteLocalAddress) return true
        if (address.isAnyLocalAddress) return true
        // With no textual address, only the java.net flag checks above apply.
        val ip = address.hostAddress ?: return false
        // IPv4 metadata clouds (AWS, GCP, Azure)
        if (ip == "169.254.169.254") return true
        // This is a text prefix test on hostAddress. IPv6 text such as "fd00::1" matches, and IPv4
        // text starts with digits, so it never matches.
        if (ip.startsWith("fc") || ip.startsWith("fd")) return true // ULA
        // IPv4-mapped IPv6 (::ffff:10.0.0.1) · extraer IPv4 del sufijo.
        if (ip.startsWith("::ffff:")) {
            val mapped = ip.substringAfter("::ffff:")
            val parts = mapped.split(".")
            if (parts.size == 4) {
                val a = parts[0].toIntOrNull() ?: return false
                val b = parts[1].toIntOrNull() ?: return false
                if (a == 10) return true
                if (a == 172 && b in 16..31) return true
                if (a == 192 && b == 168) return true
                if (a == 127) return true
            }
        }
        return false
    }

    companion object {
        private const val TAG = "TransferRequestValidator"
    }
}
