/*
 * Plays one voice message at a time through a single MediaPlayer and mirrors its progress into a
 * StateFlow of PlaybackState. play acts as a toggle: it pauses the message that is already
 * playing, resumes one that is already loaded, or tears down the old player and prepares a new one
 * asynchronously. The prepared callback starts playback and a ticker coroutine that polls the
 * position. pause, seekTo, completion and errors all write the same state, and stop releases the
 * player and resets state to defaults. The instance also observes the process lifecycle, so
 * playback pauses whenever the app leaves the foreground.
 */
package cu.android.chatapp.data.audio

import android.media.MediaPlayer
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import cu.android.chatapp.domain.media.AudioPlayer
import cu.android.chatapp.domain.media.PlaybackState
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@Singleton
class AndroidAudioPlayer @Inject constructor() : AudioPlayer, DefaultLifecycleObserver {

    private var player: MediaPlayer? = null
    private val scope = CoroutineScope(Dispatchers.Main + Job())
    private var tickerJob: Job? = null
    private var completionListener: ((String) -> Unit)? = null

    private val _state = MutableStateFlow(PlaybackState())
    override val state: StateFlow<PlaybackState> = _state.asStateFlow()

    init {
        // Lifecycle observers must be added on the main thread, so registration is posted to the
        // Main scope instead of running directly in the constructor.
        scope.launch(Dispatchers.Main) {
            ProcessLifecycleOwner.get().lifecycle.addObserver(this@AndroidAudioPlayer)
        }
    }

    override fun play(messageId: String, source: String) {
        val current = _state.value
        // Tapping the message that is already playing pauses it instead of restarting it.
        if (current.messageId == messageId && current.isPlaying) {
            pause()
            return
        }
        // Switching to another message releases the old player first, so after this line player is
        // either null or belongs to messageId.
        if (current.messageId != messageId) stop()

        // Resume if already loaded
        if (player != null && _state.value.messageId == messageId) {
            player?.start()
            _state.update { it.copy(isPlaying = true) }
            startTicker()
            return
        }

        // Replaces the whole state, so the position and duration from the previous message reset
        // to defaults while preparation runs.
        _state.value = PlaybackState(messageId = messageId, isPreparing = true)

        val mp = MediaPlayer()

        try {
            mp.setDataSource(source)
            // Duration is only known once preparation finishes, so it is written here rather than
            // when the player is created.
            mp.setOnPreparedListener { mediaPlayer ->
                _state.update {
                    it.copy(
                        isPlaying = true,
                        isPreparing = false,
                        durationMs = mediaPlayer.duration.toLong(),
                    )
                }
                mediaPlayer.start()
                startTicker()
            }
            mp.setOnCompletionListener { mediaPlayer ->
                tickerJob?.cancel()
                // Rewinding to 0 lets a later play of the same id take the resume branch and start
                // from the beginning; runCatching absorbs an illegal-state failure.
                runCatching { mediaPlayer.pause(); mediaPlayer.seekTo(0) }
                val completedId = _state.value.messageId
                _state.update {
                    it.copy(isPlaying = false, currentPositionMs = 0L)
                }
                // The listener gets the id that just finished, read before state is touched.
                completedId?.let { id -> completionListener?.invoke(id) }
            }
            mp.setOnErrorListener { mediaPlayer, _, _ ->
                if (player === mediaPlayer) {
                    tickerJob?.cancel()
                    player = null
                    _state.value = PlaybackState()
                }
                mediaPlayer.reset()
                mediaPlayer.release()
                // Returning true marks the error as handled, so MediaPlayer does not also fire the
                // completion listener.
                true
            }
            mp.prepareAsync()
        } catch (_: Exception) {
            // If setDataSource or prepareAsync throws, the player is released and never assigned,
            // so player stays null.
            mp.release()
            _state.value = PlaybackState()
            return
        }

        player = mp
    }

    override fun pause() {
        player?.pause()
        tickerJob?.cancel()
        _state.update { it.copy(isPlaying = false) }
    }

    override fun stop() {
        tickerJob?.cancel()
        player?.also {
            if (it.isPlaying) it.stop()
            it.reset()
            it.release()
        }
        player = null
        _state.value = PlaybackState()
    }

    override fun seekTo(positionMs: Long) {
        // Negative targets clamp to 0, and state updates even when no player is loaded.
        _state.update { it.copy(currentPositionMs = positionMs.coerceAtLeast(0)) }
        player?.let { mp ->
            runCatching { mp.seekTo(positionMs.coerceAtLeast(0).toInt()) }
        }
    }

    override fun setOnCompletion(listener: (String) -> Unit) {
        completionListener = listener
    }

    override fun release() {
        stop()
    }

    /**
     * Cancels any earlier ticker so only one loop writes currentPositionMs, about 10 updates per second.
     */
    private fun startTicker() {
        tickerJob?.cancel()
        tickerJob = scope.launch {
            while (true) {
                // With no player the position reads as 0.
                val current = player?.currentPosition?.toLong() ?: 0L
                _state.update { it.copy(currentPositionMs = current) }
                delay(100.milliseconds)
            }
        }
    }

    // ── Lifecycle: pause on background ────────────────────────────────────────

    override fun onCreate(owner: LifecycleOwner) {}
    override fun onStart(owner: LifecycleOwner) {}
    override fun onResume(owner: LifecycleOwner) {}
    override fun onStop(owner: LifecycleOwner) {}
    override fun onDestroy(owner: LifecycleOwner) {}

    override fun onPause(owner: LifecycleOwner) {
        // User left the app (minimized, locked, Home, overview, etc.)
        pause()
    }
}
