/*
 * Runs an Android countdown that ticks once per second, writes each remaining time as m:ss into a
 * Compose text state, then shows 0:00 and enables resend at the end.
 */
package cu.android.chatapp.ui.screens.auth.register

import android.os.CountDownTimer
import androidx.compose.runtime.MutableState

internal class CountdownTimer(
    millis: Long,
    private val countdownText: MutableState<String>,
    private val resendEnabled: MutableState<Boolean>,
) : CountDownTimer(millis, 1_000L) {
    override fun onTick(millisUntilFinished: Long) {
        countdownText.value = formatCountdown(millisUntilFinished)
    }

    override fun onFinish() {
        countdownText.value = "0:00"
        resendEnabled.value = true
    }
}
