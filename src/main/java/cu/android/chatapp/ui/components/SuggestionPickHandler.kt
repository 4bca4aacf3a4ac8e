/*
 * Adapts GlobalSearchViewModel.onSuggestionPicked into a (String) -> Unit function that passes the
 * picked suggestion on unchanged.
 */
package cu.android.chatapp.ui.components

import cu.android.chatapp.ui.search.GlobalSearchViewModel

internal class SuggestionPickHandler(
    viewModel: GlobalSearchViewModel
) : Function1<String, Unit> {
    private val viewModel: GlobalSearchViewModel = viewModel

    override fun invoke(it: String) {
        viewModel.onSuggestionPicked(it)
    }
}
