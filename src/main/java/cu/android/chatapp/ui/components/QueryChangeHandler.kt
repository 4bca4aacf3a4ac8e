/*
 * Adapts GlobalSearchViewModel.onQueryChange into a (String) -> Unit function that passes each
 * query string on unchanged.
 */
package cu.android.chatapp.ui.components

import cu.android.chatapp.ui.search.GlobalSearchViewModel

internal class QueryChangeHandler(
    viewModel: GlobalSearchViewModel
) : Function1<String, Unit> {
    private val viewModel: GlobalSearchViewModel = viewModel

    override fun invoke(query: String) {
        viewModel.onQueryChange(query)
    }
}
