package cu.android.chatapp.ui.components

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import cu.android.chatapp.R
import cu.android.chatapp.ui.theme.ChatAppTheme

/**
 * Componente para mostrar el logotipo de la aplicación con efectos visuales.
 *
 * Este Composable es reutilizable y se encarga de mostrar el nombre de la aplicación (`R.string.app_name`)
 * con un degradado de colores y una sombra.
 *
 * @param modifier El [Modifier] a aplicar al Text.
 * @param text El texto a mostrar. Por defecto usa `R.string.app_name`.
 * @param colors La lista de colores para el degradado.
 * @param textStyle El estilo base para el texto.
 */
@Composable
fun AppLogo(
    modifier: Modifier = Modifier,
    text: String = stringResource(R.string.app_name),
    colors: List<Color> = listOf(
        MaterialTheme.colorScheme.primary,
        MaterialTheme.colorScheme.secondary,
        MaterialTheme.colorScheme.tertiary
    ),
    textStyle: TextStyle = MaterialTheme.typography.headlineSmall.copy(
        fontWeight = FontWeight.Black,
        shadow = Shadow(
            color = MaterialTheme.colorScheme.scrim.copy(alpha = 0.1f),
            offset = Offset.Zero,
            blurRadius = 2f
        )
    )
) {
    // Construye la cadena de texto con un color diferente para cada letra
    // para crear un efecto de degradado.
    val brandGradientText: AnnotatedString = remember(text, colors) {
        // Keyed on text and colors; listOf compares by content, so an equal default list rebuilt
        // on recomposition does not rebuild the string.
        buildAnnotatedString {
            val effectiveColors = colors
            var colorIndex = 0
            // Iterates UTF-16 code units, so a character stored as a surrogate pair takes two
            // spans and two colors.
            text.forEach { char ->
                val color = if (effectiveColors.isNotEmpty()) {
                    // Colors cycle per character rather than blending: with three colors,
                    // "ChatApp" gets indices 0,1,2,0,1,2,0.
                    effectiveColors[colorIndex % effectiveColors.size]
                } else {
                    // With no span color, the color from textStyle applies.
                    Color.Unspecified // Evita el módulo por cero si la lista de colores está vacía.
                }
                // Spaces also advance the index and use up a color.
                colorIndex++
                withStyle(style = SpanStyle(color = color)) {
                    append(char)
                }
            }
        }
    }

    Text(
        text = brandGradientText,
        modifier = modifier,
        style = textStyle
    )
}

@Preview(showBackground = true)
@Composable
fun AppLogoPreview() {
    ChatAppTheme {
        AppLogo()
    }
}
