/*
 * Actions for creating a group, carrying the group name and a nickname.
 */
package cu.android.chatapp.ui.screens.group.create

sealed interface CreateGroupAction {
    data class CreateGroup(
        val name: String,
        val nickname: String,
    ) : CreateGroupAction
}
