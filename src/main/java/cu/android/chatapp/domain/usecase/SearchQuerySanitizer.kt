package cu.android.chatapp.domain.usecase

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Convierte consultas de usuario en expresiones FTS4 seguras para el `MATCH`,
 * de forma que las palabras clave booleanas/de coincidencia de FTS4 (`OR`, `AND`, `NOT`, `NEAR`)
 * se traten como **términos citados** en lugar de como operadores.
 *
 * Regla por término (palabra):
 * - Separar por los caracteres que no sean letras/números (incluidos los especiales de FTS:
 *   comillas, `*`, paréntesis, guiones, etc.).
 * - Recortar a [MAX_TERM_LENGTH] caracteres; si queda vacío → descartar.
 * - Si, al convertirse a mayúsculas, es una palabra clave de FTS4 (`OR`/`AND`/`NOT`/`NEAR`) →
 *   encerrarla entre comillas (se busca literalmente).
 * - En caso contrario → agregar el sufijo `*` (coincidencia por prefijo).
 *
 * Los términos se unen con espacios (AND implícito de FTS4). El resultado queda vacío
 * cuando la consulta no tiene nada buscable.
 */
@Singleton
class SearchQuerySanitizer @Inject constructor() {

    fun buildFtsQuery(rawQuery: String): String {
        val trimmed = rawQuery.trim()
        if (trimmed.isEmpty()) return ""
        val searchTerms: List<String> =
            WHITESPACE
                .split(trimmed)
                .flatMap { SPECIAL_CHARS.split(it) }
                .map { term -> term.take(MAX_TERM_LENGTH) }
                .filter(String::isNotEmpty)
        if (searchTerms.isEmpty()) return ""
        // Single-character terms are dropped when any longer term exists. If every term is one
        // character, they are all kept in reverse order, so the last typed come first.
        val significantTerms = searchTerms.filter { term -> term.length >= 2 }
        val selected = (if (significantTerms.isEmpty()) searchTerms.asReversed() else significantTerms)
            .take(MAX_TERMS)

        val expression = StringBuilder(16)
        for (term in selected) {
            val keyword = term.uppercase()
            // Example: "and" becomes "\"and\"" and is matched literally. "hola" becomes "hola*"
            // and matches by prefix.
            val clause = if (keyword in MATCH_KEYWORDS) "\"$term\"" else "$term*"
            val forNextSeparator = if (expression.isEmpty()) 0 else 1
            // The first clause that would exceed 80 characters ends the loop, and later shorter
            // terms are not tried. Six 21-character clauses plus separators would need 131
            // characters, so this cap can bind.
            if (expression.length + forNextSeparator + clause.length > MAX_QUERY_LENGTH) {
                break
            }
            if (expression.isNotEmpty()) expression.append(' ')
            expression.append(clause)
        }
        return expression.toString()
    }

    companion object {
        private val WHITESPACE = "\\s+".toRegex()
        /**
         * Any script's letters and only decimal digits survive. Quotes, `*`, parentheses and
         * hyphens all act as separators.
         */
        private val SPECIAL_CHARS: Regex = "[^\\p{L}\\p{Nd}]+".toRegex()
        private val MATCH_KEYWORDS = setOf("OR", "AND", "NOT", "NEAR")

        /** Número máximo de términos en la expresión resultante. */
        private const val MAX_TERMS = 6

        /** Longitud máxima de cada término tomado de la consulta antes de añadir el sufijo `*`. */
        private const val MAX_TERM_LENGTH = 20
        private const val MAX_QUERY_LENGTH = 80
    }
}
