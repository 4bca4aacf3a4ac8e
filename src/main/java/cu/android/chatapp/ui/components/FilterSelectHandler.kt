/*
 * Adapts GlobalSearchViewModel.onFilterSelected into a (GlobalSearchFilter) -> Unit function.
 */
package cu.android.chatapp.ui.components

import cu.android.chatapp.domain.model.GlobalSearchFilter
import cu.android.chatapp.ui.search.GlobalSearchViewModel

internal class FilterSelectHandler(
    viewModel: GlobalSearchViewModel
) : Function1<GlobalSearchFilter, Unit> {
    private val viewModel: GlobalSearchViewModel = viewModel

    override fun invoke(filter: GlobalSearchFilter) {
        // The chosen filter is passed to the view model unchanged.
        viewModel.onFilterSelected(filter)
    }
}
