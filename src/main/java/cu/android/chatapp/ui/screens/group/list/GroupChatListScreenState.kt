/*
 * Holds the top bar menu's open flag as Compose state, and only openTopBarMenu and
 * dismissTopBarMenu change it, which recomposes whatever reads the flag.
 */
package cu.android.chatapp.ui.screens.group.list

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

class GroupChatListScreenState {
  var showTopBarMenu by mutableStateOf(false)
    private set

  fun openTopBarMenu() { this.showTopBarMenu = true }

  fun dismissTopBarMenu() { this.showTopBarMenu = false }
}
