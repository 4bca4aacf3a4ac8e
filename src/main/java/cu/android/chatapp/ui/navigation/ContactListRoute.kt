/*
 * Serializable contacts-list destination that supplies its bottom-bar tab label resource and a
 * Lucide users icon, unlike the chats tab's Material icon.
 */
package cu.android.chatapp.ui.navigation

import com.composables.icons.lucide.Lucide
import com.composables.icons.lucide.Users
import cu.android.chatapp.R
import kotlinx.serialization.Serializable

@Serializable object ContactListRoute : BottomNavRoute {
    override val labelRes = R.string.tab_contacts
    override val icon = Lucide.Users
}
