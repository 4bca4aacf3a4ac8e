package cu.android.chatapp.data.repository

import android.database.sqlite.SQLiteException
import android.util.Log
import androidx.room.withTransaction
import cu.android.chatapp.data.local.database.AppDatabase
import cu.android.chatapp.data.local.omemo.RoomOmemoStore
import cu.android.chatapp.data.remote.xmpp.JidCanonicalizer
import cu.android.chatapp.data.remote.xmpp.XmppConnectionManager
import cu.android.chatapp.data.remote.xmpp.extension.StructuredMessagePayload
import cu.android.chatapp.data.remote.xmpp.omemo.OmemoEncryptOutcome
import cu.android.chatapp.data.remote.xmpp.omemo.OmemoTrustVerificationRequiredException
import cu.android.chatapp.domain.Result
import cu.android.chatapp.domain.model.MessageStatus
import cu.android.chatapp.domain.repository.ChatRepository
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.jivesoftware.smack.packet.Message
import org.jivesoftware.smack.packet.StandardExtensionElement
import org.jxmpp.jid.impl.JidCreate
import cu.android.chatapp.util.PathAndStringUtils

@Singleton
class ChatRepositoryImpl @Inject constructor(
    private val db: AppDatabase,
    private val xmppConnectionManager: XmppConnectionManager,
    private val roomOmemoStore: RoomOmemoStore,
    private val scope: CoroutineScope
) : ChatRepository {

    companion object {
        private const val TAG = "ChatRepositoryImpl"
    }

    /** Tiempo máximo de espera a que OMEMO esté listo, en milisegundos. */
    internal var omemoReadyTimeoutMs: Long = 30_000L

    /** Pausa entre envíos al reenviar mensajes, en milisegundos. */
    internal var forwardPairDelayMs: Long = 350L

    override suspend fun sendStructuredMessage(
        rawToJid: String,
        jsonPayload: String
    ): Result<Unit> = withContext(Dispatchers.IO) {
        val connection = xmppConnectionManager.connection
        val online = connection != null && connection.isAuthenticated && connection.isConnected
        // Without a logged-in user nothing is stored, because the sender JID is unknown.
        val myJid = connection?.user?.asBareJid()?.toString()
            ?: return@withContext Result.Error(Exception("Usuario no autenticado"))

        val domain = JidCanonicalizer.domainOf(myJid)
        // If canonicalization yields null, the raw JID is used as given.
        val toJid = JidCanonicalizer.canonicalize(rawToJid, domain) ?: rawToJid

        val payload = StructuredMessagePayload.deserialize(jsonPayload)
        // Only call payloads can be marked as not mine. They count as mine only when the caller's
        // bare JID matches the account's, ignoring resource, anything after a space, and case. Two
        // empty values never match.
        val isMine = if (payload is StructuredMessagePayload.Call) {
            val callerBare = payload.callerJid
                .substringBefore("/")
                .substringBefore(" ")
                .trim()
                .lowercase()
            val myBare = myJid.substringBefore("/").substringBefore(" ").trim().lowercase()
            callerBare.isNotEmpty() && myBare.isNotEmpty() && callerBare == myBare
        } else {
            true
        }

        val localMessage = cu.android.chatapp.domain.model.Message(
            id = PathAndStringUtils.randomUuidString(),
            chatJid = toJid,
            senderJid = myJid,
            recipientJid = toJid,
            payload = jsonPayload,
            timestamp = System.currentTimeMillis(),
            status = if (online) MessageStatus.SENDING else MessageStatus.PENDING,
            isOutgoing = true,
            isMine = isMine
        )

        // Los mensajes estructurados se envían siempre cifrados con OMEMO.
        val useOmemo = true

        // The message is stored before the online check, so an offline send still leaves a PENDING
        // row for a later retry, and the caller gets OFFLINE_QUEUED rather than success.
        try {
            db.withTransaction {
                upsertChatAndMessage(
                    chatJid = toJid,
                    payload = jsonPayload,
                    localMessage = localMessage,
                    isOneToOne = true,
                    markFailedOnOfflineFile = true,
                )
            }
        } catch (e: SQLiteException) {
            Log.e(TAG, "No se pudo persistir el mensaje estructurado hacia $toJid", e)
            return@withContext Result.Error(e)
        }

        if (!online) {
            return@withContext Result.Error(
                Exception("Sin conexión. Mensaje guardado para envío posterior."),
                errorCode = "OFFLINE_QUEUED"
            )
        }

        try {
            val smackMessage = if (!useOmemo) {
                Message(JidCreate.from(toJid), jsonPayload).apply {
                    stanzaId = localMessage.id
                    type = Message.Type.chat
                }
            } else when (val outcome = buildEncryptedMessage(toJid, jsonPayload, localMessage.id)) {
                is OmemoEncryptOutcome.Encrypted -> outcome.stanza
                is OmemoEncryptOutcome.Failed -> throw outcome.cause
                is OmemoEncryptOutcome.TrustVerification -> throw OmemoTrustVerificationRequiredException(
                    outcome.devices
                )
                is OmemoEncryptOutcome.Retryable -> {
                    // On a retryable encryption failure, the row is upserted again and keeps its
                    // SENDING status instead of being marked FAILED. The pending retry is then
                    // expected to resend it.
                    db.withTransaction {
                        upsertChatAndMessage(localMessage.chatJid, localMessage.payload, localMessage, isOneToOne = true)
                    }
                    schedulePendingRetry()
                    return@withContext Result.Error(outcome.cause, "OMEMO_RETRY_QUEUED")
                }
            }
            // The chat marker is added to the stanza after encryption, so it travels outside the
            // encrypted payload.
            smackMessage.addExtension(StandardExtensionElement.builder("markable", "urn:xmpp:chat-markers:0").build())

            xmppConnectionManager.sendStanza(smackMessage)
            db.withTransaction {
                db.messageDao().updateMessageStatus(localMessage.id, MessageStatus.SENT)
            }
            Result.Success(Unit)
        } catch (e: Exception) {
            // Any failure after the row exists marks it FAILED, including a trust verification
            // request and a send error. The exception is then returned to the caller.
            db.withTransaction {
                db.messageDao().updateMessageStatus(localMessage.id, MessageStatus.FAILED)
            }
            Result.Error(e)
        }
    }

    override suspend fun setOmemoDeviceTrust(
        contactJid: String,
        deviceId: Int,
        fingerprint: String,
        trusted: Boolean
    ) {
        val owner = xmppConnectionManager.userJid ?: return
        // The resource is stripped so trust is stored per bare account rather than per resource.
        val ownerBare = owner.substringBefore('/')
        roomOmemoStore.setContactTrust(ownerBare, contactJid, deviceId, fingerprint, trusted)
    }

}
