/*
 * Carries a download outcome: the finished file or the failure cause.
 */
package cu.android.chatapp.data.transfer.execute

import java.io.File

sealed class DownloadResult {
    data class Success(val file: File) : DownloadResult()
    data class Error(val exception: Throwable) : DownloadResult()
}
