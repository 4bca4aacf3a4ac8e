/*
 * Sends an edit that has already been applied locally over XMPP, and undoes the local change if
 * sending fails. Group chats go through the MUC manager, which keeps the original encryption flag.
 * One-to-one chats build an OMEMO stanza, make sure it carries an origin id, and push it over the
 * connection. Every failure on either path becomes an exception, so one pair of catch blocks
 * handles rollback. Cancellation rolls back and rethrows; any other exception rolls back and
 * returns an error result.
 */
package cu.android.chatapp.data.repository

import cu.android.chatapp.data.local.entity.MessageEntity
import cu.android.chatapp.data.remote.xmpp.EncryptedEnvelope
import cu.android.chatapp.data.remote.xmpp.omemo.OmemoEncryptOutcome
import cu.android.chatapp.data.remote.xmpp.omemo.OmemoTrustVerificationRequiredException
import cu.android.chatapp.domain.Result
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext
import org.jivesoftware.smackx.sid.element.OriginIdElement

internal class EditMessageSend(
    private val impl: ChatRepositoryImpl,
    private val original: MessageEntity,
    private val trimmed: String,
    private val isGroup: Boolean,
    private val correctionStanzaId: String,
    private val wireTargetId: String,
    private val now: Long,
) {
    suspend fun execute(): Result<Unit> {
        return try {
            if (isGroup) {
                when (
                    val result = impl.xmppMucManager
                        .sendMessage(
                            original.chatId,
                            trimmed,
                            correctionStanzaId,
                            original.isEncrypted,
                            replaces = EncryptedEnvelope.Reference(wireTargetId),
                        )
                ) {
                    is Result.Success -> Unit
                    is Result.Error -> throw result.exception
                    is Result.Loading -> throw IOException("Envío en curso")
                }
            } else {
                // Every outcome other than Encrypted is thrown, so the shared catch below rolls
                // the edit back.
                val stanza = when (
                    val outcome = impl.buildEncryptedMessage(
                        original.toJid,
                        trimmed,
                        correctionStanzaId,
                        replaces = EncryptedEnvelope.Reference(wireTargetId),
                    )
                ) {
                    is OmemoEncryptOutcome.Encrypted -> outcome.stanza
                    is OmemoEncryptOutcome.Retryable -> throw outcome.cause
                    is OmemoEncryptOutcome.Failed -> throw outcome.cause
                    is OmemoEncryptOutcome.TrustVerification -> {
                        // This exception carries the devices that need trust verification before
                        // encryption can go ahead.
                        throw OmemoTrustVerificationRequiredException(outcome.devices)
                    }
                }
                // The correction id becomes the origin id only when the built stanza has none yet,
                // so no second origin-id element is added.
                if (OriginIdElement.getOriginId(stanza) == null) {
                    stanza.addExtension(OriginIdElement(correctionStanzaId))
                }
                // A false return means the stanza was not handed to the connection, so it is
                // treated as a failure and rolled back.
                if (!impl.xmppConnectionManager.sendStanza(stanza)) {
                    throw IOException("Sin conexión al editar")
                }
            }
            Result.Success(Unit)
        } catch (sendError: CancellationException) {
            // Undo the local correction even though the caller was cancelled.
            withContext(NonCancellable) {
                RollbackCorrectionOnCancel(impl, original, correctionStanzaId, now).execute()
            }
            throw sendError
        } catch (sendError: Exception) {
            // The rollback runs under NonCancellable so its suspending work still completes while
            // the error is being handled.
            withContext(NonCancellable) {
                RollbackCorrectionOnError(impl, original, correctionStanzaId, now).execute()
            }
            // The rollback's own result is ignored, so the caller sees the original send error.
            Result.Error(sendError, "OMEMO_RETRY_QUEUED")
        }
    }
}
