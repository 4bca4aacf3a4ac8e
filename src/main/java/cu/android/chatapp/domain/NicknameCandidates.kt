package cu.android.chatapp.domain

/**
 * Genera candidatos de apodo MUC intentando primero el apodo base y después
 * agregando un sufijo numérico: "nickname", "nickname (1)", ..., hasta MAX_ATTEMPTS candidatos.
 */
object NicknameCandidates {

    /** Número total de candidatos a intentar (original + 4 con sufijo). */
    const val MAX_ATTEMPTS = 5

    val total: Int
        get() = MAX_ATTEMPTS

    /**
     * Genera el candidato de apodo para el intento [attempt]:
     *   attempt=0 → "base"
     *   attempt=1 → "base (1)"
     *   …
     *   attempt=4 → "base (4)"
     */
    fun at(base: String, attempt: Int): String {
        // Out-of-range attempts are clamped: -3 gives "base" and 9 gives "base (4)".
        val safe = attempt.coerceIn(0, MAX_ATTEMPTS - 1)
        // A blank or whitespace-only base becomes "user", so attempt 2 gives "user (2)".
        val safeBase = base.trim().ifEmpty { FALLBACK }
        return if (safe == 0) safeBase else "$safeBase ($safe)"
    }

    private const val FALLBACK = "user"
}
