package cu.android.chatapp.data.remote.xmpp

/**
 * Failure raised by [S3ProfileUploadIqService], carrying the server's error code and message.
 */
class S3ProfileUploadIqException(val error: S3ProfileUploadIqError) : Exception(error.message)
