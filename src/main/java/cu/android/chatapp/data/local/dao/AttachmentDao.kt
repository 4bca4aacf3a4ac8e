/*
 * Room queries over the attachments table that track each attachment's upload lifecycle through a
 * status string, plus lookups for reuse and display. Status updates refuse to move a row out of
 * 'uploaded', and claimForUpload acts as a compare-and-set whose returned row count tells a caller
 * whether it won the upload. The remaining setters each change one column for one id.
 */
package cu.android.chatapp.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import cu.android.chatapp.data.local.entity.AttachmentEntity

import kotlinx.coroutines.flow.Flow

@Dao
interface AttachmentDao {

    /**
     * Ordered oldest first by createdAt; an empty list when the message has no attachments.
     */
    @Query("SELECT * FROM attachments WHERE messageId = :messageId ORDER BY createdAt ASC")
    suspend fun getByMessageId(messageId: String): List<AttachmentEntity>

    /**
     * Null when no attachment has this id.
     */
    @Query("SELECT * FROM attachments WHERE id = :attachmentId")
    suspend fun getById(attachmentId: String): AttachmentEntity?

    @Query("SELECT * FROM attachments WHERE remoteUrl = :url LIMIT 1")
    suspend fun getByRemoteUrl(url: String): List<AttachmentEntity>

    /**
     * REPLACE deletes and reinserts a row with the same key, so an existing attachment is fully
     * overwritten; returns the new rowid.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(attachment: AttachmentEntity): Long

    /**
     * IGNORE skips rows whose key already exists, and their entries in the returned list are -1.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertAll(attachments: List<AttachmentEntity>): List<Long>

    /**
     * The status != 'uploaded' guard makes an uploaded row final here; for such a row the call
     * silently changes nothing.
     */
    @Query("UPDATE attachments SET status = :status WHERE id = :attachmentId AND status != 'uploaded'")
    suspend fun updateStatus(attachmentId: String, status: String)

    @Query("UPDATE attachments SET uploadProgress = :progress WHERE id = :attachmentId")
    suspend fun updateProgress(attachmentId: String, progress: Int)

    /**
     * Sets URL, status and progress 100 together, and does nothing if the row is already uploaded,
     * so a repeated completion cannot overwrite the first URL.
     */
    @Query("UPDATE attachments SET remoteUrl = :remoteUrl, status = 'uploaded', uploadProgress = 100 WHERE id = :attachmentId AND status != 'uploaded'")
    suspend fun markUploaded(attachmentId: String, remoteUrl: String)

    /**
     * Returns the rows changed: 1 when the row was local_pending or error and is now uploading
     * with attemptCount raised and lastError cleared, 0 for any other status or an unknown id, so
     * concurrent callers can tell who claimed it.
     */
    @Query(
        """
        UPDATE attachments
        SET status = 'uploading', uploadProgress = 0, attemptCount = attemptCount + 1, lastError = NULL
        WHERE id = :attachmentId AND status IN ('local_pending', 'error')
        """
    )
    suspend fun claimForUpload(attachmentId: String): Int

    /**
     * These single-column setters have no status guard, so they also change uploaded rows.
     */
    @Query("UPDATE attachments SET localPath = :localPath WHERE id = :attachmentId")
    suspend fun updateLocalPath(attachmentId: String, localPath: String)

    @Query("UPDATE attachments SET waveformData = :waveform WHERE id = :attachmentId")
    suspend fun updateWaveform(attachmentId: String, waveform: String)

    @Query("UPDATE attachments SET durationMs = :durationMs WHERE id = :attachmentId")
    suspend fun updateDuration(attachmentId: String, durationMs: Long)

    /**
     * Removes every attachment of the message in one statement; no effect when there are none.
     */
    @Query("DELETE FROM attachments WHERE messageId = :messageId")
    suspend fun deleteByMessageId(messageId: String)

    /**
     * Compares the hash against localPath within one message; null when nothing matches.
     */
    @Query("SELECT * FROM attachments WHERE messageId = :messageId AND localPath = :hash LIMIT 1")
    suspend fun findByHash(messageId: String, hash: String): AttachmentEntity?

    @Query(
        """
        SELECT * FROM attachments
        WHERE status IN ('uploaded','downloaded','local_pending')
          AND fileName = :hash
          AND fileSize = :fileSize
          AND messageId IN (SELECT id FROM messages WHERE chatId = :chatId)
        ORDER BY createdAt ASC
        LIMIT 1
    """
    )
    /**
     * Returns the oldest attachment in the chat whose fileName equals the hash and whose size
     * matches, among uploaded, downloaded or local_pending rows; the subquery on messages limits
     * the search to that chat, and null means no match.
     */
    suspend fun findUploadedByHashAndSize(chatId: String, hash: String, fileSize: Long): AttachmentEntity?

    @Query("SELECT * FROM attachments WHERE messageId = :messageId ORDER BY createdAt ASC")
    fun observeByMessageId(messageId: String): Flow<List<AttachmentEntity>>

    /**
     * At most five local_pending rows per call with no ORDER BY, so which five come back when more
     * exist is up to SQLite.
     */
    @Query(
        """
        SELECT a.* FROM attachments a
        WHERE a.status = 'local_pending'
        LIMIT 5
        """
    )
    suspend fun getLocalPendingAttachments(): List<AttachmentEntity>

    /**
     * Same five-row cap and lack of ordering as above, for whatever status string the caller
     * passes.
     */
    @Query(
        """
        SELECT a.* FROM attachments a
        WHERE a.status = :status
        LIMIT 5
        """
    )
    suspend fun getStuckInStatus(status: String): List<AttachmentEntity>

    /**
     * Picks one attachment to stand for the message: the lowest rank wins, so a png (4) beats a
     * pdf (6); unlisted types rank 99, and ties go to the oldest createdAt.
     */
    @Query(
        """
        SELECT * FROM attachments
        WHERE messageId = :messageId
        ORDER BY
            CASE mimeType
                WHEN 'image/webp' THEN 1
                WHEN 'video/mp4' THEN 2
                WHEN 'image/jpeg' THEN 3
                WHEN 'image/png' THEN 4
                WHEN 'audio/aac' THEN 5
                WHEN 'application/pdf' THEN 6
                ELSE 99
            END,
            createdAt ASC
        LIMIT 1
        """
    )
    suspend fun getCover(messageId: String): AttachmentEntity?
}
