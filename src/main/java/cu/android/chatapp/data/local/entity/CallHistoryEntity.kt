package cu.android.chatapp.data.local.entity

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * persistencia local de llamadas para historial (Room only).
 *
 * estados posibles (string, no enum):
 *   "calling"      – saliente, esperando respuesta
 *   "ringing"      – entrante, notificación fullscreen activa
 *   "answered"     – en curso (conectado, medios activos)
 *   "missed"       – entrante no atendida
 *   "declined"     – rechazada explícitamente
 *   "noanswer"     – saliente sin respuesta
 *   "cancelled"    – saliente cancelada por el caller antes de que se conectara
 *   "failed"       – error de protocolo o transporte
 *   "ended"        – finalizada normalmente (hangup)
 *   "answered_other" – contestada en otro dispositivo (entrante)
 *
 * [chatId] referencia al chat 1-on-1 correspondiente.
 * [roomJid] referencia a la sala MUC en llamadas grupales.
 * [isGroup] indica si la llamada es grupal.
 * [xmppMessageId] ID del mensaje MUC <message> si aplica a grupos.
 */
@Entity(
    tableName = "call_history",
    foreignKeys = [
        ForeignKey(
            entity = ChatEntity::class,
            parentColumns = ["id"],
            childColumns = ["chatId"],
            onDelete = ForeignKey.CASCADE
        )
    ],
    indices = [Index("chatId")]
)
/**
 * chatId must match an existing chat id or the insert breaks the foreign key. Deleting that chat
 * also deletes its call rows. status is a free string, so values outside the list above are stored
 * as is.
 */
data class CallHistoryEntity(
    @PrimaryKey val id: String,
    val chatId: String,
    val peerJid: String,
    val peerName: String?,
    val direction: String,           // "incoming" | "outgoing"
    val type: String,                // "voice" | "video"
    val status: String,              // ver lista arriba
    val startedAt: Long,             // epoch millis
    val answeredAt: Long?,
    val endedAt: Long,
    val durationSeconds: Int,
    val endReason: String?,
    val xmppMessageId: String?,      // null si no se envió mensaje de llamada
    val isVideo: Boolean,            // redundante con type
    val isRead: Boolean,
    val roomJid: String? = null,     // JID de la sala MUC en llamadas grupales
    val isGroup: Boolean = false     // true si la llamada es grupal
) {
    // comprueba la coherencia de los campos; lanza IllegalArgumentException si falla
    fun validate() {
        // isNotBlank also rejects whitespace-only jids such as " ".
        require(peerJid.isNotBlank()) { "peerJid must not be blank" }
        // rejects 0, so a timestamp that was never set fails here.
        require(startedAt > 0) { "startedAt must be > 0" }
        // equal values pass, e.g. started and ended both at 1000. answeredAt is not checked.
        require(endedAt >= startedAt) { "endedAt must be >= startedAt" }
        // only the sign is checked, not that it matches endedAt minus startedAt.
        require(durationSeconds >= 0) { "durationSeconds must be >= 0" }
    }
}
