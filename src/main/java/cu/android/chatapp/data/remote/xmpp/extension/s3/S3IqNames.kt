/*
 * Holds the element, namespace and attribute names shared by the request IQs and the reply
 * provider, plus a mapping from image MIME type to file extension.
 */
package cu.android.chatapp.data.remote.xmpp.extension.s3

internal object S3IqNames {
    const val ELEMENT = "query"

    const val UPLOAD_NAMESPACE = "todus:s3:upload"
    const val DONE_NAMESPACE = "todus:s3:done"

    /**
     * Attributes written on upload-slot requests.
     */
    const val ATTR_URL_TYPE = "url_type"
    const val ATTR_FILE_SIZE = "file_size"
    const val ATTR_FILE_EXTENSION = "file_extension"
    const val ATTR_ROOM = "room"
    const val ATTR_ID = "id"

    /**
     * Attributes read back from replies; the provider treats any others as headers.
     */
    const val ATTR_STATUS = "status"
    const val ATTR_PUT = "put"
    const val ATTR_GET = "get"
    const val ATTR_BUCKET = "bucket"
    const val ATTR_KEY = "key"

    // 0 = AVATAR
    const val URL_TYPE_AVATAR = 0

    // Unset: IQs are sent without a 'to' address.
    val SERVICE_JID: String? = null

    const val QUERY_SEPARATOR = "?"

    /**
     * Matching ignores case, and null or a non-image type yields null: "IMAGE/PNG" gives "png" and
     * "image/pjpeg" gives "jpg".
     */
    fun fileExtensionFor(mimeType: String?): String? = when (mimeType?.lowercase()) {
        "image/jpeg", "image/pjpeg" -> "jpg"
        "image/png" -> "png"
        "image/webp" -> "webp"
        "image/heic" -> "heic"
        "image/heif" -> "heif"
        "image/gif" -> "gif"
        else -> null
    }
}
