package cu.android.chatapp.domain

/**
 * El caller no es miembro de la sala cuando pidió sus afiliaciones.
 */
class MucAffiliationForbiddenException(roomJid: String, cause: Throwable? = null) :
    Exception("No se pueden consultar las afiliaciones de $roomJid sin ser miembro", cause)
