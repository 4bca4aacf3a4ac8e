package cu.android.chatapp.data.transfer.schedule

import cu.android.chatapp.data.local.dao.TransferDao
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Rescopes transfer priorities to the foreground chat via [TransferDao.transferCriticalScope]
 * whenever the open conversation changes or is left.
 */
@Singleton
class ForegroundPriorityService @Inject constructor(
    private val transferDao: TransferDao,
    private val appScope: CoroutineScope,
) {

    /**
     * Call when the open conversation becomes [newChatId] (or `null` when the user is not in any chat).
     * No-op if the conversation did not actually change.
     */
    fun onChatSwitch(previousChatId: String?, newChatId: String?) {
        if (previousChatId == newChatId) return // e.g. recomposition re-emitting the same open chat.
        if (previousChatId == null && newChatId == null) return // never in a chat, staying out of one.

        // Fire-and-forget on the app scope: the DAO update outlives the caller and is not awaited.
        appScope.launch {
            // Null ids become empty strings, meaning no chat on that side of the switch.
            transferDao.transferCriticalScope(previousChatId.orEmpty(), newChatId.orEmpty())
        }
    }

    /** Call when the user leaves the chat [chatId] without opening another one. */
    fun onExit(chatId: String?) {
        // Leaving no chat changes nothing.
        if (chatId == null) return
        appScope.launch {
            // An empty new chat id: there is no conversation to promote.
            transferDao.transferCriticalScope(chatId, "")
        }
    }
}
