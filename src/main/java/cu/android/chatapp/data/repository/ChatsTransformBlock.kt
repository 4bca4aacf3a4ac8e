/*
 * Private extension that feeds a flow of preview-row lists into the receiving collector through
 * ChatsCollector, suspending until the upstream flow completes.
 */
package cu.android.chatapp.data.repository

import cu.android.chatapp.data.local.dao.ChatPreviewRow
import cu.android.chatapp.domain.model.Chat
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<List<Chat>>.collectChats(
    flow: Flow<List<ChatPreviewRow>>,
    repository: ChatRepositoryImpl,
) = flow.collect(ChatsCollector(this, repository))
