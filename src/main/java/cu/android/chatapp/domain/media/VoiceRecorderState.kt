/*
 * The recorder has only two states, idle or recording; there is no paused state.
 */
package cu.android.chatapp.domain.media

enum class VoiceRecorderState {
    IDLE,
    RECORDING,
}
