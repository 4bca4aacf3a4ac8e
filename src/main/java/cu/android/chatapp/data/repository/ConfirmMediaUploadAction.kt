/*
 * Confirms a finished media upload by storing the remote URL on the message and on its attachment,
 * and returns a Result instead of throwing.
 */
package cu.android.chatapp.data.repository

import androidx.room.withTransaction
import cu.android.chatapp.domain.Result

internal class ConfirmMediaUploadAction(
    private val repository: ChatRepositoryImpl,
    private val messageId: String,
    private val remoteUrl: String,
) {
    suspend fun invoke(): Result<Unit> {
        return try {
            // Both updates share one transaction, so a failure in either leaves neither row
            // changed.
            repository.db.withTransaction {
                repository.messageDao.updateBodyAndStatus(
                    messageId,
                    remoteUrl,
                    "SENT",
                )
                repository.attachmentDao.markUploaded(
                    "att-$messageId",
                    remoteUrl,
                )
            }
            Result.Success(Unit)
        } catch (e: Exception) {
            Result.Error(e)
        }
    }
}
