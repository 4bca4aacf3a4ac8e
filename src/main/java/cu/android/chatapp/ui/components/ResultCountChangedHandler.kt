/*
 * Function object that passes each result count to GlobalSearchViewModel, usable wherever an (Int)
 * -> Unit callback is expected.
 */
package cu.android.chatapp.ui.components

import cu.android.chatapp.ui.search.GlobalSearchViewModel

class ResultCountChangedHandler(
    private val viewModel: GlobalSearchViewModel
) : (Int) -> Unit {
    override operator fun invoke(count: Int) {
        viewModel.onResultCountChanged(count)
    }
}
