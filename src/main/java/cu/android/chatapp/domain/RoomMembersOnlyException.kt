package cu.android.chatapp.domain

/** La sala es solo para miembros y el caller no es miembro. */
class RoomMembersOnlyException(roomJid: String, cause: Throwable? = null) :
    Exception("La sala $roomJid es solo para miembros", cause)
