package cu.android.chatapp.domain.usecase

import cu.android.chatapp.domain.model.SearchTermStat

/**
 * Genera sugerencias de búsqueda al estilo "¿quisiste decir…?" corrigiendo los términos de la
 * consulta contra el vocabulario propio del usuario.
 *
 * Cada término (de al menos [MIN_TERM_LENGTH] caracteres) que no esté en el vocabulario se compara,
 * ya normalizado con [SearchTextNormalizer] (sin mayúsculas ni acentos), con los términos del
 * vocabulario de longitud parecida mediante la distancia OSA ([osaDistance]). Se admite una
 * distancia máxima según la longitud del término (1 para términos cortos, 2 para largos).
 */

object SearchSuggestionEngine {

    /** Tope de sugerencias devueltas. */
    private const val MAX_SUGGESTIONS = 3

    /** Por debajo de esto un término no se evalúa (demasiado corto para corregir fiablemente). */
    private const val MIN_TERM_LENGTH = 3

    /** Número de resultados de búsqueda considerado pobre. */
    const val POOR_RESULTS_THRESHOLD = 3

    private val WHITESPACE = "\\s+".toRegex()

    /** Distancia máxima admitida según la longitud del término. */
    private fun maxDistance(termLength: Int): Int = if (termLength <= 5) 1 else 2

    /** Reemplaza la primera ocurrencia de [term] en [query]; si no está, antepone [replacement]. */
    private fun replaceTerm(query: String, term: String, replacement: String): String {
        val replaceIndex =
            Regex("(?<!\\S)" + Regex.escape(term) + "(?!\\S)").find(query)?.range?.first ?: -1
        if (replaceIndex < 0) return "$replacement $query".trim()
        // Only the first occurrence of the term is replaced. The rest of the query is kept
        // verbatim.
        return query.substring(0, replaceIndex) + replacement +
            query.substring(replaceIndex + term.length)
    }

    /** Aplica [transform] a cada elemento y reúne los resultados en un [HashSet] dimensionado. */
    private inline fun <T, R> List<T>.mapToHashSet(transform: (T) -> R): HashSet<R> {
        val set = HashSet<R>(size)
        for (item in this) set.add(transform(item))
        return set
    }

    /**
     * @param rawQuery        lo escrito por el usuario (sin preprocesar).
     * @param vocabulary      stats de términos (término + ocurrencias).
     * @return  hasta [MAX_SUGGESTIONS] sugerencias, de menor distancia y más frecuentes primero.
     */
    fun suggest(
        rawQuery: String,
        vocabulary: List<SearchTermStat>,
    ): List<String> {
        val trimmed = rawQuery.trim()
        if (trimmed.isEmpty() || vocabulary.isEmpty()) return emptyList()

        // Terms shorter than 3 characters are not corrected but remain in the query text of each
        // suggestion.
        val terms = WHITESPACE.split(trimmed).filter { it.length >= MIN_TERM_LENGTH }
        if (terms.isEmpty()) return emptyList()

        // Vocabulario agrupado por longitud para podar candidatos por diferencia de longitud
        // antes de calcular la distancia de edición.
        val byLength = vocabulary.groupBy { it.term.length }
        val vocabularyNormalized =
            vocabulary.mapToHashSet { SearchTextNormalizer.normalize(it.term) }

        val candidates = ArrayList<Scored>()
        // Terms differing only in case or accents are evaluated once, e.g. "Café" and "cafe".
        for (term in terms.distinctBy { SearchTextNormalizer.normalize(it) }) {
            val normalizedTerm = SearchTextNormalizer.normalize(term)
            if (normalizedTerm in vocabularyNormalized) continue // un término del vocabulario no se "corrige"

            val maxDistance = maxDistance(term.length)
            val minQueryLength = term.length - 1
            val maxQueryLength = term.length + 1
            // Only vocabulary terms whose raw length is within 1 of the query term are compared. A
            // 6-character term checks lengths 5 to 7, where up to 2 edits still fit.
            for (candidate in byLength.filterKeys { it in minQueryLength..maxQueryLength }.values.flatten()) {
                val distance = osaDistance(normalizedTerm, SearchTextNormalizer.normalize(candidate.term))
                if (distance < 1 || distance > maxDistance) continue
                candidates += Scored(
                    suggestion = replaceTerm(trimmed, term, candidate.term),
                    distance = distance,
                    occurrences = candidate.occurrences,
                )
            }
        }

        // Smaller distance ranks first. Ties go to the more frequent vocabulary term.
        val sorted = candidates.sortedWith(
            compareBy<Scored>({ it.distance }, { -it.occurrences }) // más frecuente primero
        )
        // Duplicates are removed ignoring case, keeping the best-ranked one. The cap of 3 applies
        // after deduplication.
        val final = HashSet<String>()
        return sorted
            .filter { final.add(it.suggestion.lowercase()) }
            .take(MAX_SUGGESTIONS)
            .map(Scored::suggestion)
    }

    data class Scored(val suggestion: String, val distance: Int, val occurrences: Long)

    /**
     * Distancia OSA (Damerau restringida): inserción, borrado, sustitución y **trasposición de adyacentes**
     * todos valen 1.
     * Cada fila se calcula a partir de la fila anterior y, para las trasposiciones, de la de dos filas atrás.
     */
    fun osaDistance(aRaw: String, bRaw: String): Int {
        if (aRaw == bRaw) return 0
        val a = aRaw
        val aLen = a.length
        val b = bRaw
        val bLen = b.length
        if (aLen == 0) return bLen
        if (bLen == 0) return aLen

        var prevPrevRow = IntArray(bLen + 1) // ignorado — solo se lee cuando i > 1
        var rowAbove = IntArray(bLen + 1) { it } // fila d[i=0][*] === [0, 1, 2, n]
        var row = IntArray(bLen + 1) // fila actual
        for (qidx in 1..aLen) {
            row[0] = qidx
            val aCharAt = a[qidx - 1]
            for (tidx in 1..bLen) {
                val substitutionCost = if (aCharAt == b[tidx - 1]) 0 else 1
                var min = minOf(
                    row[tidx - 1] + 1, // inserción/borrado
                    rowAbove[tidx] + 1, // inserción/borrado
                    rowAbove[tidx - 1] + substitutionCost, // sustitución
                )

                // Trasposición: d[q-2][t-2] + 1 si hay dos caracteres adyacentes intercambiados
                if (qidx > 1 && tidx > 1 &&
                    aCharAt == b[tidx - 2] &&
                    a[qidx - 2] == b[tidx - 1]
                ) {
                    // This branch makes a swap of two neighbours cost 1. "ab" vs "ba" gives 1,
                    // where plain Levenshtein gives 2.
                    min = minOf(min, prevPrevRow[tidx - 2] + 1)
                }

                row[tidx] = min
            }

            // Stopping before the shift keeps `row` as the last computed row. Shifting first would
            // return a fresh all-zero array.
            if (qidx == aLen) break
            // Desplaza las filas: la actual pasa a ser la anterior y se empieza una nueva.
            prevPrevRow = rowAbove
            rowAbove = row
            row = IntArray(bLen + 1)
        }
        return row[bLen]
    }
}
