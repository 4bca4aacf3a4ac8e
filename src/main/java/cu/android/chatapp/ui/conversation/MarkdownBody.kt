package cu.android.chatapp.ui.conversation

/**
 * Parser pequeño de markdown inline (**negrita**, ~~tachado~~, `código`, *itálica*)
 * + enlaces inline estilo markdown ([txt](url)) + bloques >quote / - item.
 *
 * Devuelve el texto SIN los delimitadores más los rangos de estilo aplicables para que la
 * UI aplique `withStyle(SpanStyle(...))` una sola vez por rango.
 *
 * No cubre imágenes (`![..](..)`) ni tablas ni listas numeradas anidadas. El alcance es UI textual.
 */
object MarkdownBody {

    enum class StyleKind { BOLD, ITALIC, STRIKETHROUGH, CODE, LINK }

    data class StyleSpan(val start: Int, val end: Int, val kind: StyleKind)
    /** Rango [start,end) dentro del texto ya limpio donde corre un bloque `> quote`. */
    data class QuoteSpan(val start: Int, val end: Int)
    data class MarkdownBodyData(
        val text: String,
        val spans: List<StyleSpan>,
        val quotes: List<QuoteSpan> = emptyList(),
        /** URLs destino de cada `[txt](url)` clicable, en el MISMO orden que los spans LINK. */
        val linkTargets: List<String> = emptyList(),
    ) {
        val hasSpans get() = spans.isNotEmpty()
    }

    /**
     * Link text may not contain ']' or a newline, and the URL stops at the first ')' or
     * whitespace, so a URL that contains ')' is cut short there.
     */
    private val MD_LINK = Regex("""\[([^\]\n]+)]\(([^)\s]+)\)""")
    private val LINK_TARGET_PREFIX = Regex("^(https?://|xmpp:|www\\.)", RegexOption.IGNORE_CASE)

    sealed interface Token {
        /** Texto plano todavía sin estilo. */
        data class Text(val text: String) : Token
        data class Styled(val text: String, val kind: StyleKind) : Token
    }

    /** True si el texto contiene AL MENOS un elemento de markdown reconocible (no fuerza el parser sobre texto plano). */
    fun looksLikeMarkdown(body: String): Boolean {
        if (body.contains("**") || body.contains("~~") || body.contains('`')) return true
        // una sola `*` no transforma — requiere un par que encierre texto:
        if (body.indexOf('*') != -1 && body.contains(Regex("""\*[^*\s][^*]*\*"""))) return true
        if (body.lineSequence().any { LIST_PREFIX.containsMatchIn(it) }) return true
        if (body.lineSequence().any { it.startsWith(">") }) return true
        // [texto](url): enlaces inline estilo markdown.
        return MD_LINK.containsMatchIn(body)
    }

    fun parse(body: String): MarkdownBodyData {
        if (body.isEmpty()) return MarkdownBodyData("", emptyList())
        val out = StringBuilder()
        val spans = mutableListOf<StyleSpan>()
        val quotes = mutableListOf<QuoteSpan>()
        val linkTargets = mutableListOf<String>()
        // Each line is parsed on its own, so delimiters never pair across a newline. All offsets
        // refer to the cleaned text in out.
        for ((i, rawLine) in body.split('\n').withIndex()) {
            // The newline goes in before start is taken, so quote and style spans never include
            // it.
            if (i > 0) out.append('\n')
            val start = out.length
            var line = rawLine
            var isQuote = false
            if (line.startsWith(">")) {
                isQuote = true
                // Strips '>' and at most one following space. Only one quote level is removed, so
                // "> > x" keeps its inner '>'.
                line = if (line.length > 1 && line[1] == ' ') line.substring(2) else line.substring(1)
            }
            // listas con `-` o `*` seguidos de espacio se muestran con viñeta.
            // Un `*` sin espacio detrás no es viñeta (es énfasis).
            if (line.startsWith("- ")) {
                line = "• " + line.substring(2)
            } else if (line.startsWith("* ")) {
                line = "• " + line.substring(2)
            }
            // quote con línea vacía: todavía marcamos el quote span (mantiene el bloque visual).
            if (line.isEmpty()) {
                // An empty quoted line still gets a zero-length span, e.g. QuoteSpan(5, 5), so the
                // quote block is not split.
                if (isQuote) quotes.add(QuoteSpan(start, start))
                continue
            }
            // 1) links markdown [txt](url) — se extraen antes que el resto para que el texto del link
            //    NO se confunda con marca de énfasis. Solo se traducen si la URL es clicable.
            var tokens: List<Token> = listOf(Token.Text(line))
            tokens = splitByMarkdownLinks(tokens, linkTargets)
            // 2) ` (código inline, exterior — lo demás deja de aplicar adentro)
            tokens = splitByDelim(tokens, "`", StyleKind.CODE)
            // 3) ** (bold)
            tokens = splitByDelim(tokens, "**", StyleKind.BOLD)
            // 4) ~~ (tachado)
            tokens = splitByDelim(tokens, "~~", StyleKind.STRIKETHROUGH)
            // 5) * (itálica) — DESPUÉS de ** para no chocar con pares impares.
            tokens = splitByDelim(tokens, "*", StyleKind.ITALIC)
            // Passes run in order and Styled tokens are never split again. The first delimiter
            // wins, so a "**" inside backticks stays literal and styles do not nest.
            for (t in tokens) when (t) {
                is Token.Text -> out.append(t.text)
                is Token.Styled -> {
                    val s = out.length
                    out.append(t.text)
                    if (out.length > s) spans.add(StyleSpan(s, out.length, t.kind))
                }
            }
            if (isQuote) {
                // pinta también italic sobre toda la línea citada.
                if (out.length > start) spans.add(StyleSpan(start, out.length, StyleKind.ITALIC))
                quotes.add(QuoteSpan(start, out.length))
            }
        }
        return MarkdownBodyData(out.toString(), spans, quotes, linkTargets)
    }

