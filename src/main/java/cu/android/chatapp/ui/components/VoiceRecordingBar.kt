/*
 * Renders the bar shown while audio is being recorded: a cancel button, a central pill with a
 * pulsing dot, an elapsed-time label and scrolling amplitude bars, and a send button. Input
 * arrives through three StateFlows. The duration in milliseconds feeds the timer, and each
 * emission of the tick flow makes the waveform read the current amplitude and shift it into a
 * fixed-length window. The only outputs are the onCancel and onSend callbacks. The bar keeps no
 * state of its own except the waveform buffer and the dot's pulse phase, and its default flows are
 * never updated here, so without flows from the caller the timer stays at 0:00 and the bars stay
 * at the floor.
 */
package cu.android.chatapp.ui.components

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.composables.icons.lucide.Lucide
import com.composables.icons.lucide.Send
import com.composables.icons.lucide.Trash2

import cu.android.chatapp.R

import kotlin.time.Duration.Companion.milliseconds

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Barra que reemplaza al ChatInputBar mientras se graba audio.
 *
 * Layout (izquierda → derecha):
 *   [🗑️ cancelar]  [🔴 · 0:12 · ≡≡≡≡≡≡≡≡≡ waveform]  [➤ enviar]
 */
@Composable
fun VoiceRecordingBar(
    modifier:              Modifier = Modifier,
    durationFlow:          StateFlow<Long> = remember { MutableStateFlow(0L) },
    currentAmplitudeFlow:  StateFlow<Int> = remember { MutableStateFlow(0) },
    sampleTickFlow:        StateFlow<Int> = remember { MutableStateFlow(0) },
    onCancel:              () -> Unit,
    onSend:                () -> Unit
) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 4.dp, vertical = 4.dp)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // ── BOTÓN CANCELAR (🗑️) ───────────────────────────────────────────
            Box(
                modifier = Modifier
                    .size(44.dp)
                    .shadow(2.dp, CircleShape)
                    .clip(CircleShape)
                    .background(MaterialTheme.colorScheme.errorContainer)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) { onCancel() },
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    imageVector = Lucide.Trash2,
                    contentDescription = stringResource(R.string.recording_cancel_desc),
                    tint = MaterialTheme.colorScheme.background,
                    modifier = Modifier.size(22.dp)
                )
            }

            // ── CONTENEDOR CENTRAL · [🔴 · timer · waveform] ──────────────────
            Row(modifier = Modifier.weight(1f).height(48.dp)
                .shadow(2.dp, RoundedCornerShape(24.dp))
                .clip(RoundedCornerShape(24.dp))
                .background(MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.7f))
            .padding(horizontal = 6.dp),
                verticalAlignment   = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween) {

                // A) Punto parpadeante + timer
                Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.padding(start = 6.dp)) {
                    // The caller supplies the size, circular clip and color. PulsingDot only
                    // appends a graphicsLayer to that chain.
                    PulsingDot(
                        Modifier
                            .size(8.dp)
                            .clip(CircleShape)
                            .background(MaterialTheme.colorScheme.primary)
                    )
                    // The timer collects durationFlow itself, so a new duration value recomposes
                    // the timer without recomposing the pill's other content.
                    RecordingTimer(durationFlow)
                }

                // B) Barras de amplitud en tiempo real
                LiveWaveformBars(
                    currentAmplitudeFlow,
                    sampleTickFlow,
                    19,
                    Modifier
                        .weight(1f)
                        .padding(horizontal = 6.dp)
                )
            }

            // ── BOTÓN ENVIAR (➤) ──────────────────────────────────────────────
            Box(
                modifier = Modifier
                    .size(48.dp)
                    .shadow(2.dp, CircleShape)
                    .clip(CircleShape)
                    .background(MaterialTheme.colorScheme.primary)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) { onSend() },
                contentAlignment = Alignment.Center
            ) {
                // The translation happens in a graphics layer, so it moves only the drawing.
                // Layout and centering inside the 48dp button stay the same.
                Icon(
                    imageVector = Lucide.Send,
                    contentDescription = stringResource(R.string.recording_send_desc),
                    tint = MaterialTheme.colorScheme.background,
                    modifier = Modifier
                        .size(20.dp)
                        // Desplaza el icono 1dp a la derecha
                        .graphicsLayer { translationX = 1.dp.toPx() }
                )
            }
        }
    }
}

// ─── PIECES ──────────────────────────────────────────────────────────────────

@Composable
private fun PulsingDot(modifier: Modifier = Modifier) {
    // The pulse phase alternates between 0 (full size, opaque) and 1 (shrunk, translucent).
    var pulseState by remember { mutableIntStateOf(0) }
    // The effect is keyed on Unit, so the loop starts once per entry into composition. It is
    // cancelled at its delay when the dot leaves composition.
    LaunchedEffect(Unit) {
        while (true) { delay(800.milliseconds); pulseState = (pulseState + 1) % 2 }
    }
    // The 400ms tween is half of the 800ms phase, so the scale reaches its target midway through
    // each phase and holds there until the next toggle.
    val scale by animateFloatAsState(
        targetValue = if (pulseState == 0) 1f else 0.6f,
        animationSpec = tween(400, easing = LinearEasing),
        label = "pulse"
    )
    Box(
        modifier = modifier
            .graphicsLayer {
                scaleX = scale
                scaleY = scale
                // Alpha switches instantly with the phase, while the scale animates.
                alpha = if (pulseState == 0) 1f else 0.5f
            }
    )
}

