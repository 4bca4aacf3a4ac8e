package cu.android.chatapp.data.transfer.execute

/** Estado de una descarga. */
enum class DownloadStatus {
    /** Sin descarga en curso. */
    IDLE,
    /** Descarga en curso. */
    DOWNLOADING,
    /** Descarga completada. */
    DOWNLOADED,
    /** Descarga pausada. */
    PAUSED,
    /** Descarga fallida. */
    FAILED,
    /** Estado desconocido. */
    UNKNOWN
}
