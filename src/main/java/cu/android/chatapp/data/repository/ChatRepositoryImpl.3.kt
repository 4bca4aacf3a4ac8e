package cu.android.chatapp.data.repository

import android.util.Log
import androidx.room.withTransaction
import cu.android.chatapp.data.local.dao.MessageDao
import cu.android.chatapp.data.local.dao.MessageRetractionDao
import cu.android.chatapp.data.local.dao.MessageRevisionDao
import cu.android.chatapp.data.local.database.AppDatabase
import cu.android.chatapp.data.local.entity.MessageEntity
import cu.android.chatapp.data.local.entity.MessageRetractionEntity
import cu.android.chatapp.data.local.entity.MessageRevisionEntity
import cu.android.chatapp.data.remote.xmpp.XmppConnectionManager
import cu.android.chatapp.domain.repository.ChatRepository
import javax.inject.Singleton

/**
 * Implementación concreta de [ChatRepository].
 *
 * @param db                   Base de datos Room, usada para transacciones atómicas.
 * @param messageDao           DAO de mensajes individuales y de grupo.
 * @param messageRetractionDao DAO de retractaciones (XEP-0424 · XEP-0425).
 * @param messageRevisionDao   DAO de revisiones de mensajes corregidos (XEP-0308).
 * @param xmppConnectionManager Singleton que gestiona la conexión XMPP.
 */
@Singleton
class ChatRepositoryImpl(
    private val db: AppDatabase,
    private val messageDao: MessageDao,
    private val messageRetractionDao: MessageRetractionDao,
    private val messageRevisionDao: MessageRevisionDao,
    private val xmppConnectionManager: XmppConnectionManager,
) : ChatRepository {

    /**
     * Aplica una corrección XEP-0308 entrante. Una corrección ya procesada
     * ([correctionStanzaId] en `MessageRevisionDao.exists`) se ignora, igual que una
     * cuyo remitente no está permitido. Guarda el texto anterior como revisión y
     * aplica el nuevo texto en una única transacción. Devuelve `true` si se aplicó.
     */
    private suspend fun applyIncomingCorrection(
        targetReferenceId: String,
        newText: String,
        senderJid: String,
        correctionStanzaId: String,
        editedAt: Long,
        isGroup: Boolean,
    ): Boolean {
        // Deduplication is keyed on the correction's own stanza id, so a redelivered correction
        // neither stores a second revision nor reapplies the text.
        if (messageRevisionDao.exists(correctionStanzaId)) return false
        // Unlike retractions, a correction whose target is not stored yet is dropped, not queued.
        val target = messageDao.findByReferencedId(targetReferenceId, correctionStanzaId) ?: return false
        if (!isCorrectionSenderAllowed(target.senderJid, senderJid, isGroup)) {
            Log.w("ChatRepositoryImpl", "XEP-0308: se ignora corrección de $senderJid sobre un mensaje de ${target.senderJid}")
            return false
        }
        // The revision keeps the body read before this transaction; both writes commit together,
        // so a revision never exists without its applied text.
        db.withTransaction {
            messageRevisionDao.insertRevision(MessageRevisionEntity(correctionStanzaId, target.id, target.body, editedAt, senderJid))
            messageDao.applyCorrection(target.id, newText, editedAt)
        }
        return true
    }

    /**
     * Aplica una retractación en cola (llegó antes que el original) sobre este mensaje,
     * siempre que la haya hecho el autor o un moderador.
     */
    private suspend fun MessageEntity.applyPendingRetractionIfNeeded(localUserJid: String): MessageEntity {
        val pending = messageRetractionDao.getByTargetMessageId(this.id) ?: return this
        // The moderator check comes first, so a moderator's retraction applies even when
        // retractedBy differs from the sender.
        val moderatorIsAdmin = resolveRetractedByModerator(this.chatId, this, pending.retractedBy, this.isGroup, localUserJid)
        if (!moderatorIsAdmin && !isCorrectionSenderAllowed(this.senderJid, pending.retractedBy, this.isGroup)) {
            Log.w("ChatRepositoryImpl", "XEP-0424: se ignora retractación de ${pending.retractedBy} sobre un mensaje de ${this.senderJid}")
            return this
        }
        // Only the returned copy is marked retracted; the caller must persist it.
        return this.copy(
            isRetracted = true,
            retractedBy = pending.retractedBy,
            isRetractedByModerator = moderatorIsAdmin,
        )
    }

    /**
     * Persiste la retractación de [targetMessageId] en una única transacción:
     * - Si el mensaje ya existe en Room → lo marca retractado directamente, si quien
     *   retracta es el autor o un moderador; si no, se ignora.
     * - Si aún no existe (la retractación llegó antes que el mensaje) →
     *   la guarda en [messageRetractionDao] para aplicarla al insertar el original.
     *
     * Con [chatId] y [isGroup] se determina si la retractación la hizo un moderador.
     * Sin conexión o sin usuario local no hace nada.
     */
    private suspend fun applyRetraction(
        chatId: String,
        targetMessageId: String,
        retractedBy: String,
        isGroup: Boolean,
    ) {
        // Without a connection or local user the retraction is discarded, not queued.
        val connection = xmppConnectionManager.getConnection() ?: return
        val localUserJid = connection.user?.asBareJid()?.toString() ?: return
        db.withTransaction {
            // The lookup and the write share one transaction, so whether the retraction is applied
            // or queued follows from the same read.
            val target = messageDao.getMessageById(targetMessageId)
            // This is computed before the null check because the queued row also stores it.
            val moderatorIsAdmin = resolveRetractedByModerator(chatId, target, retractedBy, isGroup, localUserJid)
            if (target != null) {
                if (moderatorIsAdmin || isCorrectionSenderAllowed(target.senderJid, retractedBy, isGroup)) {
                    messageDao.retractMessage(
                        messageId = target.id,
                        retractedBy = retractedBy,
                        isRetractedByModerator = moderatorIsAdmin,
                    )
                } else {
                    Log.w("ChatRepositoryImpl", "XEP-0424: se ignora retractación de $retractedBy sobre un mensaje de ${target.senderJid}")
                }
            } else {
                // No authorship check is possible without the original, so any sender's retraction
                // is queued. The check runs in applyPendingRetractionIfNeeded once the message
                // arrives, and the moderator flag stored here is recomputed there.
                messageRetractionDao.upsert(
                    MessageRetractionEntity(
                        targetMessageId = targetMessageId,
                        chatId = chatId,
                        retractedBy = retractedBy,
                        isRetractedByModerator = moderatorIsAdmin,
                    ),
                )
            }
        }
    }

}
