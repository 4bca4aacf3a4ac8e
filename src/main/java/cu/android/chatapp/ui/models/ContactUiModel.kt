package cu.android.chatapp.ui.models

/**
 * Only id, name, lastMessage and time must be given; the other fields have defaults.
 */
data class ContactUiModel(
    val id: String,
    val name: String,
    val lastMessage: String?,
    val bio: String = "", // Descripción del grupo o mensaje de estado del usuario
    val time: String,
    val type: ChatType = ChatType.PRIVATE,
    val isOnline: Boolean = false,
    val isFavorite: Boolean = false,
    val imageUrl: String? = null
)
