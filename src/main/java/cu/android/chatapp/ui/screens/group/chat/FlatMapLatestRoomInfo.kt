package cu.android.chatapp.ui.screens.group.chat

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/**
 * Emits the room info of the group with the given chat id into [collector].
 */
internal suspend fun GroupChatViewModel.mapChatIdToRoomInfo(
    collector: FlowCollector<GroupChatViewModel.GroupRoomInfo>,
    chatId: String
) {
    // Suspends as long as the group flow keeps emitting. Only its completion or cancelling the
    // caller ends it.
    collector.emitAll(RoomInfoFlow(groupChatRepository.getGroup(chatId), this))
}
