package cu.android.chatapp.data.repository

import androidx.room.withTransaction
import cu.android.chatapp.data.local.database.messageTypeFromWire
import cu.android.chatapp.domain.Result
import cu.android.chatapp.domain.model.EDIT_WINDOW_MS
import cu.android.chatapp.domain.model.MessageType
import java.io.IOException
import cu.android.chatapp.util.IdGenerator

/** Recorta, valida las precondiciones locales y delega en [EditMessageTransaction] y [EditMessageSend]. */
internal suspend fun ChatRepositoryImpl.editMessageBody(newText: String, messageId: String): Result<Unit> {
    val body = newText.trim()
    if (body.isEmpty()) return Result.Error(IllegalArgumentException("El texto no puede estar vacío"))
    val target = messageDao.getMessageById(messageId)
        ?: return Result.Error(IllegalArgumentException("El mensaje ya no está disponible"))
    if (!target.isOutgoing) return Result.Error(IllegalArgumentException("Solo puedes corregir tus propios mensajes"))
    if (target.isRetracted) return Result.Error(IllegalArgumentException("Un mensaje retirado no se puede corregir"))
    if (messageTypeFromWire(target.type) != MessageType.TEXT) {
        return Result.Error(IllegalArgumentException("Solo se corrigen mensajes de texto"))
    }
    // The comparison uses the trimmed text, so an edit that only adds or removes outer whitespace
    // succeeds without sending anything.
    if (body == target.body) return Result.Success(Unit) // sin cambios: nada que enviar
    val isGroup = target.isGroup || stanzaClassifier.isMucJid(target.chatId)
    // One timestamp serves both the 15-minute check and the edit time. A message
    // exactly 15 minutes old can still be edited.
    val now = System.currentTimeMillis()
    // Solo se permite editar durante los primeros 15 minutos.
    if (now - target.timestamp > EDIT_WINDOW_MS) {
        return Result.Error(IllegalStateException("Solo puedes editar un mensaje durante los primeros 15 minutos"))
    }
    val conn = xmppConnectionManager.connection
    if (conn == null || !conn.isAuthenticated || !conn.isConnected) {
        return Result.Error(IOException("Sin conexión: no se puede editar ahora mismo"))
    }
    // The replace id is created once, so the local edit and the outbound correction share it.
    val replaceId = IdGenerator.newId()
    // In a group room, a message without a stanza id fails here, before the local body changes.
    val addressedId = if (isGroup) {
        target.stanzaId
            ?: return Result.Error(IllegalStateException("Este mensaje de sala aún no tiene id de stanza"))
    } else {
        target.originId ?: target.id
    }
    // El cuerpo se corrige localmente antes de enviar la corrección.
    db.withTransaction { EditMessageTransaction(this, target, body, now, replaceId)() }
    // Submissions are keyed per conversation: by room for groups, by peer JID otherwise.
    val chatKey = if (isGroup) "group:${target.chatId}" else "1to1:${target.toJid}"
    return outbox.submit(chatKey) {
        EditMessageSend(this, target, body, isGroup, replaceId, addressedId, now).execute()
    }
}
