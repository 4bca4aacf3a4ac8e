package cu.android.chatapp.data.repository

import android.util.Log
import cu.android.chatapp.data.local.dao.ChatDao
import cu.android.chatapp.data.local.dao.MessageDao
import cu.android.chatapp.data.remote.xmpp.AttachmentXmpp
import cu.android.chatapp.data.remote.xmpp.EncryptedEnvelope
import cu.android.chatapp.data.remote.xmpp.XmppConnectionManager
import cu.android.chatapp.data.remote.xmpp.extension.MessageRetractionExtension
import cu.android.chatapp.data.remote.xmpp.toAttachmentEnvelope
import cu.android.chatapp.data.transfer.enqueue.IncomingAttachmentEnqueuer
import cu.android.chatapp.domain.Result
import cu.android.chatapp.domain.repository.ChatRepository
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import org.jivesoftware.smack.SmackException
import org.jivesoftware.smack.packet.Message
import org.jivesoftware.smackx.delay.DelayInformationManager
import org.jivesoftware.smackx.mam.MamManager
import org.jivesoftware.smackx.sid.element.OriginIdElement

@Singleton
class ChatRepositoryImpl(
    private val messageDao: MessageDao,
    private val chatDao: ChatDao,
    private val xmppConnectionManager: XmppConnectionManager,
    private val incomingAttachmentHandler: IncomingAttachmentEnqueuer,
    private val scope: CoroutineScope,
    private val mamCapabilityProbe: MamCapabilityProbe,
) : ChatRepository {

    private companion object {
        const val TAG = "ChatRepositoryImpl"
        const val MAX_ATTEMPTS = 2
        const val UNDECRYPTABLE_PLACEHOLDER = "No se pudo descifrar este mensaje cifrado"
    }

    /**
     * Network queries and DAO calls run on the IO dispatcher.
     */
    override suspend fun syncChats(): Result<Unit> = withContext(Dispatchers.IO) {
        // Two attempts means one retry. Only a timeout leads to a retry; every other failure
        // returns at once.
        val maxRetries = MAX_ATTEMPTS - 1
        var lastError: Exception? = null
        repeat(MAX_ATTEMPTS) { attempt ->
            try {
                val connection =
                    xmppConnectionManager.getConnection()
                        ?: return@withContext Result.Error(Exception("No connection"))
                if (!connection.isAuthenticated || !connection.isConnected)
                    return@withContext Result.Error(Exception("Connection not ready"))

                val mam = MamManager.getInstanceFor(connection)
                // The probe receives the MAM check as a lambda, so it decides whether
                // mam.isSupported is actually queried for this connection.
                val mamSupported = mamCapabilityProbe.isSupported(connection) { mam.isSupported }
                if (!mamSupported) {
                    return@withContext Result.Error(Exception("MAM not supported by server"))
                }

                // OMEMO readiness is best effort. After 3 s the sync continues, and anything that
                // fails to decrypt becomes the placeholder and may be retried below.
                runCatching { xmppConnectionManager.awaitOmemoReady(3_000L) }
                    .exceptionOrNull()
                    ?.let { Log.w(TAG, "MAM sync: OMEMO warmup agotó timeout, se sigue con caché", it) }

                val query = withTimeout(30_000L) {
                    mam.queryArchive(MamManager.MamQueryArgs.builder().queryLastPage().build())
                }

                var imported = 0
                var skipped = 0
                var total = 0

                // An archived message kept for a second decryption attempt once all pages are read.
                class MamRetry(val message: Message, val persistedId: String, val chatId: String?)

                val retryList = mutableListOf<MamRetry>()

                suspend fun processMessages(messages: List<Message?>) {
                    /**
                     * Null entries are counted in total even though they are skipped.
                     */
                    total += messages.size
                    for (archivedMsg in messages) {
                        if (archivedMsg == null) continue
                        // Handle message retraction first
                        var retractExt = archivedMsg.getExtension(MessageRetractionExtension::class.java)
                        if (retractExt == null) {
                            // Fall back to a lookup by element name and namespace.
                            retractExt = archivedMsg.getExtension("apply-to", "urn:xmpp:fasten:0") as?
                                    MessageRetractionExtension
                        }
                        if (retractExt != null && retractExt.targetId.isNotBlank()) {
                            // A retraction without a sender cannot be tied to a chat, so it is
                            // dropped.
                            val chatId = archivedMsg.from?.asBareJid()?.toString() ?: continue
                            applyRetraction(
                                chatId = chatId,
                                targetMessageId = retractExt.targetId,
                                retractedBy = archivedMsg.from?.toString(),
                                isGroup = archivedMsg.type == Message.Type.groupchat,
                            )
                            continue
                        }

                        val outcome = decryptMamOmemo(archivedMsg)
                        val bodyOverride: String? = when (outcome) {
                            is MamOmemoOutcome.Decrypted -> outcome.body
                            is MamOmemoOutcome.Undecryptable -> outcome.body
                            MamOmemoOutcome.NotOmemo -> archivedMsg.body
                        }
                        val isOmemoEnc =
                            outcome is MamOmemoOutcome.Decrypted || outcome is MamOmemoOutcome.Undecryptable
                        // A non-OMEMO message without a body, such as a receipt, carries nothing
                        // to store.
                        if (bodyOverride == null) continue
                        val text = EncryptedEnvelope.textOf(bodyOverride)

                        val archivedId = archivedMsg.stanzaId ?: continue
                        val originId = OriginIdElement.getOriginId(archivedMsg)?.id
                        val fromJid = archivedMsg.from?.asBareJid()?.toString() ?: ""

                        var chat = chatDao.getChatByIdIncludingDeleted(fromJid)
                        if (chat == null) {
                            val toJid = archivedMsg.to?.asBareJid()?.toString() ?: ""
                            chat = chatDao.getChatByIdIncludingDeleted(toJid)
                        }
                        // Messages for a soft-deleted chat are dropped. An unknown chat (null)
                        // still goes through.
                        if (chat != null && chat.isDeleted) continue

                        val isGroupMessage = archivedMsg.type == Message.Type.groupchat
                        val metadata = AttachmentXmpp.parse(archivedMsg)
                        val isAttachment = metadata.isAttachment

                        // Look up the origin id first, so a message stored under its sender-side
                        // id is not imported a second time under the archive id.
                        val existing = originId?.let { messageDao.getMessageById(it) }
                            ?: messageDao.getMessageById(archivedId)

                        if (existing == null) {
                            if (!isAttachment) {
                                if (isGroupMessage) {
                                    handleGroupMessageFromMam(archivedMsg, connection, bodyOverride, isOmemoEnc)
                                } else {
                                    val ownJid = connection.user?.asBareJid()?.toString()
                                    val isOutgoing =
                                        ownJid != null && archivedMsg.from?.asBareJid()?.toString() == ownJid
                                    // Match our own sent copy within five minutes of the archived timestamp.
                                    val echo = if (isOutgoing && chat != null) {
                                        // Without a delay stamp the window is centred on now. For
                                        // example, sentAt = 1_000_000 ms gives a search range of
                                        // 700_000 to 1_300_000 ms.
                                        val sentAt = DelayInformationManager.getDelayTimestamp(archivedMsg)?.time
                                            ?: System.currentTimeMillis()
                                        messageDao.findRecentOutgoing1to1(
                                            chat.id, ownJid!!, sentAt - 300_000L, sentAt + 300_000L,
                                            if (text == UNDECRYPTABLE_PLACEHOLDER) "" else text,
                                        )
                                    } else {
                                        null
                                    }
                                    if (echo != null) {
                                        messageDao.updateMessageStatusIfHigher(echo.id, "DELIVERED")
                                        skipped++
                                    } else if (!isOutgoing || bodyOverride != UNDECRYPTABLE_PLACEHOLDER) {
                                        handleIncomingMessage(archivedMsg, true, bodyOverride, isOmemoEnc)
                                        imported++
                                    } else {
                                        Log.w(
                                            TAG,
                                            "MAM: se ignora eco propio indescifrable id=${archivedMsg.stanzaId} " +
                                                "chat=${chat?.id} originId=$originId",
                                        )
                                        skipped++
                                    }
                                }
                            } else {
                                val jid = xmppConnectionManager.getUserJid() ?: continue
                                val envelope = archivedMsg.toAttachmentEnvelope(jid) ?: continue
                                incomingAttachmentHandler.handle(envelope, jid, true)
                            }
                        } else {
                            // Text messages that already exist count as skipped. Attachments are
                            // handed to the handler again, and both paths count them as skipped.
                            if (!isAttachment) {
                                skipped++
                                continue
                            }
                            val jid = xmppConnectionManager.getUserJid() ?: continue
                            val envelope = archivedMsg.toAttachmentEnvelope(jid)
                            if (envelope != null) {
                                incomingAttachmentHandler.handle(envelope, jid, true)
                            }
                            skipped++
                        }

                        // Keep undecryptable OMEMO messages from others for a second attempt.
                        if (outcome is MamOmemoOutcome.Undecryptable && !isAttachment) {
                            val hasOmemoPayload = archivedMsg.extensions.any {
                                it.elementName == "encrypted" && it.namespace == "eu.siacs.conversations.axolotl"
                            }
                            val ownJid = connection.user?.asBareJid()?.toString()
                            val isOwn = ownJid != null && archivedMsg.from?.asBareJid()?.toString() == ownJid
                            // Retry only when the message carries an axolotl payload and was not
                            // sent by us. Existing text messages never reach this point because of
                            // the earlier continue.
                            if (hasOmemoPayload && !isOwn) {
                                val chatId = if (isGroupMessage) {
                                    archivedMsg.from?.asBareJid()?.toString()
                                } else {
                                    chat?.id ?: archivedMsg.from?.asBareJid()?.toString()
                                }
                                retryList.add(MamRetry(archivedMsg, archivedId, chatId))
                            }
                        }
                    }
                }

                processMessages(query.messages)

                // Walk back through older archive pages.
                var pages = 1
                // Walk back at most 20 pages, counting the first one. Each older page asks for as
                // many messages as the query currently reports, so the sync stops early once the
                // archive says it is complete.
                while (!query.isComplete && pages < 20) {
                    val previous = withTimeout(30_000L) { query.pagePrevious(query.messageCount) }
                    processMessages(previous)
                    pages++
                }

                var upgraded = 0
                for (retry in retryList) {
                    val outcome = decryptMamOmemo(retry.message)
                    if (outcome !is MamOmemoOutcome.Decrypted) continue
                    val text = EncryptedEnvelope.textOf(outcome.body)
                    runCatching {
                        val entity = messageDao.getMessageById(retry.persistedId)
                        // Only overwrite a row that still shows the placeholder. A body that has
                        // since been decrypted or edited is left as it is, and the message keeps
                        // its current status.
                        if (entity != null && entity.body == UNDECRYPTABLE_PLACEHOLDER) {
                            messageDao.updateBodyAndStatus(retry.persistedId, text, entity.status)
                            val chatId = retry.chatId
                            if (chatId != null) {
                                chatDao.updateLastMessageTextIfPlaceholder(chatId, text, UNDECRYPTABLE_PLACEHOLDER)
                            }
                            upgraded++
                        }
                    }.exceptionOrNull()?.let {
                        Log.w(TAG, "MAM retry upgrade falló id=${retry.persistedId}", it)
                    }
                }
                // Success does not depend on the retry pass. Failed upgrades are logged one
                // message at a time and left with the placeholder.
                return@withContext Result.Success(Unit)
            } catch (e: TimeoutCancellationException) {
                Log.w(TAG, "MAM sync timeout (attempt ${attempt + 1}/${maxRetries + 1})")
                lastError = e
                // Wait only between attempts, never after the last one.
                if (attempt < maxRetries) delay(2_000L)
            } catch (e: SmackException) {
                Log.e(TAG, "MAM Smack error", e)
                return@withContext Result.Error(e)
            } catch (e: InterruptedException) {
                // Restore the interrupt flag so callers further up can still see the interruption.
                Thread.currentThread().interrupt()
                return@withContext Result.Error(e)
            } catch (e: Exception) {
                Log.e(TAG, "MAM sync error", e)
                return@withContext Result.Error(e)
            }
        }
        // Reached only when every attempt timed out.
        Result.Error(lastError ?: Exception("MAM sync failed after $maxRetries retries"))
    }

}
