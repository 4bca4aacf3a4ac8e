package cu.android.chatapp.data.transfer.flags

/** The media-transfer switches as the transfer code and the chat screens read them. */
interface MediaFeatureFlagsFacade {
    /** Uploads that may hold a slot or PUT at the same time. */
    val maxConcurrentUploads: Int

    /** Uploads of larger files go through UploadWorker instead of running inline. */
    fun isUploadWorkerEnabled(): Boolean

    /** Downloads run in DownloadWorker. */
    fun isDownloadWorkerEnabled(): Boolean

    /** An expired upload slot is renewed once before the upload fails. */
    fun isStrictSlotRecoveryEnabled(): Boolean
}
