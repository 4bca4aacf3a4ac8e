package cu.android.chatapp.ui.screens.auth.register

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.keyframes

private suspend fun Animatable<Float, AnimationVector1D>.runShake(shakeTrigger: Int) {
    // A trigger of zero or less skips the shake entirely.
    if (shakeTrigger > 0) {
        animateTo(
            targetValue = 0f,
            animationSpec = keyframes {
                durationMillis = 400
                // Swings alternate sides and shrink by 3 every 100 ms, ending at 0 to match
                // targetValue.
                0f at 0
                -12f at 50
                12f at 100
                -9f at 150
                9f at 200
                -6f at 250
                6f at 300
                -3f at 350
                0f at 400
            },
        )
    }
}
