package cu.android.chatapp.data.remote.upload

/**
 * Returned by [AvatarUploadDataSource.upload] when the PUT is answered
 * with 403, which is taken to mean the presigned URL has expired.
 * The caller must request a fresh URL and retry; the data source does not
 * do this automatically.
 */
class PresignedUrlExpiredException : Exception("Presigned URL expired (403)")
