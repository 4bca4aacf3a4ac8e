package cu.android.chatapp.data.remote.webrtc

/**
 * Audio output routes for a call. Pure data: no Android dependencies.
 */
enum class AudioRoute { EARPIECE, SPEAKER, BLUETOOTH, WIRED_HEADSET }
