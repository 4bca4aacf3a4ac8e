package cu.android.chatapp.data.repository

import cu.android.chatapp.data.local.datastore.AppSettingsDataStore
import cu.android.chatapp.data.transfer.protocol.AttachmentGateway
import cu.android.chatapp.data.transfer.protocol.HttpContentTypeReader
import cu.android.chatapp.data.transfer.protocol.UploadSource
import cu.android.chatapp.data.transfer.protocol.UrlLiveness
import cu.android.chatapp.data.transfer.storage.MediaStorage
import cu.android.chatapp.domain.Result
import java.io.File
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.coroutines.cancellation.CancellationException

/**
 * Encapsula la verificación previa al reenvío (DataStore + [UrlLiveness] + re-upload).
 */
@Singleton
class ForwardPreflight @Inject constructor(
    private val settings: AppSettingsDataStore,
    private val contentReader: HttpContentTypeReader,
    private val uploadGateway: AttachmentGateway,
    private val storage: MediaStorage
) {
    /** Si [AppSettingsDataStore.forwardVerifyRemoteOnce] está activo. */
    suspend fun isEnabled(): Boolean = settings.forwardVerifyRemoteOnce()

    /**
     * Comprueba si [url] sigue viva. Devuelve [UrlLiveness.UNKNOWN] si la verificación está
     * desactivada.
     */
    suspend fun check(url: String): UrlLiveness {
        // When disabled, no network request is made and the result is UNKNOWN rather than alive or
        // dead.
        if (!isEnabled()) return UrlLiveness.UNKNOWN
        return contentReader.checkAlive(url)
    }

    /** ¿Hay una copia local válida (existe y no vacía)? */
    fun hasLocalCopy(localPath: String?): Boolean =
        localPath?.let { File(it).exists() && File(it).length() > 0L } ?: false

    /**
     * Re-sube [localPath] mediante [AttachmentGateway] (request-slot + upload). Devuelve la nueva
     * URL, o `null` si falla (el caller decide el fallthrough).
     */
    suspend fun reupload(
        localPath: String,
        fileName: String,
        mimeType: String,
        fileSize: Long
    ): String? {
        val file = File(localPath)
        // Same rule as hasLocalCopy: a missing or empty file returns null before any slot is
        // requested.
        if (!file.exists() || file.length() == 0L) return null
        return try {
            // The slot is sized with the caller's fileSize, not with file.length().
            when (val slot = uploadGateway.requestSlot(fileName, fileSize, mimeType)) {
                is Result.Success -> {
                    val handle = slot.data
                    // El progreso de subida se ignora.
                    when (uploadGateway.upload(handle, UploadSource(file = file, contentType = mimeType)) { _ -> }) {
                        is Result.Success -> handle.getUrl
                        else -> null
                    }
                }
                else -> null
            }
        } catch (e: CancellationException) {
            throw e
        } catch (_: Exception) {
            // Any other exception from the slot request or upload becomes null, like a failed Result, so
            // callers only ever see a new URL, null, or cancellation.
            null
        }
    }
}
