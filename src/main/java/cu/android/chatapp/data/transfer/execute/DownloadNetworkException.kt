package cu.android.chatapp.data.transfer.execute

/** Excepción clasificable como error de red. */
class DownloadNetworkException(cause: Throwable) : Exception("Network error", cause)
