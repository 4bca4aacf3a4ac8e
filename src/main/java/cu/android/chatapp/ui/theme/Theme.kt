/*
 * Turns the appearance setting into a full theme. TigreChatTheme maps the stored ThemeMode to a
 * dark flag. ChatAppTheme then picks one of two fixed Material 3 schemes, keeps the status-bar
 * icons readable against it and provides the app's extra colour sets. Both composition locals are
 * provided outside MaterialTheme, so everything inside the content can read them together with
 * MaterialTheme.colorScheme.
 */
package cu.android.chatapp.ui.theme

import android.app.Activity
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalView
import androidx.core.view.WindowCompat
import cu.android.chatapp.data.local.datastore.ThemeMode

/**
 * Built once at file load. Every role listed here is set from a named light constant, and any role
 * not named keeps the lightColorScheme default.
 */
private val LightColors = lightColorScheme(
    primary = PrimaryLight,
    onPrimary = OnPrimaryLight,
    primaryContainer = PrimaryContainerLight,
    onPrimaryContainer = OnPrimaryContainerLight,
    secondary = SecondaryLight,
    onSecondary = OnSecondaryLight,
    secondaryContainer = SecondaryContainerLight,
    onSecondaryContainer = OnSecondaryContainerLight,
    tertiary = TertiaryLight,
    onTertiary = OnTertiaryLight,
    tertiaryContainer = TertiaryContainerLight,
    onTertiaryContainer = OnTertiaryContainerLight,
    error = ErrorLight,
    onError = OnErrorLight,
    errorContainer = ErrorContainerLight,
    onErrorContainer = OnErrorContainerLight,
    background = BackgroundLight,
    onBackground = OnBackgroundLight,
    surface = SurfaceLight,
    onSurface = OnSurfaceLight,
    surfaceVariant = SurfaceVariantLight,
    onSurfaceVariant = OnSurfaceVariantLight,
    outline = OutlineLight,
    outlineVariant = OutlineVariantLight,
    scrim = ScrimLight,
    surfaceTint = SurfaceTintLight,
    inverseSurface = InverseSurfaceLight,
    inverseOnSurface = InverseOnSurfaceLight,
    inversePrimary = InversePrimaryLight,
    surfaceContainerLowest = SurfaceContainerLowestLight,
    surfaceContainerLow = SurfaceContainerLowLight,
    surfaceContainer = SurfaceContainerLight,
    surfaceContainerHigh = SurfaceContainerHighLight,
    surfaceContainerHighest = SurfaceContainerHighestLight,
)

/**
 * This mirrors LightColors role for role with the dark constants, so switching the flag swaps
 * every listed role at once.
 */
private val DarkColors = darkColorScheme(
    primary = PrimaryDark,
    onPrimary = OnPrimaryDark,
    primaryContainer = PrimaryContainerDark,
    onPrimaryContainer = OnPrimaryContainerDark,
    secondary = SecondaryDark,
    onSecondary = OnSecondaryDark,
    secondaryContainer = SecondaryContainerDark,
    onSecondaryContainer = OnSecondaryContainerDark,
    tertiary = TertiaryDark,
    onTertiary = OnTertiaryDark,
    tertiaryContainer = TertiaryContainerDark,
    onTertiaryContainer = OnTertiaryContainerDark,
    error = ErrorDark,
    onError = OnErrorDark,
    errorContainer = ErrorContainerDark,
    onErrorContainer = OnErrorContainerDark,
    background = BackgroundDark,
    onBackground = OnBackgroundDark,
    surface = SurfaceDark,
    onSurface = OnSurfaceDark,
    surfaceVariant = SurfaceVariantDark,
    onSurfaceVariant = OnSurfaceVariantDark,
    outline = OutlineDark,
    outlineVariant = OutlineVariantDark,
    scrim = ScrimDark,
    surfaceTint = SurfaceTintDark,
    inverseSurface = InverseSurfaceDark,
    inverseOnSurface = InverseOnSurfaceDark,
    inversePrimary = InversePrimaryDark,
    surfaceContainerLowest = SurfaceContainerLowestDark,
    surfaceContainerLow = SurfaceContainerLowDark,
    surfaceContainer = SurfaceContainerDark,
    surfaceContainerHigh = SurfaceContainerHighDark,
    surfaceContainerHighest = SurfaceContainerHighestDark,
)

/** Colores de pantalla completa (fondo y texto) del esquema activo. */
@Immutable
data class ConversoColors(
    val Background: Color,
    val TextPrimary: Color,
    val TextSecondary: Color,
)

/**
 * The default is used only where no ChatAppTheme encloses the reader, for example in isolated
 * previews. It then gives light values even in dark mode.
 */
val LocalConversoColors = staticCompositionLocalOf {
    ConversoColors(BackgroundLight, OnBackgroundLight, OnSurfaceVariantLight)
}

/** Tema de la app: esquema claro u oscuro, colores extendidos y barras del sistema a juego. */
@Composable
fun ChatAppTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit,
) {
    val colorScheme = if (darkTheme) DarkColors else LightColors
    val view = LocalView.current
    // View.isInEditMode is true in the layout preview, where there is no real window to change, so
    // the window work is skipped there.
    if (!view.isInEditMode) {
        // SideEffect runs after each successful composition, so the status bar follows darkTheme
        // whenever it changes.
        SideEffect {
            // If the view's context is not itself an Activity, for example a wrapper around one,
            // the cast gives null and the effect returns without changing anything.
            val window = (view.context as? Activity)?.window ?: return@SideEffect
            // Light status bars mean dark icons. A light theme (darkTheme false) sets true, so the
            // icons stay visible on a light background.
            WindowCompat.getInsetsController(window, view).isAppearanceLightStatusBars = !darkTheme
        }
    }
    // ConversoColors is copied from the active scheme, so it always matches it. In dark mode it
    // holds BackgroundDark, OnBackgroundDark and OnSurfaceVariantDark.
    CompositionLocalProvider(
        LocalExtendedColors provides if (darkTheme) DarkExtendedColors else LightExtendedColors,
        LocalConversoColors provides ConversoColors(
            colorScheme.background,
            colorScheme.onBackground,
            colorScheme.onSurfaceVariant,
        ),
    ) {
        // Only the colour scheme is passed, so typography and shapes stay at the MaterialTheme
        // defaults.
        MaterialTheme(colorScheme = colorScheme, content = content)
    }
}

/** Tema raíz de la actividad: el ajuste de apariencia (SYSTEM / LIGHT / DARK) elige el esquema. */
@Composable
fun TigreChatTheme(
    themeMode: ThemeMode = ThemeMode.SYSTEM,
    content: @Composable () -> Unit,
) {
    // The when has no else branch, so adding a ThemeMode value will not compile until it is mapped
    // here. SYSTEM follows the device's dark-mode setting.
    val darkTheme = when (themeMode) {
        ThemeMode.SYSTEM -> isSystemInDarkTheme()
        ThemeMode.LIGHT -> false
        ThemeMode.DARK -> true
    }
    // An explicit flag is always passed, so ChatAppTheme's own isSystemInDarkTheme default is
    // never used on this path.
    ChatAppTheme(darkTheme = darkTheme, content = content)
}
