/*
 * Adapts GlobalSearchViewModel.onRecentRemoved into a (String) -> Unit function that passes the
 * removed recent entry on unchanged.
 */
package cu.android.chatapp.ui.components

import cu.android.chatapp.ui.search.GlobalSearchViewModel

internal class RecentRemoveHandler(
    viewModel: GlobalSearchViewModel
) : Function1<String, Unit> {
    private val viewModel: GlobalSearchViewModel = viewModel

    override fun invoke(it: String) {
        viewModel.onRecentRemoved(it)
    }
}
