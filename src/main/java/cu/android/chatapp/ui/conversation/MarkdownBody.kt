package cu.android.chatapp.ui.conversation

import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp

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

@Composable
fun MarkdownBodyText(
    s: String,
    color: Color,
    style: TextStyle,
    onLinkClick: ((String) -> Unit)?,
) {
    val parsed = remember(s) { MarkdownBody.parse(s) }
    // Plain links found in the text come first, then markdown links; a markdown link span with no
    // matching target is dropped rather than given a wrong URL.
    val extraLinks = remember(parsed) {
        extractLinks(parsed.text) +
            parsed.spans
                .asSequence()
                .filter { it.kind == MarkdownBody.StyleKind.LINK }
                // The n-th link span takes the n-th link target.
                .mapIndexedNotNull { index, styleSpan ->
                    parsed.linkTargets.getOrNull(index)?.let { url ->
                        LinkSpan(start = styleSpan.start, end = styleSpan.end, url = url)
                    }
                }
                .toList()
    }
    val annotated = remember(parsed, extraLinks, color) {
        buildMarkdownAnnotated(parsed, extraLinks, color)
    }
    // Quote bars are drawn behind the text using the last text layout.
    var layout by remember { mutableStateOf<TextLayoutResult?>(null) }
    // The lambda reads the layout state during drawing, so a new layout redraws the bars without
    // rebuilding this modifier.
    val quoteModifier = remember(parsed, color) {
        Modifier.drawBehind {
            val l0 = layout
            if (l0 != null) {
                drawQuoteBars(l0, parsed.text.length, parsed.quotes, color)
            }
        }
    }
    val chatStyle = rememberChatTextStyle(style, color)

    // The clickable variant is used only when there is both a handler and at least one link to
    // hit.
    if (onLinkClick != null && extraLinks.isNotEmpty()) {
        // Kept without keys: the lambda only writes the shared layout state, so one instance
        // serves every recomposition.
        val onTextLayout = remember { { res: TextLayoutResult -> layout = res } }
        val onTap = remember(extraLinks, onLinkClick) {
            { offset: Int ->
                extraLinks.firstOrNull { offset in it.start until it.end }
                    ?.let { onLinkClick(it.url) }
                // Makes the lambda return Unit instead of the Unit? produced by ?.let.
                Unit
            }
        }
        ClickableText(
            text = annotated,
            modifier = quoteModifier,
            style = chatStyle,
            onTextLayout = onTextLayout,
            onClick = onTap,
        )
    } else {
        val onTextLayout = remember { { res: TextLayoutResult -> layout = res } }
        @Suppress("DEPRECATION")
        Text(
            text = annotated,
            modifier = quoteModifier,
            style = chatStyle,
            onTextLayout = onTextLayout,
        )
    }
}

/** Approximate perceived luminance of the color. */
private fun Color.luminanceApprox(): Float =
    red * 0.2126f + green * 0.7152f + blue * 0.0722f

/**
 * Code background: the given color at low alpha, a bit stronger for light colors.
 */
fun adaptCodeBackground(color: Color): Color =
    color.copy(alpha = if (color.luminanceApprox() >= 0.5f) 0.22f else 0.12f)

fun buildMarkdownAnnotated(
    parsed: MarkdownBody.MarkdownBodyData,
    links: List<LinkSpan>,
    color: Color,
): AnnotatedString {
    // The builder text is exactly parsed.text, so the span offsets index into it unchanged.
    val builder = AnnotatedString.Builder()
    builder.append(parsed.text)
    val codeBackground = adaptCodeBackground(color)
    for (span in parsed.spans) {
        when ((span).kind) {
            MarkdownBody.StyleKind.BOLD ->
                builder.addStyle(SpanStyle(fontWeight = FontWeight.Bold), span.start, span.end)
            MarkdownBody.StyleKind.ITALIC ->
                builder.addStyle(SpanStyle(fontStyle = FontStyle.Italic), span.start, span.end)
            MarkdownBody.StyleKind.STRIKETHROUGH ->
                builder.addStyle(
                    SpanStyle(textDecoration = TextDecoration.LineThrough),
                    span.start,
                    span.end,
                )
            MarkdownBody.StyleKind.CODE ->
                builder.addStyle(
                    SpanStyle(
                        fontFamily = FontFamily.Monospace,
                        background = codeBackground,
                    ),
                    span.start,
                    span.end,
                )
            MarkdownBody.StyleKind.LINK -> {
                /* markdown links are styled together with the other links below */
            }
        }
    }
    // Links share the text color and differ only by underline.
    for (span in links) {
        builder.addStyle(
            SpanStyle(color = color, textDecoration = TextDecoration.Underline),
            span.start,
            span.end,
        )
    }
    return builder.toAnnotatedString()
}

/** One quote block = one thin vertical stripe at the left edge of the block. */
private fun DrawScope.drawQuoteBars(
    layout: TextLayoutResult,
    textLength: Int,
    quotes: List<MarkdownBody.QuoteSpan>,
    color: Color,
) {
    // Empty text has no offset to ask the layout about.
    if (
        textLength == 0
    ) return
    val barWidthPx = 2.5.dp.toPx()
    val gapPx = 5.dp.toPx()
    for (q in quotes) {
        val startOff = q.start
        // A quote starting past the end of the text has no line and is skipped.
        if (startOff >= textLength) continue
        // An end at or past the text length is pulled back to the last character, e.g. length 10
        // with end 10 gives 9.
        val endOff = q.end.coerceIn(startOff, textLength - 1)
        val topLine = layout.getLineForOffset(startOff)
        val bottomLine = layout.getLineForOffset(endOff)
        // The bar sits 7.5dp left of the first line: a 5dp gap plus its 2.5dp width.
        val left = layout.getLineLeft(topLine) - gapPx - barWidthPx
        val top = layout.getLineTop(topLine).toFloat()
        // Covers the first line's top through the last line's bottom.
        val height = layout.getLineBottom(bottomLine) - layout.getLineTop(topLine).toFloat()
        drawRoundRect(
            color = color.copy(alpha = 0.45f),
            topLeft = Offset(left, top),
            size = Size(barWidthPx, height),
            cornerRadius = CornerRadius(barWidthPx / 2f),
        )
    }
}
