package cu.android.chatapp.util

import android.webkit.MimeTypeMap

object MimeTypeHelper {
    /**
     * The MIME type the platform knows for a file extension ("jpg", "PDF", ".mp4"), or null when
     * it knows none.
     */
    fun getMimeType(extension: String): String? =
        MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.removePrefix(".").lowercase())
}
