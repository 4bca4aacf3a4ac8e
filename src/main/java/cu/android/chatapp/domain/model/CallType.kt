package cu.android.chatapp.domain.model

/**
 * Audio call (no camera) vs video call.
 */
enum class CallType {
    /**
     * Ringing defaults to AUDIO, so a ring created without a type is audio.
     */
    AUDIO,
    VIDEO,
}
