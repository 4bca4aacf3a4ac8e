/*
 * Adapts a nullable group chat flow into a flow of room info by passing each emission through
 * RoomInfoCollector.
 */
package cu.android.chatapp.ui.screens.group.chat

import cu.android.chatapp.domain.model.GroupChat

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow adapter for room info.
 */
internal class RoomInfoFlow(
    private val source: Flow<GroupChat?>,
    private val viewModel: GroupChatViewModel
) : Flow<GroupChatViewModel.GroupRoomInfo> {
    override suspend fun collect(collector: FlowCollector<GroupChatViewModel.GroupRoomInfo>) {
        // Each call starts a new collection of the source, with the same view model.
        source.collect(RoomInfoCollector(collector, viewModel))
    }
}
