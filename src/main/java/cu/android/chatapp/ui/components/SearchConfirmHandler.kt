/*
 * Adapts GlobalSearchViewModel.onSearchConfirmed into a no-argument function that calls it once on
 * each invocation.
 */
package cu.android.chatapp.ui.components

import cu.android.chatapp.ui.search.GlobalSearchViewModel

internal class SearchConfirmHandler(
    viewModel: GlobalSearchViewModel
) : Function0<Unit> {
    private val viewModel: GlobalSearchViewModel = viewModel

    override fun invoke() {
        viewModel.onSearchConfirmed()
    }
}
