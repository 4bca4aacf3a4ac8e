package cu.android.chatapp.ui.theme

import androidx.compose.ui.graphics.Color

/**
 * Colores para avatares con iniciales: paleta fija, specs fondo/contenido para claro y oscuro y elección
 * automática por hash de una clave ([specFor]).
 */
object AvatarColors {
    /**
     * Declaration order here is irrelevant. Only the position in specs decides which seed gets
     * which color, because specFor lowercases the seed, clears the sign bit of its hash and takes
     * it mod specs.size. Reordering, adding or removing specs reshuffles every existing avatar
     * color.
     */
    private val VibrantYellow = Color(0xFFEFB800)
    private val VibrantOrange1 = Color(0xFFE8890C)
    private val VibrantOrange2 = Color(0xFFD96A00)
    private val VibrantLime = Color(0xFF86BB1B)
    private val VibrantRed = Color(0xFFC62828)
    private val VibrantGreen = Color(0xFF2E7D32)
    private val VibrantTeal = Color(0xFF00796B)
    private val VibrantCyan = Color(0xFF0C798F)
    private val VibrantIndigo = Color(0xFF303F9F)
    private val VibrantBlue = Color(0xFF1870C8)
    private val VibrantSlateBlue = Color(0xFF5A4E7E)
    private val VibrantPurple = Color(0xFF7B1FA2)
    private val VibrantMagenta = Color(0xFFBD28A4)
    private val VibrantPink = Color(0xFFC2185B)
    private val VibrantBrown = Color(0xFF6D4C41)
    /**
     * This is the last spec, index 15, and it keeps the same fill in both themes. Example: a hash
     * of 31 masks to 31, and 31 % 16 = 15, which selects this one.
     */
    private val StickColor = Color(0xFFFFF2C5)

    /** 16 entradas: colores vibrantes y [StickColor] al final. */
    val palette = listOf(
        VibrantYellow, VibrantOrange1, VibrantOrange2, VibrantRed,
        VibrantGreen, VibrantTeal, VibrantIndigo, VibrantBlue,
        VibrantPurple, VibrantPink, VibrantBrown, VibrantLime,
        VibrantCyan, VibrantMagenta, VibrantSlateBlue, StickColor,
    )

    // Contenido del texto sobre fondos claros (negro) y saturados (blanco).
    private val ContentBlack = Color(0xFF1A1A1A)
    /**
     * Content colors are never overridden for dark, so each light content color also serves on its
     * dark container.
     */
    private val ContentWhite = Color(0xFFFFFFFF)

    /** Verde de presencia (en línea) para tema claro y oscuro. */
    val PresenceGreenLight = Color(0xFF1B7E23)
    val PresenceGreenDark = Color(0xFF7ED98F)

    // Variantes para tema oscuro.
    private val VibrantYellowDark = Color(0xFFF2BC00)
    /**
     * These follow a different order than palette. Only specs pairs each one with its light color.
     */
    private val VibrantOrange1Dark = Color(0xFFEC9018)
    private val VibrantOrange2Dark = Color(0xFFE07412)
    private val VibrantLimeDark = Color(0xFF9BD22D)
    private val VibrantRedDark = Color(0xFFD32D2D)
    private val VibrantPinkDark = Color(0xFFD61B5F)
    private val VibrantGreenDark = Color(0xFF347E38)
    private val VibrantTealDark = Color(0xFF0E7D6F)
    private val VibrantCyanDark = Color(0xFF28798A)
    private val VibrantIndigoDark = Color(0xFF4A55B5)
    private val VibrantBlueDark = Color(0xFF0B71C3)
    private val VibrantSlateBlueDark = Color(0xFF6C5D98)
    private val VibrantPurpleDark = Color(0xFF9C4DB0)
    private val VibrantMagentaDark = Color(0xFFB2439F)
    private val VibrantBrownDark = Color(0xFF86655A)

    /** Un spec por entrada de [palette], en el mismo orden. */
    val specs = listOf(
        AvatarColorSpec(VibrantYellow, ContentBlack, darkContainer = VibrantYellowDark),
        AvatarColorSpec(VibrantOrange1, ContentBlack, darkContainer = VibrantOrange1Dark),
        AvatarColorSpec(VibrantOrange2, ContentBlack, darkContainer = VibrantOrange2Dark),
        AvatarColorSpec(VibrantRed, ContentWhite, darkContainer = VibrantRedDark),
        AvatarColorSpec(VibrantGreen, ContentWhite, darkContainer = VibrantGreenDark),
        AvatarColorSpec(VibrantTeal, ContentWhite, darkContainer = VibrantTealDark),
        AvatarColorSpec(VibrantIndigo, ContentWhite, darkContainer = VibrantIndigoDark),
        AvatarColorSpec(VibrantBlue, ContentWhite, darkContainer = VibrantBlueDark),
        AvatarColorSpec(VibrantPurple, ContentWhite, darkContainer = VibrantPurpleDark),
        AvatarColorSpec(VibrantPink, ContentWhite, darkContainer = VibrantPinkDark),
        AvatarColorSpec(VibrantBrown, ContentWhite, darkContainer = VibrantBrownDark),
        AvatarColorSpec(VibrantLime, ContentBlack, darkContainer = VibrantLimeDark),
        AvatarColorSpec(VibrantCyan, ContentWhite, darkContainer = VibrantCyanDark),
        AvatarColorSpec(VibrantMagenta, ContentWhite, darkContainer = VibrantMagentaDark),
        AvatarColorSpec(VibrantSlateBlue, ContentWhite, darkContainer = VibrantSlateBlueDark),
        AvatarColorSpec(StickColor, ContentBlack), // mismo color en claro y oscuro
    )

    /** Elige de forma estable el spec para una clave, sin distinguir mayúsculas. */
    fun specFor(seed: String): AvatarColorSpec = specs[(seed.lowercase().hashCode() and Int.MAX_VALUE) % specs.size]
}
