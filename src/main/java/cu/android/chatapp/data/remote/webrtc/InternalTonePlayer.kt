package cu.android.chatapp.data.remote.webrtc

import android.media.ToneGenerator
import android.util.Log

import cu.android.chatapp.data.remote.webrtc.WebRtcManager.CallTone

import kotlinx.coroutines.delay

/**
 * Loops the appropriate internal tone on [toneGenerator] until [currentTone] changes
 * or this coroutine is cancelled.
 */
internal suspend fun WebRtcManager.playInternalTone(tone: CallTone) {
    // Dispatch to one of the three patterns. Each pattern re-checks currentTone before every beep.
    try {
        when (tone) {
            CallTone.RINGBACK -> {
                // Repeats until currentTone changes. delay is where cancellation ends the loop.
                while (currentTone == CallTone.RINGBACK) {
                    // If toneGenerator is null, the loop keeps cycling silently.
                    toneGenerator?.startTone(ToneGenerator.TONE_SUP_RINGTONE, 2000)
                    delay(4000) // 2 s on + 2 s off = 4 s cycle
                }
            }
            CallTone.BUSY -> {
                // Plays at most three 500 ms beeps, about 1.5 s in total. A tone change skips the
                // remaining beeps.
                repeat(3) {
                    if (currentTone == CallTone.BUSY) {
                        toneGenerator?.startTone(ToneGenerator.TONE_SUP_BUSY, 500)
                        delay(500)
                    }
                }
                currentTone = CallTone.NONE
            }
            CallTone.CONGESTION -> {
                repeat(3) {
                    if (currentTone == CallTone.CONGESTION) {
                        toneGenerator?.startTone(ToneGenerator.TONE_SUP_CONGESTION, 500)
                        delay(500)
                    }
                }
                currentTone = CallTone.NONE
            }
            CallTone.NONE -> Unit
        }
    } catch (e: Exception) {
        // This also catches CancellationException, so cancellation is logged and the function
        // returns normally.
        Log.w("WebRtcManager", "tone playback loop ended: ${e.message}")
    }
}
