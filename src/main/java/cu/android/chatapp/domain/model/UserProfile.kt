/*
 * Holds an immutable user profile in which every text and number field may be absent, and the
 * three flags default to not official, active and not whitelist-validated.
 */
package cu.android.chatapp.domain.model

data class UserProfile(
    val username:              String?  = null,
    val alias:                 String?  = null,
    val mobile:                String?  = null,
    val province:              String?  = null,
    val orgLink:               String?  = null,
    val pictureUrl:            String?  = null,
    val pictureThumbUrl:       String?  = null,
    val official:              Boolean  = false,
    val active:                Boolean  = true,
    val description:           String?  = null,
    val userId:                String?  = null,
    val createdAt:             String?  = null,
    val type:                  Int?     = null,
    val task:                  String?  = null,
    val email:                 String?  = null,
    val age:                   Int?     = null,
    val userLevel:             Int?     = null,
    val whitelistValidated:    Boolean  = false,
    val updatedAt:             String?  = null,
) {
    /** Perfil vacío, con todos los valores por defecto. */
    companion object {
        /**
         * One shared all-defaults instance, usable because every field is a val; data class
         * equality is structural, so any profile left at all defaults equals EMPTY.
         */
        val EMPTY = UserProfile()
    }
}
