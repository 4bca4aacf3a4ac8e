package cu.android.chatapp.domain.usecase

/** Reported when nobody in the room can be asked to approve a join. */
class NoApproversException(roomJid: String) :
    Exception("Nadie en $roomJid puede aprobar ingresos")
