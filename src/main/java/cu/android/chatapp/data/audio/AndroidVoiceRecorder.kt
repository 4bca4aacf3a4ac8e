/*
 * Records microphone voice notes into AAC .m4a files in the cache directory, holding one
 * MediaRecorder between start and stop. While recording, a coroutine on the IO dispatcher polls
 * the recorder's peak amplitude every 100 ms, normalises it to 5–100, appends it to a waveform
 * list and publishes it together with a tick counter. stop returns the file, elapsed time and a
 * waveform snapshot only when the recording lasted at least one second and the recorder stopped
 * without error; otherwise it deletes the file. cancel always discards the file. state is IDLE or
 * RECORDING and gates start, stop and cancel.
 */
package cu.android.chatapp.data.audio

import android.content.Context
import android.media.MediaRecorder
import cu.android.chatapp.domain.media.VoiceNoteResult
import cu.android.chatapp.domain.media.VoiceRecorder
import cu.android.chatapp.domain.media.VoiceRecorderState
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import java.util.UUID
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.math.log10
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

@Singleton
class AndroidVoiceRecorder @Inject constructor(
    @ApplicationContext private val context: Context,
) : VoiceRecorder {

    private val TAG = "MediaRecord"

    private var recorder: MediaRecorder? = null
    private var outputFile: File? = null
    private var startedAt: Long = 0L
    private val _state = MutableStateFlow(VoiceRecorderState.IDLE)
    override val state: StateFlow<VoiceRecorderState> = _state.asStateFlow()

    private val _currentAmplitude = MutableStateFlow(0)
    override val currentAmplitude: StateFlow<Int> = _currentAmplitude.asStateFlow()

    private val _sampleTick = MutableStateFlow(0)
    override val sampleTick: StateFlow<Int> = _sampleTick.asStateFlow()

    private val scope = kotlinx.coroutines.CoroutineScope(
        kotlinx.coroutines.SupervisorJob() + kotlinx.coroutines.Dispatchers.IO
    )
    private var samplingJob: Job? = null

    /** Accumulates normalised amplitude samples (5–100) for the voice note. */
    private val waveform = mutableListOf<Int>()

    // --- Amplitude sampling ---

    private fun startSampling() {
        // Each recording starts with an empty waveform and tick 0. The list is locked because the
        // sampler on IO threads and stop both touch it.
        synchronized(waveform) { waveform.clear() }
        _sampleTick.value = 0

        samplingJob?.cancel()
        samplingJob = scope.launch {
            // The loop also ends once stop or cancel clears recorder, even before cancellation
            // reaches the delay.
            while (isActive && recorder != null) {
                val rawAmp = try {
                    recorder?.maxAmplitude ?: 0
                } catch (_: Throwable) { 0 }
                // Map the level in dBFS (-60..0) onto 5–100
                val db = if (rawAmp > 0) {
                    // Full scale 32767 gives 0 dB, which maps to 100. A raw value of 328 gives
                    // about -40 dB, so (20*100/60) = 33. Silence uses -100 dB, giving -66, which
                    // clamps to 5.
                    20 * log10(rawAmp / 32767.0)
                } else {
                    -100.0
                }
                val normalised = ((db + 60) * 100 / 60).toInt().coerceIn(5, 100)
                synchronized(waveform) { waveform.add(normalised) }
                _currentAmplitude.value = normalised
                // StateFlow skips equal values, so the tick lets collectors notice a new sample
                // even when its amplitude repeats.
                _sampleTick.value += 1
                delay(SAMPLE_INTERVAL_MS.toLong())
            }
        }
    }

    private fun stopSampling() {
        samplingJob?.cancel()
        samplingJob = null
    }

    // --- Public API ---

    override fun start(): Boolean {
        if (_state.value == VoiceRecorderState.RECORDING) return false

        val file = File(context.cacheDir, "voice_${UUID.randomUUID()}.m4a")
        // created keeps a reference so the recorder can be released if any configuration step
        // throws before apply returns.
        var created: MediaRecorder? = null
        val mr = try {
            MediaRecorder().also { created = it }.apply {
                setAudioSource(MediaRecorder.AudioSource.MIC)
                setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
                setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
                setAudioEncodingBitRate(128000)
                setAudioSamplingRate(44100)
                // The recorder stops capturing at the 5 minute cap, but state here stays RECORDING
                // until stop or cancel is called.
                setMaxDuration(MAX_DURATION_MS)
                setOutputFile(file.absolutePath)
                prepare()
                start()
            }
        } catch (_: Throwable) {
            runCatching { created?.release() }
            null
        }

        // On failure no field is touched and state stays as it was.
        if (mr == null) return false

        recorder = mr
        outputFile = file
        startedAt = System.currentTimeMillis()
        _currentAmplitude.value = 0
        _state.value = VoiceRecorderState.RECORDING
        // recorder must be assigned before sampling starts, because the loop exits as soon as it
        // sees null.
        startSampling()
        return true
    }

    override suspend fun stop(): VoiceNoteResult? {
        if (_state.value != VoiceRecorderState.RECORDING) return null
        // Duration comes from the wall clock set in start, not from the file.
        val duration = System.currentTimeMillis() - startedAt
        val file = outputFile
        val mr = recorder
        stopSampling()
        // Fields are cleared and state set to IDLE before stopping the device, so the sampler loop
        // exits and a new start is accepted.
        recorder = null
        outputFile = null
        _state.value = VoiceRecorderState.IDLE

        var hadError = false
        // MediaRecorder.stop throws when no valid audio was captured; such a failure marks the
        // file unusable.
        runCatching { mr?.stop() }.onFailure { hadError = true }
        runCatching { mr?.release() }

        // For example, an 800 ms recording fails MIN_DURATION_MS, so the file is deleted and null
        // is returned.
        if (mr != null && !hadError && file != null && duration >= MIN_DURATION_MS) {
            // The copy is taken under the lock, so the caller gets a list that later sampling
            // cannot change.
            return VoiceNoteResult(file, duration, synchronized(waveform) { waveform.toList() })
        }
        file?.delete()
        return null
    }

    override fun cancel() {
        if (_state.value != VoiceRecorderState.RECORDING) return
        stopSampling()
        _currentAmplitude.value = 0
        val mr = recorder
        recorder = null
        runCatching { mr?.stop() }
        runCatching { mr?.release() }
        outputFile?.delete()
        outputFile = null
        _state.value = VoiceRecorderState.IDLE
    }

    override fun release() {
        // cancel does nothing unless recording, so the amplitude reset and stopSampling are
        // repeated here to cover the idle case.
        cancel()
        _currentAmplitude.value = 0
        stopSampling()
    }

    private companion object {
        const val MAX_DURATION_MS = 300_000  // 5 min
        const val MIN_DURATION_MS = 1_000    // 1 s
        const val SAMPLE_INTERVAL_MS = 100   // ~10 samples/sec
    }
}
