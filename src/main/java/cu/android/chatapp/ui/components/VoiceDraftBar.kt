/*
 * Renders a preview bar for a recorded voice note: a discard button, a central pill holding a
 * play/pause toggle, a static bar waveform and a length badge, and a send button. VoiceDraftBar
 * keeps no state of its own. The caller passes in duration, amplitudes and isPlaying, and receives
 * taps through the three callbacks, so the play icon changes only when the caller flips isPlaying.
 * The amplitude list goes unchanged to StaticWaveformBars, which reduces it to 19 clamped heights
 * and animates each bar toward its height.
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
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Pause
import androidx.compose.material.icons.rounded.PlayArrow
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.composables.icons.lucide.Lucide
import com.composables.icons.lucide.Send
import com.composables.icons.lucide.Trash2

import cu.android.chatapp.R

/**
 * Barra de vista previa de una nota de voz grabada, antes de enviarla, con layout
 * `[Trash] [play + waveform fijo + mm:ss] [Send]`.
 *
 * El waveform es FIJO: se muestran todas las amplitudes capturadas de forma
 * estática, remuestreadas a un número fijo de barras. Las barras bajas se ven
 * más pálidas.
 */
@Composable
fun VoiceDraftBar(
    durationMs: Long,
    amplitudes: List<Int>?,
    isPlaying: Boolean,
    onPlayPause: () -> Unit,
    onDiscard: () -> Unit,
    onSend: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Integer division truncates to whole seconds, e.g. 65400 ms gives 65, so mm = 1 and ss = 5.
    // Minutes are not wrapped into hours, so 3725000 ms gives 62 and 5.
    val total = (durationMs / 1000).toInt()
    val mm = total / 60
    val ss = total % 60
    // Holds the color scheme for the three buttons and the pill, which draw their backgrounds and
    // tints from it.
    val colors = MaterialTheme.colorScheme

    // Wraps the row so the outer padding applies around the whole bar on top of any caller
    // modifier.
    Box(
        modifier =
            modifier
                .fillMaxWidth()
                .padding(horizontal = 4.dp, vertical = 4.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        // The two round buttons keep fixed sizes while the pill takes weight 1f, so the pill
        // absorbs all the width that is left after the 8 dp gaps.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Botón Descartar (círculo, icono papelera).
            val discardInteraction = remember { MutableInteractionSource() }
            // Shadow comes before clip so the shadow follows the circle, and background comes
            // after clip so the fill is circular. Passing indication = null removes the ripple, so
            // a tap gives no visual feedback here.
            Box(
                modifier =
                    Modifier
                        .size(44.dp)
                        .shadow(2.dp, CircleShape)
                        .clip(CircleShape)
                        .background(colors.primary)
                        .clickable(
                            interactionSource = discardInteraction,
                            indication = null,
                            onClick = { onDiscard() },
                        ),
                contentAlignment = Alignment.Center,
            ) {
                // Tinting with the background color over a primary fill makes the icon read as cut
                // out of the button.
                Icon(
                    imageVector = Lucide.Trash2,
                    contentDescription = stringResource(id = R.string.voice_draft_discard),
                    modifier = Modifier.size(22.dp),
                    tint = colors.background,
                )
            }

            // Píldora central: [play/pause + waveform fijo + mm:ss].
            Row(
                modifier =
                    Modifier
                        .weight(1f, fill = true)
                        .height(48.dp)
                        .shadow(2.dp, RoundedCornerShape(24.dp))
                        .clip(RoundedCornerShape(24.dp))
                        .background(colors.surface.copy(alpha = 0.7f))
                        .padding(horizontal = 6.dp, vertical = 0.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Botón play/pause con icono relleno invertido.
                val playInteraction = remember { MutableInteractionSource() }
                // The colors are inverted relative to the side buttons: the fill is onSurface and
                // the glyph is primary.
                Box(
                    modifier =
                        Modifier
                            .size(36.dp)
                            .clip(CircleShape)
                            .background(colors.onSurface)
                            .clickable(
                                interactionSource = playInteraction,
                                indication = null,
                                onClick = { onPlayPause() },
                            ),
                    contentAlignment = Alignment.Center,
                ) {
                    // Shows the action a tap will take, so Pause appears while isPlaying is true
                    // and PlayArrow otherwise.
                    Icon(
                        imageVector = if (isPlaying) Icons.Rounded.Pause else Icons.Rounded.PlayArrow,
                        contentDescription =
                            if (isPlaying) {
                                // The spoken description follows the same isPlaying branch as the
                                // icon, so TalkBack announces the current action.
                                stringResource(R.string.voice_draft_pause)
                            } else {
                                stringResource(R.string.voice_draft_play)
                            },
                        modifier = Modifier.size(24.dp),
                        tint = colors.primary,
                    )
                }

                // Weight 1f places the waveform between the play button and the badge and lets it
                // take whatever width they leave.
                StaticWaveformBars(
                    amplitudes = amplitudes,
                    modifier = Modifier.weight(1f).padding(horizontal = 6.dp),
                )

                // Badge mm:ss con fondo invertido (onSurface) y texto surface, monospace bold.
                Surface(
                    modifier = Modifier.padding(end = 6.dp),
                    shape = RoundedCornerShape(12.dp),
                    color = colors.onSurface,
                ) {
                    // Seconds are zero-padded but minutes are not, so 65 s prints as "1:05" and 5
                    // s prints as "0:05".
                    Text(
                        text = "%d:%02d".format(mm, ss),
                        modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
                        color = MaterialTheme.colorScheme.surface,
                        style =
                            MaterialTheme.typography.labelSmall.copy(
                                fontWeight = FontWeight.Bold,
                                fontFamily = FontFamily.Monospace,
                            ),
                    )
                }
            }

            // Botón Enviar (círculo, icono avión).
            val sendInteraction = remember { MutableInteractionSource() }
            // At 48 dp this button is larger than the 44 dp discard button. It uses the same
            // shadow, clip and background order and also has no ripple.
            Box(
                modifier =
                    Modifier
                        .size(48.dp)
                        .shadow(2.dp, CircleShape)
                        .clip(CircleShape)
                        .background(colors.primary)
                        .clickable(
                            interactionSource = sendInteraction,
                            indication = null,
                            onClick = { onSend() },
                        ),
                contentAlignment = Alignment.Center,
            ) {
                // The 1 dp start padding inside the 20 dp box shifts the glyph slightly to the
                // right within the circle.
                Icon(
                    imageVector = Lucide.Send,
                    contentDescription = stringResource(id = R.string.voice_draft_send),
                    modifier = Modifier.size(20.dp).padding(start = 1.dp),
                    tint = colors.background,
                )
            }
        }
    }
}

/**
 * Waveform estático de 19 barras. Cada barra toma un tramo proporcional de las
 * amplitudes; su altura se limita a 3..28 dp. Las barras de altura ≤ 4 se pintan
 * más pálidas.
 */
@Composable
private fun StaticWaveformBars(
    amplitudes: List<Int>?,
    modifier: Modifier = Modifier,
) {
    // Keying remember on amplitudes recomputes the heights only when the list changes, so
    // recompositions triggered by isPlaying reuse the same array.
    val heights = remember(amplitudes) {
        // A null or empty list yields 19 bars at the 3 dp minimum, drawn pale.
        if (amplitudes == null || amplitudes.isEmpty()) {
            IntArray(19) { 3 }
        } else {
            // Each bar keeps only the first sample of its bucket, not a peak or an average. Raw
            // amplitude values are used directly as dp and clamped, so any value of 28 or more
            // draws at full height.
            IntArray(19) { i ->
                val src = (amplitudes.size * i) / 19
                // With fewer than 19 samples some buckets are empty and fall back to 3. For
                // example, with [50, 2, 10], bar 0 is the empty range 0 until 0, which gives 3.
                // Bar 6 covers 0 until 1, which gives 50 clamped to 28. Bar 18 covers 2 until 3,
                // which gives 10.
                val srcEnd = (amplitudes.size * (i + 1)) / 19
                val slice = amplitudes.slice(src until srcEnd.coerceAtMost(amplitudes.size))
                (slice.firstOrNull() ?: 3).coerceIn(3, 28)
            }
        }
    }

    // Centering keeps the 19 bars, each 4.5 dp wide including padding, in the middle when the
    // weighted width is larger than they need.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The fixed count keeps each animateFloatAsState call at the same position across
        // recompositions, so every bar keeps its own animation state.
        for (i in 0 until 19) {
            // On first composition the animation starts at its target, so bars appear at full
            // height at once. The 200 ms linear tween runs only when the heights later change.
            val animatedHeight by animateFloatAsState(
                targetValue = heights[i].dp.value,
                animationSpec = tween(durationMillis = 200, easing = LinearEasing),
                label = "static_bar_$i",
            )
            // The alpha test uses the target height, not the animated one, so bars of 3 or 4 dp
            // switch to 0.5 alpha immediately.
            Box(
                modifier =
                    Modifier
                        .padding(horizontal = 1.dp)
                        .width(2.5.dp)
                        .height(animatedHeight.dp.coerceAtLeast(2.dp))
                        .clip(RoundedCornerShape(1.dp))
                        .background(
                            MaterialTheme.colorScheme.onSurfaceVariant.copy(
                                alpha = if (heights[i] <= 4) 0.5f else 0.8f,
                            ),
                        ),
            )
        }
    }
}
