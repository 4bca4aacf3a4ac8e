package cu.android.chatapp.ui.theme

import androidx.compose.ui.graphics.Color

/** Par fondo/contenido de un avatar: [container]/[content] para claro y [darkContainer]/[darkContent] para
 * oscuro. Por defecto los de oscuro reutilizan los de claro. */
data class AvatarColorSpec(
    val container: Color,
    val content: Color,
    val darkContainer: Color = container,
    val darkContent: Color = content,
)
