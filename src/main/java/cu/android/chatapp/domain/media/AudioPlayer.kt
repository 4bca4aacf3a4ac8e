/*
 * Declares an audio playback contract that publishes progress as a StateFlow and reports each
 * finished message through a completion listener.
 */
package cu.android.chatapp.domain.media

import kotlinx.coroutines.flow.StateFlow

interface AudioPlayer {
    val state: StateFlow<PlaybackState>
    fun play(messageId: String, source: String)
    fun pause()
    fun seekTo(positionMs: Long)
    fun stop()
    fun setOnCompletion(listener: (messageId: String) -> Unit)
    fun release()
}
