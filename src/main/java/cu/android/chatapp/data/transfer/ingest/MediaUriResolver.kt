/*
 * Works in a fixed order: metadata from the content provider, a limit check on the reported size,
 * a full copy, a second check on the real size, then type detection and image or media
 * measurement. Everything after the copy reads the copy, not the URI, so the draft's size and type
 * describe the file that will be sent. The limit is read fresh from the quota cache on each check.
 */
package cu.android.chatapp.data.transfer.ingest

import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.OpenableColumns
import android.webkit.MimeTypeMap

import cu.android.chatapp.data.audio.AudioMetadataExtractor
import cu.android.chatapp.data.remote.upload.UploadFileTooLargeException
import cu.android.chatapp.data.transfer.protocol.UploadQuotaCache
import cu.android.chatapp.data.transfer.storage.MediaStorage
import cu.android.chatapp.domain.model.AttachmentDraft
import cu.android.chatapp.domain.model.MessageType

import dagger.hilt.android.qualifiers.ApplicationContext

import java.io.File
import java.io.IOException
import java.util.UUID

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Reads a picked content or file URI: its name, size and type, a copy in the upload temp folder,
 * and the image size or media duration. Items over the server's known upload limit are refused
 * before and after copying.
 */
@Singleton
class MediaUriResolver @Inject constructor(
    @ApplicationContext private val context: Context,
    private val storage: MediaStorage,
    private val quotaCache: UploadQuotaCache,
) {
    fun resolve(uri: Uri): IngestedMedia {
        val resolver = context.contentResolver
        var name: String? = null
        var size: Long? = null
        // Only content URIs are queried; for any other scheme name and size stay null and the name
        // comes from the last path segment.
        if (uri.scheme == "content") {
            resolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE), null, null, null)?.use { c ->
                if (c.moveToFirst()) {
                    name = c.getString(0)
                    // A provider that reports no size leaves it null, which lets the first limit
                    // check pass.
                    size = if (c.isNull(1)) null else c.getLong(1)
                }
            }
        }
        val fileName = storage.sanitizeFileName(name ?: uri.lastPathSegment ?: "file")
        checkLimit(size)
        // The random prefix keeps two picks with the same name from overwriting each other in the
        // shared temp folder.
        val copy = File(storage.uploadTempDir(), "${UUID.randomUUID()}_$fileName")
        (resolver.openInputStream(uri) ?: throw IOException("Cannot open $uri")).use { input ->
            copy.outputStream().use { input.copyTo(it) }
        }
        // The reported size may be missing or differ from what was read, so the copy's length is
        // checked as well; a copy over the limit is deleted before the error is rethrown.
        try {
            checkLimit(copy.length())
        } catch (e: UploadFileTooLargeException) {
            copy.delete()
            throw e
        }
        // The provider's type comes first; otherwise the lower-cased extension is looked up, e.g.
        // "clip.MP4" gives "mp4", and a name without a dot looks up an empty extension.
        val declared = resolver.getType(uri)
            ?: MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileName.substringAfterLast('.', "").lowercase())
        val kind = MediaKindDetector.resolve(copy, declared)
        var width: Int? = null
        var height: Int? = null
        // Decoding only the bounds reads the size without loading pixels; when decoding fails the
        // sizes are not positive and become null.
        if (kind.type == MessageType.IMAGE) {
            val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            BitmapFactory.decodeFile(copy.absolutePath, bounds)
            width = bounds.outWidth.takeIf { it > 0 }
            height = bounds.outHeight.takeIf { it > 0 }
        }
        // Duration is read only for video and audio kinds; other kinds leave it null.
        val durationMs = if (kind.type == MessageType.VIDEO || kind.type == MessageType.AUDIO) AudioMetadataExtractor.extractDurationMs(copy) else null
        val draft = AttachmentDraft(
            localPath = copy.absolutePath,
            fileName = fileName,
            mimeType = kind.mimeType,
            type = kind.type,
            fileSize = copy.length(),
            width = width,
            height = height,
            durationMs = durationMs,
        )
        return IngestedMedia(draft, copy)
    }

    /**
     * An unknown limit or an unknown size lets the file through.
     */
    private fun checkLimit(sizeBytes: Long?) {
        val limit = quotaCache.currentOrNull() ?: return
        if (sizeBytes != null && sizeBytes > limit) {
            throw UploadFileTooLargeException("File size $sizeBytes exceeds server limit $limit", sizeBytes, limit)
        }
    }
}
