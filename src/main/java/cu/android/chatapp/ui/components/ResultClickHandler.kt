/*
 * Wraps GlobalSearchViewModel as a function object, so a MessageHit click can be passed wherever a
 * plain callback is expected.
 */
package cu.android.chatapp.ui.components

import cu.android.chatapp.domain.model.MessageHit
import cu.android.chatapp.ui.search.GlobalSearchViewModel

class ResultClickHandler(
    private val viewModel: GlobalSearchViewModel
) : (MessageHit) -> Unit {
    override operator fun invoke(hit: MessageHit) {
        viewModel.onResultClick(hit)
    }
}
