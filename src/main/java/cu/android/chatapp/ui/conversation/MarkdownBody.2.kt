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
