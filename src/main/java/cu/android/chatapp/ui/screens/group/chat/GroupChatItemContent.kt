/*
 * Renders one row of a lazy list of users: the index picks a user from the held list, and a
 * full-width text button shows that user's display name. A click asks the view model to request
 * joining for that user's JID.
 */
package cu.android.chatapp.ui.screens.group.chat

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import cu.android.chatapp.domain.model.User

/** Zeigt einen Kandidaten als Button; ein Klick fordert den Beitritt fuer dessen JID an. */
class GroupChatItemContent(
    private val items: List<User>,
    private val viewModel: GroupChatViewModel,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The index must lie within the bounds of items, or this lookup throws.
        val item: User = items[index]
        TextButton(
            onClick = { viewModel.requestJoinTo(item.jid) },
            modifier = Modifier.fillMaxWidth()
        ) {
            Text(text = item.displayName, modifier = Modifier.fillMaxWidth())
        }
    }
}
