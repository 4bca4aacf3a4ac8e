package cu.android.chatapp.ui.theme

import androidx.compose.foundation.background
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/** Fondo de la barra inferior: se funde desde transparente hasta el fondo del tema. */
@Composable
fun Modifier.bottomBarGradient(): Modifier {
    val background = MaterialTheme.colorScheme.background
    return background(
        Brush.verticalGradient(
            0f to background.copy(alpha = 0f),
            0.35f to background.copy(alpha = FloatingPanelStartAlpha),
            1f to background.copy(alpha = FloatingPanelEndAlpha),
        )
    )
}

/** Tinte del color primario en la parte superior que se desvanece hacia abajo. */
@Composable
fun Modifier.topGradient(): Modifier {
    val primary = MaterialTheme.colorScheme.primary
    return background(
        Brush.verticalGradient(
            0f to primary.copy(alpha = BadgeTintAlpha),
            0.6f to Color.Transparent,
        )
    )
}

/** Velo oscuro sobre medios (arriba y abajo) para que el contenido se lea encima. */
@Composable
fun Modifier.mediaGradient(): Modifier = background(
    Brush.verticalGradient(
        0f to Color.Black.copy(alpha = MediaScrimAlpha),
        0.3f to Color.Transparent,
        0.7f to Color.Transparent,
        1f to Color.Black.copy(alpha = MediaScrimAlpha),
    )
)
