package cu.android.chatapp.domain

/** La sala dejó de existir en el servidor. */
class RoomNotFoundException(roomJid: String, cause: Throwable? = null) :
    Exception("La sala $roomJid ya no existe en el servidor", cause)
