package cu.android.chatapp.ui.components

import androidx.compose.runtime.MutableState

import com.mohamedrejeb.richeditor.model.RichTextState
import com.mohamedrejeb.richeditor.parser.markdown.normalizeMarkdown

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector que convierte el estado rich de RichEditor a markdown.
 *
 * La conversión a markdown se memoiza por texto y estilos via [plainToMarkdownCache],
 * y [onTextChange] solo se invoca cuando el markdown difiere del último enviado.
 */
internal class DraftFlowCollector(
    private val state: RichTextState,
    private val plainToMarkdownCache: MutableState<Pair<String, String>?>,
    private val lastPushedMarkdown: MutableState<String>,
    private val onTextChange: (String) -> Unit,
) : FlowCollector<String> {
    /**
     * Markdown is rebuilt from the editor's state only when the text or its styles differ from the
     * cached key. The callback fires only when the result differs from the last pushed value.
     */
    override suspend fun emit(value: String) {
        val plain = state.annotatedString.text
        val cacheKey = state.annotatedString.let { "$plain\u0000${it.spanStyles}\u0000${it.paragraphStyles}" }
        // Reuse the cached markdown if text and styles haven't changed since last time.
        // Cache es Pair<texto+estilos, markdown>.
        val markdown =
            plainToMarkdownCache.value?.takeIf { (cachedPlain, _) -> cachedPlain == cacheKey }?.second
                ?: run {
                    val md = state.toMarkdown().normalizeMarkdown()
                    // Cachea el texto+estilos->markdown para la siguiente emisión del flow.
                    plainToMarkdownCache.value = cacheKey to md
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
