/*
 * Stores each non-blank nickname from a flow as the view model's default nickname.
 */
package cu.android.chatapp.ui.screens.group.chat

import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow collector for default nickname.
 */
internal class DefaultNicknameCollector(
    private val viewModel: GroupChatViewModel,
) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        // Null or blank values return early and keep the previous nickname.
        val nickname = value?.takeIf { it.isNotBlank() } ?: return
        viewModel._defaultNickname.value = nickname
    }
}
