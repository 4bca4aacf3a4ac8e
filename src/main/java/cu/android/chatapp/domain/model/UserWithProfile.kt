package cu.android.chatapp.domain.model

/**
 * Usuario junto con su perfil, si lo hay.
 */
data class UserWithProfile(
    val user:    User,
    val profile: UserProfile?,
) {
    /**
     * Alias que se muestra en cualquier lista de usuarios.
     * Si el campo alias existe y no está vacío, devuelve alias;
     * en otro caso devuelve el nombre del usuario.
     */
    val alias: String
        get() = profile?.alias
            ?.takeIf { it.isNotBlank() }
            ?: user.name

    /** Nombre a mostrar: alias si está disponible, si no, el nombre a mostrar del usuario. */
    val displayName: String
        get() = profile?.alias
            ?.takeIf { it.isNotBlank() }
            ?: user.displayName

    /** URL de imagen: thumbnail > pictureUrl > avatarUrl del usuario. */
    val imageUrl: String?
        get() = profile?.pictureThumbUrl
            ?: profile?.pictureUrl
            ?: user.avatarUrl
}
