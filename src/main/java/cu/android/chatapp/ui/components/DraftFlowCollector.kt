package cu.android.chatapp.ui.components

import androidx.compose.runtime.MutableState

import com.mohamedrejeb.richeditor.model.HeadingStyle
import com.mohamedrejeb.richeditor.model.RichTextState
import com.mohamedrejeb.richeditor.paragraph.type.OrderedList
import com.mohamedrejeb.richeditor.paragraph.type.UnorderedList
import com.mohamedrejeb.richeditor.parser.markdown.RichTextStateMarkdownParser
import com.mohamedrejeb.richeditor.parser.markdown.normalizeMarkdown

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector que convierte el estado rich de RichEditor a markdown.
 *
 * La conversión plain→markdown se memoiza por texto plano via [plainToMarkdownCache],
 * y [onTextChange] solo se invoca cuando el markdown difiere del último enviado.
 */
internal class DraftFlowCollector(
    private val state: RichTextState,
    private val plainToMarkdownCache: MutableState<Pair<String, String>?>,
    private val lastPushedMarkdown: MutableState<String>,
    private val onTextChange: (String) -> Unit,
) : FlowCollector<String> {
    /**
     * Markdown is rebuilt from the editor's paragraphs only when the plain text differs from the
     * cached key. The callback fires only when the result differs from the last pushed value.
     */
    override suspend fun emit(value: String) {
        val plain = state.textFieldValue.text
        // Reuse the cached markdown if plain text hasn't changed since last time.
        // Cache es Pair<plain, markdown>.
        val markdown =
            plainToMarkdownCache.value?.takeIf { (cachedPlain, _) -> cachedPlain == plain }?.second
                ?: run {
                    val md = buildString {
                        // Tracks whether the previous paragraph was empty. In a run of three empty
                        // paragraphs, the second and third each get "<br>".
                        var previousEmpty = false
                        // A list prefix is two spaces per level above 1. Indent 3, number 2 gives
                        // "    2. ".
                        state.paragraphs.forEachIndexed { index, paragraph ->
                            // Handle list prefix ordering and indentation together
                            when (val type = paragraph.type) {
                                is OrderedList -> append("  ".repeat(type.indent - 1) + "${type.number}. ")
                                is UnorderedList -> append("  ".repeat(type.indent - 1) + "- ")
                            }

                            // The heading prefix goes after any list prefix, and spans are told
                            // they sit in a heading.
                            val isHeading = paragraph.headingStyle != HeadingStyle.Normal
                            if (isHeading) append(paragraph.headingStyle.markdownPrefix())

                            paragraph.spans.forEach { span ->
                                append(RichTextStateMarkdownParser.spanToMarkdown(span, isHeading))
                            }

                            val isEmpty = paragraph.isEmpty()
                            // Un párrafo vacío tras otro vacío se escribe como <br>.
                            if (previousEmpty && isEmpty) append("<br>")

                            // A newline goes only between paragraphs, so the output has no
                            // trailing newline.
                            if (index < state.paragraphs.size - 1) {
                                val nextParagraph = state.paragraphs[index + 1]
                                append('\n')
                                // A blank line is added only for a non-empty, non-list paragraph
                                // followed by a list item, e.g. "Intro\n\n- a".
                                if (!isEmpty && paragraph.type !is OrderedList && paragraph.type !is UnorderedList) {
                                    // Separa con una línea en blanco un párrafo no vacío
                                    // de la lista que le sigue.
                                    if (
                                        nextParagraph.type is OrderedList ||
                                        nextParagraph.type is UnorderedList
                                    ) {
                                        append('\n')
                                    }
                                }
                            }
                            previousEmpty = isEmpty
                        }
                    }.normalizeMarkdown()
                    // Cachea el plain->markdown para la siguiente emisión del flow.
                    plainToMarkdownCache.value = plain to md
                    md
                }

        if (markdown != lastPushedMarkdown.value) {
            // This is updated before the callback runs, so a nested emission of the same markdown
            // is not pushed again.
            lastPushedMarkdown.value = markdown
            onTextChange(markdown)
        }
    }
}
