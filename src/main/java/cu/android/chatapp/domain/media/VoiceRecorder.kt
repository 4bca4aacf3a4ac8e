/*
 * Declares a voice recording contract: start reports success as a Boolean, and stop suspends and
 * may return no result.
 */
package cu.android.chatapp.domain.media

import kotlinx.coroutines.flow.StateFlow

interface VoiceRecorder {
    val state: StateFlow<VoiceRecorderState>
    val currentAmplitude: StateFlow<Int>
    val sampleTick: StateFlow<Int>

    fun start(): Boolean
    suspend fun stop(): VoiceNoteResult?
    fun cancel()
    fun release()
}
