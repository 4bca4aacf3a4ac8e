/*
 * Sends one outgoing chat message over XMPP and records its delivery state in the local message
 * table. The text is either OMEMO-encrypted through buildEncryptedMessage or wrapped in a plain
 * envelope, then tagged as markable and given an origin id before sendStanza. Status becomes SENT
 * on success, PENDING with a scheduled retry when encryption is retryable or the connection
 * refuses the stanza, PENDING on cancellation (which is rethrown), and ERROR with a scheduled
 * retry for any other exception.
 */
package cu.android.chatapp.data.repository

import androidx.room.withTransaction
import cu.android.chatapp.data.remote.xmpp.EncryptedEnvelope
import cu.android.chatapp.data.remote.xmpp.omemo.OmemoEncryptOutcome
import cu.android.chatapp.data.remote.xmpp.omemo.OmemoTrustVerificationRequiredException
import cu.android.chatapp.domain.Result
import cu.android.chatapp.domain.model.Message
import cu.android.chatapp.domain.model.ReplyContext
import java.util.concurrent.CancellationException
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext
import org.jivesoftware.smack.packet.StandardExtensionElement
import org.jivesoftware.smackx.sid.element.OriginIdElement
import org.jxmpp.jid.impl.JidCreate

/**
 * Envuelve el texto en un stanza cifrado o plano con la referencia de respuesta, lo envía y, si no se pudo
 * enviar o falla, deja el mensaje en cola para reintento.
 */
internal suspend fun ChatRepositoryImpl.sendMessageAttempt(
    encrypt: Boolean,
    toJid: String,
    text: String,
    domainMessage: Message,
    replyTo: ReplyContext?,
): Result<Unit> {
    return try {
        val stanza = if (encrypt) {
            // The encrypted reply reference also carries the author's bare JID; an author JID that
            // does not parse gives a null recipient instead of failing the send.
            val replyRef = replyTo?.let { ctx ->
                EncryptedEnvelope.Reference(
                    id = ctx.referenceId,
                    to = ctx.authorJid?.let { JidCreate.entityBareFromOrNull(it)?.toString() },
                )
            }
            // A Retryable outcome returns early rather than throwing, so the catch below cannot
            // overwrite PENDING with ERROR; Failed and TrustVerification are thrown so they do
            // reach the ERROR path.
            when (val outcome = buildEncryptedMessage(toJid, text, domainMessage.id, replyRef)) {
                is OmemoEncryptOutcome.Encrypted -> outcome.stanza

                is OmemoEncryptOutcome.Retryable -> {
                    db.withTransaction {
                        messageDao.updateMessageStatus(domainMessage.id, "PENDING")
                    }
                    schedulePendingRetry()
                    return Result.Error(
                        outcome.cause,
                        "OMEMO_RETRY_QUEUED",
                    )
                }

                is OmemoEncryptOutcome.Failed -> throw outcome.cause

                is OmemoEncryptOutcome.TrustVerification ->
                    throw OmemoTrustVerificationRequiredException(outcome.devices)
            }
        } else {
            val sendJid = JidCreate.from(toJid)
            // On the plain path the reply reference holds only the id, and the body is the wrapped
            // envelope, not the raw text.
            val outgoing = EncryptedEnvelope.wrap(
                EncryptedEnvelope.Content(
                    text,
                    replyTo?.let { EncryptedEnvelope.Reference(id = it.referenceId) },
                ),
            )
            org.jivesoftware.smack.packet.StanzaBuilder.buildMessage(domainMessage.id).to(sendJid)
                .ofType(org.jivesoftware.smack.packet.Message.Type.chat).setBody(outgoing).build()
        }

        stanza.addExtension(StandardExtensionElement.builder("markable", "urn:xmpp:chat-markers:0").build())
        // The check keeps a stanza that already has an origin-id from getting a second one.
        if (OriginIdElement.getOriginId(stanza) == null) {
            stanza.addExtension(OriginIdElement(domainMessage.id))
        }

        val sent = xmppConnectionManager.sendStanza(stanza)
        if (!sent) {
            // NonCancellable lets the status write finish even while the coroutine is being
            // cancelled.
            withContext(NonCancellable) { messageDao.updateMessageStatus(domainMessage.id, "PENDING") }
            schedulePendingRetry()
            return Result.Error(
                Exception("Sin conexión al enviar. Mensaje en cola para reintento."),
                "OMEMO_RETRY_QUEUED",
            )
        }
        db.withTransaction {
            messageDao.updateMessageStatus(domainMessage.id, "SENT")
        }
        Result.Success(Unit)
    } catch (e: CancellationException) {
        // Cancellation leaves the message PENDING without scheduling a retry, and rethrowing keeps
        // coroutine cancellation working.
        withContext(NonCancellable) { messageDao.updateMessageStatus(domainMessage.id, "PENDING") }
        throw e
    } catch (e: Exception) {
        // The message is marked ERROR, yet a retry is still scheduled.
        withContext(NonCancellable) { messageDao.updateMessageStatus(domainMessage.id, "ERROR") }
        schedulePendingRetry()
        Result.Error(e)
    }
}
