package cu.android.chatapp.data.remote.xmpp.extension.userinfo

/**
 * Perfil de usuario obtenido del resultado de la consulta de información de usuario.
 *
 * Todos los campos son nullables. Los consumidores deben tolerar valores ausentes/null.
 */
data class UserInfoResultProfile(
    val username: String? = null,
    val alias: String? = null,
    val official: Boolean? = null,
    val active: Boolean? = null,
    val description: String? = null,
    val pictureUrl: String? = null,
    val pictureThumbUrl: String? = null,
    val userId: String? = null,
    val createdAt: String? = null,
    val type: Int? = null,
    val mobile: String? = null,
    val province: String? = null,
    val orgLink: String? = null,
    val task: String? = null,
    val email: String? = null,
    val age: Int? = null,
    val userLevel: Int? = null,
    val whitelistValidated: Boolean? = null,
    val updatedAt: String? = null,
) {
    companion object {
        /**
         * Every field is null. As this is a data class, EMPTY equals any profile built without
         * arguments, so comparing against it detects a profile with nothing set.
         */
        val EMPTY: UserInfoResultProfile = UserInfoResultProfile()
    }
}
