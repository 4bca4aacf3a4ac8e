package cu.android.chatapp.domain.model

/** Un contacto que coincide con la query de búsqueda. */
data class ContactHit(
    val jid: String,
    val displayName: String,
    val statusMessage: String?,
    val avatarUrl: String?,
    val isFavorite: Boolean,
    val hasChat: Boolean,
)
