package cu.android.chatapp.data.remote.upload

/**
 * Thrown when the upload server rejects a file for exceeding its size limit.
 *
 * [fileSizeBytes] and [serverLimitBytes] are both nullable and only set
 * when they are known.
 */
class UploadFileTooLargeException(
    message: String = "File exceeds the server upload limit",
    val fileSizeBytes: Long? = null,
    val serverLimitBytes: Long? = null,
) : Exception(message)
