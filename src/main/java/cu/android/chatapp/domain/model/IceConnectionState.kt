package cu.android.chatapp.domain.model

/** Estado de la conexión ICE de un participante en llamada. */
enum class IceConnectionState {
    /**
     * A new GroupParticipant starts in DISCONNECTED by default.
     */
    DISCONNECTED,
    CONNECTING,
    CONNECTED,
    FAILED,
}
