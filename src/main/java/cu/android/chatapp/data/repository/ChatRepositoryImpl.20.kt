package cu.android.chatapp.data.repository

import android.database.sqlite.SQLiteException
import android.util.Log
import androidx.room.withTransaction
import cu.android.chatapp.data.local.database.AppDatabase
import cu.android.chatapp.data.local.datastore.UserPreferencesDataStore
import cu.android.chatapp.data.remote.xmpp.JidCanonicalizer
import cu.android.chatapp.data.remote.xmpp.XmppConnectionManager
import cu.android.chatapp.domain.Result
import cu.android.chatapp.domain.model.Message
import cu.android.chatapp.domain.model.MessageStatus
import cu.android.chatapp.domain.model.ReplyContext
import cu.android.chatapp.domain.repository.ChatRepository
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

// This file shows part of the ChatRepositoryImpl class. This part deals with
// sending a message: it saves the outgoing message locally, then queues it for
// delivery through the outbox or reports that it was queued while offline.
// Used here, declared in other parts:
//   companion object Companion
@Singleton
class ChatRepositoryImpl @Inject constructor(
    private val db: AppDatabase,
    private val xmppConnectionManager: XmppConnectionManager,
    private val userPreferencesDataStore: cu.android.chatapp.data.local.datastore.UserPreferencesDataStore,
    private val outbox: MessageOutbox,
    private val scope: CoroutineScope
) : ChatRepository {

    override suspend fun sendMessage(rawToJid: String, text: String, replyTo: ReplyContext?): Result<Unit> =
        withContext(Dispatchers.IO) {
        // Sin conexion el mensaje tambien se acepta y queda PENDING en la base
        // local. Solo se rechaza el envio si no hay usuario local.
        val client = xmppConnectionManager.getConnection()
        // A null client, or one that is connected but not authenticated, counts as offline.
        val connected = client?.isAuthenticated == true && client.isConnected
        val sessionBare = client?.user?.asBareJid()?.toString()
        val credentials = userPreferencesDataStore.getUserCredentials().first()
        // Only a missing local user rejects the send; being offline does not.
        val fromBare = resolveLocalUserJid(sessionBare, credentials?.jid)
            ?: return@withContext Result.Error(Exception("Usuario no autenticado"))

        // El destinatario se guarda en forma canonica, resuelto contra el
        // dominio del usuario local.
        val localDomain = JidCanonicalizer.domainOf(fromBare)
        // If canonicalization yields null, the raw recipient is stored as given, so chatJid may
        // not be canonical.
        val canonicalTo = JidCanonicalizer.canonicalize(rawToJid, localDomain) ?: rawToJid

        // The id is created once here and reused for both the stored row and the outbox send.
        val messageId     = java.util.UUID.randomUUID().toString()
        val timestamp     = System.currentTimeMillis()
        // Connected sends start as SENDING; offline ones stay PENDING in the local database.
        val initialStatus = if (connected) MessageStatus.SENDING else MessageStatus.PENDING

        val tempMessage = Message(
            id               = messageId,
            chatJid          = canonicalTo,
            fromJid          = fromBare,
            toJid            = canonicalTo,
            body             = text,
            timestamp        = timestamp,
            status           = initialStatus,
            isSent           = true,
            isDelivered      = true,
            replyToId        = replyTo?.referenceId,
            replyToAuthorJid = replyTo?.authorJid,
            replyToPreview   = replyTo?.preview
        )

        val notifySent = true
        // The message is persisted before the connectivity check, so an offline send is still
        // saved. If the write fails, nothing is queued.
        try {
            // El mensaje saliente se persiste dentro de una transaccion.
            db.withTransaction {
                persistOutgoingMessage(canonicalTo, text, tempMessage, notifySent = notifySent)
            }
        } catch (e: android.database.sqlite.SQLiteException) {
            android.util.Log.e("ChatRepositoryImpl", "No se pudo persistir el mensaje saliente hacia $canonicalTo", e)
            return@withContext Result.Error(e)
        }

        // Sin red: ya quedo guardado como PENDING arriba y se devuelve un
        // error con el codigo OFFLINE_QUEUED.
        if (!connected) {
            // Callers must treat OFFLINE_QUEUED as "saved for later", not as a lost message, even
            // though it arrives as an Error.
            return@withContext Result.Error(
                Exception("Sin conexión. Mensaje guardado para envío posterior."),
                code = "OFFLINE_QUEUED"
            )
        }

        // Se encola en el outbox bajo el hilo de la conversacion 1:1; el
        // resultado del submit es el resultado del envio.
        val threadId = "1to1:$canonicalTo"
        outbox.submit(threadId) {
            sendOutboxMessage(
                itsAGroup       = false,
                notifySent      = notifySent,
                chatId          = canonicalTo,
                text            = text,
                existingMessage = tempMessage,
                replyTo         = replyTo
            )
        }
    }
}
