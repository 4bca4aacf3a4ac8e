/*
 * Immutable playback snapshot: by default no message is loaded, nothing is playing and both
 * positions are zero.
 */
package cu.android.chatapp.domain.media

data class PlaybackState(
    val messageId: String? = null,
    val isPlaying: Boolean = false,
    val isPreparing: Boolean = false,
    val currentPositionMs: Long = 0L,
    val durationMs: Long = 0L,
)
