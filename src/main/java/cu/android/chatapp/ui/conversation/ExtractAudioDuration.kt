package cu.android.chatapp.ui.conversation

import cu.android.chatapp.data.audio.AudioMetadataExtractor

import java.io.File

/**
 * Returns the extractor's result unchanged; its type is inferred from it.
 */
internal fun extractAudioDuration(file:File)=AudioMetadataExtractor.extractDurationMs(file) // Delegates to the data-layer extractor.
