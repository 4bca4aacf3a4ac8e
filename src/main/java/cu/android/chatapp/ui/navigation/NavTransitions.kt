package cu.android.chatapp.ui.navigation

import android.provider.Settings
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext

/**
 * Animaciones globales de navegación para todas las rutas.
 *
 * Push (navegar hacia adelante): el destino entra deslizándose desde la
 * derecha combinado con un fundido, mientras la pantalla original se
 * desplaza un poco hacia la izquierda y se desvanece.
 *
 * Pop (volver atrás): la pantalla actual se desliza hacia la derecha y el
 * destino aparece deslizándose desde la izquierda, con fundido cruzado.
 */

/** Duración 0 cuando el usuario tiene las animaciones del sistema desactivadas. */
fun Int.orInstantIf(reducedMotion: Boolean): Int = if (reducedMotion) 0 else this

/**
 * Starts a full container width off the right edge; the slide and the fade share one duration.
 */
fun AnimatedContentTransitionScope<*>.pushEnter(reducedMotion: Boolean = false): EnterTransition {
    val duration = 300.orInstantIf(reducedMotion)
    return slideInHorizontally(
        animationSpec = tween(durationMillis = duration, easing = LinearOutSlowInEasing),
        initialOffsetX = { it }
    ) + fadeIn(animationSpec = tween(duration))
}

/**
 * Moves only a quarter width left, so a 1080 px wide screen shifts 270 px.
 */
fun AnimatedContentTransitionScope<*>.pushExit(reducedMotion: Boolean = false): ExitTransition {
    val duration = 200.orInstantIf(reducedMotion)
    return slideOutHorizontally(
        animationSpec = tween(durationMillis = duration, easing = FastOutLinearInEasing),
        targetOffsetX = { -it / 4 }
    ) + fadeOut(animationSpec = tween(duration))
}

/**
 * Mirror of pushExit: comes back from a quarter width left while the popped screen leaves.
 */
fun AnimatedContentTransitionScope<*>.pushPopEnter(reducedMotion: Boolean = false): EnterTransition {
    val duration = 300.orInstantIf(reducedMotion)
    return slideInHorizontally(
        animationSpec = tween(durationMillis = duration, easing = LinearOutSlowInEasing),
        initialOffsetX = { -it / 4 }
    ) + fadeIn(animationSpec = tween(duration))
}

/**
 * Leaves by a full width to the right and ends 100 ms before pushPopEnter.
 */
fun AnimatedContentTransitionScope<*>.pushPopExit(reducedMotion: Boolean = false): ExitTransition {
    val duration = 200.orInstantIf(reducedMotion)
    return slideOutHorizontally(
        animationSpec = tween(durationMillis = duration, easing = FastOutLinearInEasing),
        targetOffsetX = { it }
    ) + fadeOut(animationSpec = tween(duration))
}

/** true si la escala de duración de animaciones del sistema es 0. */
@Composable
fun rememberReducedMotion(): Boolean {
    val context = LocalContext.current
    // With no keys the setting is read once, so later changes go unseen while this stays composed.
    return remember {
        // A failed read or a missing setting counts as 1f, which keeps animations on.
        runCatching {
            Settings.Global.getFloat(context.contentResolver, "animator_duration_scale", 1f)
        }.getOrDefault(1f) == 0f
    }
}

/**
 * Crossfade suave para cambiar de tab en el NavigationBar.
 * Fundido rápido (200 ms) sin deslizamiento.
 */
fun tabEnter(reducedMotion: Boolean = false): EnterTransition =
    fadeIn(animationSpec = tween(200.orInstantIf(reducedMotion)))

/**
 * This is 50 ms shorter than tabEnter, so the old tab is gone first.
 */
fun tabExit(reducedMotion: Boolean = false): ExitTransition =
    fadeOut(animationSpec = tween(150.orInstantIf(reducedMotion)))