/**
 * Formats elapsed milliseconds as minutes and zero-padded seconds, truncating partial seconds.
 */
@Composable
private fun RecordingTimer(durationFlow: StateFlow<Long>, modifier: Modifier = Modifier) {
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED and
    // resumes with the latest value.
    val durationMs by durationFlow.collectAsStateWithLifecycle()
    // Keyed on durationMs, the string is rebuilt only when the duration value changes.
    val timeStr = remember(durationMs) {
        // Integer division drops the remainder, so 72,500 ms gives total 72, min 1 and sec 12,
        // which reads "1:12". Minutes are not capped: 3,600,000 ms shows "60:00".
        val total = (durationMs / 1000).toInt()
        val min   = total / 60
        val sec   = total % 60
        "%d:%02d".format(min, sec)
    }

    // The colors are inverted (onSurface fill, surface text) so the label stands out as a dark or
    // light chip against the pill.
    Surface(
        shape   = RoundedCornerShape(12.dp),
        color   = MaterialTheme.colorScheme.onSurface,
        modifier = modifier.padding(start = 8.dp)
    ) {
        Text(
            text       = timeStr,
            style      = MaterialTheme.typography.labelSmall.copy(
                fontWeight = FontWeight.Bold,
                fontFamily = FontFamily.Monospace
            ),
            color      = MaterialTheme.colorScheme.surface,
            modifier   = Modifier.padding(horizontal = 8.dp, vertical = 4.dp)
        )
    }
}

/**
 * Barras de waveform en tiempo real.
 *
 * Mantiene un buffer de las últimas [barCount] muestras de amplitud y
 * renderiza una barra por muestra. Con cada emisión de [sampleTickFlow]
 * la barra más antigua se descarta y se agrega al final el valor actual
 * de [currentAmplitudeFlow], creando el efecto de "sliding window".
 *
 * Las barras se animan suavemente con [animateFloatAsState].
 */
@Composable
private fun LiveWaveformBars(
    currentAmplitudeFlow: StateFlow<Int>,
    sampleTickFlow: StateFlow<Int>,
    barCount: Int,
    modifier: Modifier = Modifier
) {
    // Buffer de las últimas N muestras (3..100)
    val amplitudes = remember {
        // The buffer starts with barCount entries at 3, the clamp floor, so the bars begin at
        // minimum height. Every later update removes one entry and adds one, which keeps the size
        // at barCount for the index loop below.
        mutableStateListOf<Int>().apply {
            repeat(barCount) { add(3) }
        }
    }

    // Empujar cada nueva muestra al final y descartar la más antigua
    LaunchedEffect(sampleTickFlow) {
        // A StateFlow delivers its current value on collection, which causes one shift at start.
        // It skips values equal to the previous one, so the producer must change the tick value on
        // each sample or no shift happens.
        sampleTickFlow.collect {
            amplitudes.removeAt(0)
            // The amplitude is sampled at tick time, not on its own changes, and clamped. For
            // example, 150 becomes 100 and 0 becomes 3.
            amplitudes.add(currentAmplitudeFlow.value.coerceIn(3, 100))
        }
    }

    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center
    ) {
        // Index 0 is the oldest sample, drawn leftmost, and barCount - 1 is the newest, drawn
        // rightmost. Each bar reads its own slot from the shared list.
        for (i in 0 until barCount) {
            WaveformBar(
                index = i,
                amplitudes = amplitudes,
                modifier = Modifier.padding(horizontal = 1.dp)
            )
        }
    }
}

/**
 * Barra individual para la muestra [index] (3..100).
 * Se escala verticalmente entre 0.1 y 1 según la amplitud.
 */
@Composable
private fun WaveformBar(
    index: Int,
    amplitudes: SnapshotStateList<Int>,
    modifier: Modifier = Modifier
) {
    // Reading the slot here makes this bar recompose when its index receives a new value after a
    // shift.
    val heightNormalized = amplitudes[index]
    // The target is the amplitude over 100, clamped to 0.1..1. So 3 gives 0.03, raised to 0.1, and
    // 50 gives 0.5. Each bar animates over 120ms from its previous value to the value that slid
    // into its index, which produces the scrolling look.
    val animatedScale by animateFloatAsState(
        targetValue = (heightNormalized / 100f).coerceIn(0.1f, 1f),
        animationSpec = tween(120, easing = LinearEasing),
        label = "bar_$index"
    )

    // Each bar is a 28dp box scaled on Y. The minimum scale of 0.1 leaves 2.8dp.
    Box(
        modifier = modifier
            .width(2.5.dp)
            .height(28.dp)
            .graphicsLayer {
                // The layer comes before clip and background, so the scale applies to the drawn
                // bar.
                scaleY = animatedScale
                // The scale pivots on the center, so bars grow equally up and down from the row's
                // middle line.
                transformOrigin = TransformOrigin(0.5f, 0.5f)
            }
            .clip(RoundedCornerShape(1.dp))
            .background(
                MaterialTheme.colorScheme.onSurfaceVariant.copy(
                    alpha = if (heightNormalized <= 4) 0.5f else 0.8f
                )
            )
    )
}
