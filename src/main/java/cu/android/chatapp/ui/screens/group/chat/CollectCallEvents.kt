/*
 * Feeds every call event from the manager into CallEventsCollector for this view model.
 */
package cu.android.chatapp.ui.screens.group.chat

import cu.android.chatapp.data.remote.CallManager

internal suspend fun GroupChatViewModel.collectCallEvents(manager: CallManager) {
    manager.callEvents.collect(CallEventsCollector(this))
}
