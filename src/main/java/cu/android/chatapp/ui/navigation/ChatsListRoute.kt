/*
 * Serializable chats-list destination that also supplies its bottom-bar tab label string resource
 * and chat icon.
 */
package cu.android.chatapp.ui.navigation

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.Chat
import cu.android.chatapp.R
import kotlinx.serialization.Serializable

@Serializable object ChatsListRoute : BottomNavRoute {
    override val labelRes = R.string.tab_chats
    /**
     * The auto-mirrored icon flips in right-to-left layouts.
     */
    override val icon = Icons.AutoMirrored.Rounded.Chat
}
