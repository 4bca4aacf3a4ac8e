package cu.android.chatapp.domain.model

/** Participante en llamada grupal WebRTC. */
data class GroupParticipant(
    val jid: String,
    val isMuted: Boolean = false,
    val isCameraOff: Boolean = true,
    val isSpeaking: Boolean = false,
    val iceConnectionState: IceConnectionState = IceConnectionState.DISCONNECTED,
)
