package cu.android.chatapp.ui.conversation

/**
 * durationMs is in milliseconds. A null waveform means no amplitude data is available for the
 * preview.
 */
data class VoiceDraftUi(
    val filePath: String,
    val durationMs: Long,
    /**
     * Per-column amplitude values for the draft preview waveform; may be null.
     */
    val waveform: List<Int>?,
)