    /**
     * Busca pares [texto](url) y los convierte en Token.Styled(LINK) sin delimitadores, dejando
     * el texto interior visible. Solo crea LINK si la URL es clicable (https, xmpp, www);
     * las demás URLs (javascript:, data:, ...) quedan en bruto.
     */
    private fun splitByMarkdownLinks(input: List<Token>, linkTargets: MutableList<String>): List<Token> {
        val out = mutableListOf<Token>()
        for (tok in input) {
            if (tok !is Token.Text) {
                out.add(tok); continue
            }
            var rest = tok.text
            while (rest.isNotEmpty()) {
                val match = MD_LINK.find(rest)
                if (match == null) {
                    out.add(Token.Text(rest))
                    break
                }
                if (match.range.first > 0) out.add(Token.Text(rest.substring(0, match.range.first)))
                val targetUrl = match.groupValues[2]
                if (LINK_TARGET_PREFIX.containsMatchIn(targetUrl)) {
                    out.add(Token.Styled(match.groupValues[1], StyleKind.LINK))
                    linkTargets.add(targetUrl)
                } else {
                    // A rejected link stays as Text, so the later passes can still style parts of
                    // its raw text.
                    out.add(Token.Text(match.value))
                }
                rest = rest.substring(match.range.last + 1)
            }
        }
        return out
    }

    private fun splitByDelim(input: List<Token>, delim: String, kind: StyleKind): List<Token> {
        val out = mutableListOf<Token>()
        for (tok in input) {
            if (tok !is Token.Text) { out.add(tok); continue }
            var rest = tok.text
            while (rest.isNotEmpty()) {
                val open = rest.indexOf(delim)
                if (open == -1) { out.add(Token.Text(rest)); break }
                // The search for the closing delimiter starts after the opening one, so "**" is
                // never matched against its own characters.
                val close = rest.indexOf(delim, open + delim.length)
                if (close == -1) { out.add(Token.Text(rest)); break }
                val inner = rest.substring(open + delim.length, close)
                // delimitadores huérfanos: si el inner está vacío o empieza/acaba con espacio,
                // no consideramos un par de formato (p.ej. `a ** b ** c` no es bold).
                if (inner.isEmpty() || inner.startsWith(" ") || inner.endsWith(" ")) {
                    // The opening delimiter is kept as literal text and the scan resumes just
                    // after it, so its partner can still pair later. For example, "a ** b **c**"
                    // gives the text "a ** b " followed by bold "c".
                    out.add(Token.Text(rest.substring(0, open + delim.length)))
                    rest = rest.substring(open + delim.length)
                    continue
                }
                if (open > 0) out.add(Token.Text(rest.substring(0, open)))
                out.add(Token.Styled(inner, kind))
                rest = rest.substring(close + delim.length)
            }
        }
        return out
    }

    private val LIST_PREFIX = Regex("""^([-*]|\d{1,2}[.)])\s+""")
}
