/*
 * Maps each group chat emission, null included, to room info and forwards it downstream.
 */
package cu.android.chatapp.ui.screens.group.chat

import cu.android.chatapp.domain.model.GroupChat

import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow collector for room info.
 */
internal class RoomInfoCollector(
    private val collector: FlowCollector<GroupChatViewModel.GroupRoomInfo>,
    private val viewModel: GroupChatViewModel
) : FlowCollector<GroupChat?> {
    override suspend fun emit(value: GroupChat?) {
        // The with(viewModel) block brings the view model's toRoomInfo extension into scope.
        collector.emit(with(viewModel) { value.toRoomInfo() })
    }
}
