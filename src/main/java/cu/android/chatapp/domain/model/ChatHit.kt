package cu.android.chatapp.domain.model

/** Una conversación que coincide con la query de búsqueda. */
data class ChatHit(
    val chatId: String,
    val name: String,
    val isGroup: Boolean,
    val preview: String?,
    val timestamp: Long,
)
