package cu.android.chatapp.ui.conversation

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

/** Apariencia (icono, color y etiqueta) de un archivo según su tipo. */
data class FileTypeVisuals(
    val icon: ImageVector,
    val color: Color,
    val badge: String
)
