package cu.android.chatapp.ui.components

import androidx.compose.runtime.MutableState

import com.mohamedrejeb.richeditor.model.RichTextState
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
     * Markdown is rebuilt from the editor's state only when the plain text differs from the
     * cached key. The callback fires only when the result differs from the last pushed value.
     */
    override suspend fun emit(value: String) {
        val plain = state.annotatedString.text
        // Reuse the cached markdown if plain text hasn't changed since last time.
        // Cache es Pair<plain, markdown>.
        val markdown =
            plainToMarkdownCache.value?.takeIf { (cachedPlain, _) -> cachedPlain == plain }?.second
                ?: run {
                    val md = state.toMarkdown().normalizeMarkdown()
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
