package cu.android.chatapp.ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/**
 * Colores adicionales al esquema de Material 3.
 * Acceso: LocalExtendedColors.current desde cualquier Composable.
 */
@Stable
data class ExtendedColors(
  /** Paleta de colores para avatares */
  val avatarPalette: List<Color>,
  /** Paleta para stickers */
  val stickerPalette: List<Color>,
  /** Fondo gris neutro */
  val greyBackground: Color,
  /** Color para contenido sobre medios */
  val onMedia: Color
)

/* Opacidades de uso común */
const val BadgeTintAlpha = 0.25f
/**
 * Alpha fractions in the range 0f..1f; as const they are inlined at each use site.
 */
const val FloatingPanelEndAlpha = 0.95f
const val FloatingPanelStartAlpha = 0.78f
const val FunctionalIconAlpha = 0.7f
const val GlassAlpha = 0.85f
const val ListStatusAlpha = 0.6f
const val MediaScrimAlpha = 0.55f
const val MutedTextAlpha = 0.8f
const val NavPillAlpha = 0.2f
const val SubtleAlpha = 0.6f
const val TransientStateAlpha = 0.75f

/**
 * Both palettes point to the same list, so they stay identical unless one is replaced here.
 */
val LightExtendedColors = ExtendedColors(
  avatarPalette   = AvatarColors.palette,
  stickerPalette  = AvatarColors.palette,       // reutilizamos la misma
  greyBackground  = Color(0xFF323232),          // gris oscuro
  onMedia         = Color(0xFFFFFFFF)           // blanco puro
)

// mismos valores que LightExtendedColors
val DarkExtendedColors = ExtendedColors(
  avatarPalette   = AvatarColors.palette,
  stickerPalette  = AvatarColors.palette,
  greyBackground  = Color(0xFF323232),
  onMedia         = Color(0xFFFFFFFF)
)

/**
 * Static local: providing a new value recomposes the whole provided subtree. With no provider,
 * reading it throws instead of falling back to defaults.
 */
val LocalExtendedColors = staticCompositionLocalOf<ExtendedColors> {
  error("No se encontró ExtendedColors. ¿Está el contenido dentro de ChatAppTheme?")
}

/* ⚙️ API público */
val MaterialTheme.extendedColors: ExtendedColors
  /**
   * Composable because reading a CompositionLocal needs an active composition.
   */
  @Composable
  get() = LocalExtendedColors.current
