package cu.android.chatapp.ui.screens.media

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.rememberTransformableState
import androidx.compose.foundation.gestures.transformable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import coil.compose.AsyncImage
import com.composables.icons.lucide.ArrowLeft
import com.composables.icons.lucide.Lucide
import cu.android.chatapp.R
import cu.android.chatapp.ui.components.bar.mirrorBackIcon
import java.io.File

/**
 * Shows one image over a black background, with pinch to zoom and pan. [url] is a local file path
 * (image attachments open here with their localPath) or a remote URL. When the image cannot be
 * loaded, Retry calls [onFileExpired], which opens the viewer again for the same url.
 */
@Composable
fun ImageFullscreenScreen(
    url: String,
    onBack: () -> Unit,
    onFileExpired: () -> Unit,
    modifier: Modifier = Modifier,
) {
    var scale by remember { mutableFloatStateOf(1f) }
    var offset by remember { mutableStateOf(Offset.Zero) }
    var failed by remember(url) { mutableStateOf(false) }
    // Zoom stays between 1x and 5x; panning is only useful while zoomed in.
    val transformState = rememberTransformableState { zoomChange, panChange, _ ->
        scale = (scale * zoomChange).coerceIn(1f, 5f)
        offset = if (scale == 1f) Offset.Zero else offset + panChange
    }
    val model: Any = if (url.startsWith("/")) File(url) else url

    Box(modifier.fillMaxSize().background(Color.Black)) {
        AsyncImage(
            model = model,
            contentDescription = null,
            contentScale = ContentScale.Fit,
            onError = { failed = true },
            modifier = Modifier
                .fillMaxSize()
                .transformable(transformState)
                .graphicsLayer {
                    scaleX = scale
                    scaleY = scale
                    translationX = offset.x
                    translationY = offset.y
                },
        )
        if (failed) {
            TextButton(onClick = onFileExpired, modifier = Modifier.align(Alignment.Center)) {
                Text(stringResource(R.string.retry), color = Color.White)
            }
        }
        IconButton(onClick = onBack, modifier = Modifier.statusBarsPadding().align(Alignment.TopStart)) {
            Icon(Lucide.ArrowLeft, stringResource(R.string.back), Modifier.mirrorBackIcon(), tint = Color.White)
        }
    }
}
