/*
 * Holds a finished voice recording: its file, its duration in milliseconds and its waveform
 * values.
 */
package cu.android.chatapp.domain.media

import java.io.File

data class VoiceNoteResult(
    val file: File,
    val durationMs: Long,
    val waveform: List<Int>,
)
