/*
 * Defines two parallel sets of top-level Compose colors, one suffixed Light and one Dark, each
 * naming the same Material 3 color roles so a theme can choose either set role by role. Every
 * value is a Color built from a 0xAARRGGBB literal, except the two surface tints, which reuse the
 * primary of their own set.
 */
package cu.android.chatapp.ui.theme

import androidx.compose.ui.graphics.Color

/**
 * The top byte of each literal is alpha, and FF there makes the color fully opaque, so editing
 * only the low six hex digits keeps opacity unchanged.
 */
val PrimaryLight = Color(0xFFB91D1D)
val OnPrimaryLight = Color(0xFFFFFFFF)
val PrimaryContainerLight = Color(0xFFFFDAD6)
val OnPrimaryContainerLight = Color(0xFF1F1F1F)
val SecondaryLight = Color(0xFF775652)
val OnSecondaryLight = Color(0xFFFFFFFF)
val SecondaryContainerLight = Color(0xFFFFDAD6)
val OnSecondaryContainerLight = Color(0xFF1F1F1F)
val TertiaryLight = Color(0xFF715B2E)
val OnTertiaryLight = Color(0xFFFFFFFF)
val TertiaryContainerLight = Color(0xFFFDDFA6)
val OnTertiaryContainerLight = Color(0xFF1F1F1F)
val ErrorLight = Color(0xFFBA1A1A)
val OnErrorLight = Color(0xFFFFFFFF)
val ErrorContainerLight = Color(0xFFFFDAD6)
val OnErrorContainerLight = Color(0xFF410002)
val BackgroundLight = Color(0xFFFFFBFF)
val OnBackgroundLight = Color(0xFF1F1F1F)
val SurfaceLight = Color(0xFFFFFBFF)
val OnSurfaceLight = Color(0xFF1F1F1F)
val SurfaceVariantLight = Color(0xFFF5DDDA)
val OnSurfaceVariantLight = Color(0xFF424242)
val OutlineLight = Color(0xFF707070)
val OutlineVariantLight = Color(0xFFD8C2BF)
val ScrimLight = Color(0xFF000000)
/**
 * Aliasing PrimaryLight means any edit to the primary literal also moves the tint, with no second
 * value to keep in sync.
 */
val SurfaceTintLight = PrimaryLight
val InverseSurfaceLight = Color(0xFF362F2E)
val InverseOnSurfaceLight = Color(0xFFF2F2F2)
val InversePrimaryLight = Color(0xFFFFB4AB)
val SurfaceContainerLowestLight = Color(0xFFFFFFFF)
val SurfaceContainerLowLight = Color(0xFFFEF1EF)
val SurfaceContainerLight = Color(0xFFF8EBE9)
val SurfaceContainerHighLight = Color(0xFFF2E5E3)
val SurfaceContainerHighestLight = Color(0xFFEDE0DE)

/**
 * PrimaryDark holds the same literal as PrimaryLight but is a separate value, so changing one
 * leaves the other as it was.
 */
val PrimaryDark = Color(0xFFB91D1D)
val OnPrimaryDark = Color(0xFFFFB4AB)
val PrimaryContainerDark = Color(0xFF5D0F0F)
val OnPrimaryContainerDark = Color(0xFFE6E6E6)
val SecondaryDark = Color(0xFFE7BDB8)
val OnSecondaryDark = Color(0xFF442926)
val SecondaryContainerDark = Color(0xFF6D4743)
val OnSecondaryContainerDark = Color(0xFFE6E6E6)
val TertiaryDark = Color(0xFFE0C38C)
val OnTertiaryDark = Color(0xFF3F2E04)
val TertiaryContainerDark = Color(0xFF624B15)
val OnTertiaryContainerDark = Color(0xFFE6E6E6)
val ErrorDark = Color(0xFFFFB4AB)
val OnErrorDark = Color(0xFF690005)
val ErrorContainerDark = Color(0xFF9A1218)
val OnErrorContainerDark = Color(0xFFFFB4AB)
val BackgroundDark = Color(0xFF131314)
val OnBackgroundDark = Color(0xFFE6E6E6)
val SurfaceDark = Color(0xFF202020)
val OnSurfaceDark = Color(0xFFE6E6E6)
val SurfaceVariantDark = Color(0xFF534341)
val OnSurfaceVariantDark = Color(0xFFC2C2C2)
val OutlineDark = Color(0xFF9A9A9A)
val OutlineVariantDark = Color(0xFF534341)
val ScrimDark = Color(0xFF000000)
/**
 * Same aliasing as SurfaceTintLight, here tied to PrimaryDark.
 */
val SurfaceTintDark = PrimaryDark
val InverseSurfaceDark = Color(0xFFEDE0DE)
val InverseOnSurfaceDark = Color(0xFF333333)
/**
 * This repeats the primary literal instead of referencing PrimaryDark, so both lines must be
 * edited together to stay equal.
 */
val InversePrimaryDark = Color(0xFFB91D1D)
val SurfaceContainerLowestDark = Color(0xFF120D0C)
val SurfaceContainerLowDark = Color(0xFF201A19)
val SurfaceContainerDark = Color(0xFF251E1D)
val SurfaceContainerHighDark = Color(0xFF2F2827)
val SurfaceContainerHighestDark = Color(0xFF3B3332)
