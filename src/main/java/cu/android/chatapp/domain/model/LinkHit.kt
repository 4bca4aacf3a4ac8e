package cu.android.chatapp.domain.model

/** Un hipervínculo encontrado en un mensaje. */
data class LinkHit(
    val messageId: String,
    val chatId: String,
    val chatName: String,
    val url: String,
    /** Cuerpo completo del mensaje. */
    val body: String,
    val timestamp: Long,
    val isGroup: Boolean,
)
