package cu.android.chatapp.domain.usecase

import java.text.Normalizer
import kotlin.ranges.IntRange

/**
 * Normaliza texto para comparaciones insensibles a mayúsculas y acentos, y localiza las
 * coincidencias de una consulta sobre el texto original (p. ej. para resaltarlas).
 */
object SearchTextNormalizer {

    private val DIACRITICS: Regex = "\\p{Mn}+".toRegex()

    /** Minúsculas + sin acentos ([DIACRITICS]), para comparar términos con el texto. */
    fun normalize(s: String): String {
        // Lowercasing precedes NFD, which splits "é" into "e" plus a combining mark that \p{Mn}
        // removes. "Canción" becomes "cancion".
        return s.lowercase().let { Normalizer.normalize(it, Normalizer.Form.NFD)
            .replace(DIACRITICS, "") }
    }

    /**
     * @return el texto normalizado (minúsculas, sin acentos) junto con, por cada carácter de
     * salida, el índice del carácter **original** del que proviene. Permite trasladar posiciones
     * del texto normalizado al texto original.
     */
    fun foldedWithMapping(text: String): Pair<String, IntArray> {
        val out = StringBuilder(text.length)
        val map = mutableListOf<Int>()
        for ((idx, ch) in text.withIndex()) {
            // Each character is folded separately so every output character can record its source
            // index. A character that expands yields several outputs sharing one index.
            val folded = Normalizer.normalize(ch.lowercase(), Normalizer.Form.NFD)
            for (cc in folded) {
                // Las marcas diacríticas se descartan; el resto conserva el índice original.
                if (DIACRITICS.matches(cc.toString())) continue
                out.append(cc)
                map.add(idx)
            }
        }
        val s = out.toString()
        val ints = map.toIntArray()
        return Pair(s, ints)
    }

    /**
     * Todos los rangos (índices sobre [text]) donde [query] coincide, ignorando mayúsculas y acentos.
     * Se mapea a través de [foldedWithMapping].
     */
    fun findMatchRanges(
        text: String,
        query: String,
    ): List<IntRange> {
        val trimmedQuery = query.trim()
        if (trimmedQuery.isEmpty() || text.isEmpty()) return emptyList()
        val (foldedText, map) = foldedWithMapping(text)
        val normalizedQuery = normalize(trimmedQuery)
        // A query made only of combining marks normalizes to empty. An empty query would match at
        // every position without advancing `from`.
        if (normalizedQuery.isEmpty()) return emptyList()
        val ranges = ArrayList<IntRange>()
        var from = 0
        while (true) {
            val i = foldedText.indexOf(normalizedQuery, from)
            if (i < 0) break
            val firstOriginal = map[i]
            // The range is inclusive on the original text. For "Canción" and "cion", folded
            // positions 3..6 map back to original 3..6.
            val lastOriginal = map[i + normalizedQuery.length - 1]
            ranges.add(firstOriginal..lastOriginal)
            // The search resumes after the whole match, so matches never overlap. "aaa" with "aa"
            // yields one range.
            from = i + normalizedQuery.length
        }
        return ranges
    }

    /**
     * Extracto de [text] de hasta [window] caracteres a partir de poco antes del primer match de
     * [query] (o desde el inicio si no hay match), con elipsis a los lados si se recortó.
     * Devuelve el texto recortado tal cual si ya cabe en [window].
     */
    fun snippet(
        text: String,
        query: String,
        window: Int = 70,
    ): String {
        val trimmed = text.trim()
        // Text that already fits is returned without ellipses and without searching for matches.
        if (trimmed.length <= window) return trimmed
        val range = findMatchRanges(trimmed, query).firstOrNull()
        val start =
            ((range?.first ?: 0) - window / 3).takeIf { it >= 0 } ?: 0
        // Near the end the excerpt is cut at the text length, so it can be shorter than the
        // window.
        val end = (start + window).takeIf { it <= trimmed.length } ?: trimmed.length
        val prefix = if (start > 0) "… " else ""
        val suffix = if (end < trimmed.length) " …" else ""
        val content = trimmed.substring(start, end).trim()
        return "$prefix$content$suffix"
    }
}
