package cu.android.chatapp.data.remote.upload

/**
 * Thrown when there is not enough free storage space for an upload.
 */
class UploadInsufficientStorageException(
    message: String = "Not enough free storage space",
) : Exception(message)
