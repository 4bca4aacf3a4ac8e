package cu.android.chatapp.data.transfer.execute

/** Excepción clasificable por HTTP status code. */
class DownloadHttpException(val statusCode: Int) : Exception("HTTP $statusCode")
