/*
 * Turns an audio file into a list of waveform bar heights. extract runs on the IO dispatcher and
 * calls decodePeaks, which decodes the first audio track with MediaCodec and keeps one peak per
 * non-empty output buffer. extract then groups those peaks into spans and passes each span's
 * maximum through toBar. A missing audio track, a decode that yields no peaks, or any exception
 * gives null.
 */
package cu.android.chatapp.data.audio

import android.media.MediaCodec
import android.media.MediaExtractor
import android.media.MediaFormat

import java.io.File
import java.nio.ByteOrder

import javax.inject.Inject
import javax.inject.Singleton

import kotlin.math.abs
import kotlin.math.log10

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Waveform of an audio file for the voice-note bubble: the file is decoded to 16-bit PCM and
 * split into [BAR_COUNT] equal spans, each bar the span's peak on the recorder's scale (dBFS
 * -60..0 mapped to 5..100). Null when the file has no decodable audio track.
 */
@Singleton
class AudioWaveformExtractor @Inject constructor() {

    suspend fun extract(file: File): List<Int>? = withContext(Dispatchers.IO) {
        try {
            val peaks = decodePeaks(file) ?: return@withContext null
            if (peaks.isEmpty()) return@withContext null
            // Span is the ceiling of peaks/BAR_COUNT, at least 1, so there are at most BAR_COUNT
            // bars and possibly fewer: 250 peaks give span 3 and 84 bars, while 40 peaks give 40
            // bars.
            val span = maxOf(1, (peaks.size + BAR_COUNT - 1) / BAR_COUNT)
            peaks.chunked(span).map { chunk -> toBar(chunk.max()) }
        } catch (_: Exception) {
            null
        }
    }

    /** Peak absolute sample of every decoded output buffer, in order. */
    private fun decodePeaks(file: File): List<Int>? {
        val extractor = MediaExtractor()
        var codec: MediaCodec? = null
        try {
            extractor.setDataSource(file.absolutePath)
            // With no track whose MIME type starts with audio/, the result is null.
            val track = (0 until extractor.trackCount).firstOrNull {
                extractor.getTrackFormat(it).getString(MediaFormat.KEY_MIME)?.startsWith("audio/") == true
            } ?: return null
            extractor.selectTrack(track)
            val format = extractor.getTrackFormat(track)
            codec = MediaCodec.createDecoderByType(format.getString(MediaFormat.KEY_MIME)!!)
            codec.configure(format, null, null, 0)
            codec.start()
            val peaks = mutableListOf<Int>()
            val info = MediaCodec.BufferInfo()
            var inputDone = false
            var idleAfterInput = 0
            // Until input ends, nothing limits the loop. After that, each poll with no output
            // buffer counts, so a decoder that never flags end of stream is left after
            // MAX_IDLE_POLLS waits of TIMEOUT_US.
            while (idleAfterInput < MAX_IDLE_POLLS) {
                if (!inputDone) {
                    val inIndex = codec.dequeueInputBuffer(TIMEOUT_US)
                    if (inIndex >= 0) {
                        val size = extractor.readSampleData(codec.getInputBuffer(inIndex)!!, 0)
                        // A negative size means the extractor is out of samples, so an empty
                        // end-of-stream buffer is queued.
                        if (size < 0) {
                            codec.queueInputBuffer(inIndex, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM)
                            inputDone = true
                        } else {
                            codec.queueInputBuffer(inIndex, 0, size, extractor.sampleTime, 0)
                            extractor.advance()
                        }
                    }
                }
                val outIndex = codec.dequeueOutputBuffer(info, TIMEOUT_US)
                if (outIndex >= 0) {
                    // Samples are read as little-endian 16-bit values; -32768 gives a peak of
                    // 32768.
                    val shorts = codec.getOutputBuffer(outIndex)!!.order(ByteOrder.LITTLE_ENDIAN).asShortBuffer()
                    var peak = 0
                    while (shorts.hasRemaining()) peak = maxOf(peak, abs(shorts.get().toInt()))
                    // Buffers with no data are released without adding a peak.
                    if (info.size > 0) peaks += peak
                    codec.releaseOutputBuffer(outIndex, false)
                    if (info.flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM != 0) break
                } else if (inputDone) {
                    idleAfterInput++
                }
            }
            return peaks
        } finally {
            // Each teardown call is wrapped, so one failing still lets the rest run.
            try { codec?.stop() } catch (_: Exception) {}
            try { codec?.release() } catch (_: Exception) {}
            extractor.release()
        }
    }

    private fun toBar(peak: Int): Int {
        // Peak 3277 gives -20 dBFS and (40*100/60) = 66. Peak 32767 gives 100. Peak 0 uses -100
        // and is clamped to 5, as is anything below -57 dBFS.
        val db = if (peak > 0) 20 * log10(peak / 32767.0) else -100.0
        return ((db + 60) * 100 / 60).toInt().coerceIn(5, 100)
    }

    private companion object {
        const val BAR_COUNT = 100
        const val TIMEOUT_US = 10_000L
        /** A decoder that stays silent this long after the last input is given up on. */
        const val MAX_IDLE_POLLS = 100
    }
}
