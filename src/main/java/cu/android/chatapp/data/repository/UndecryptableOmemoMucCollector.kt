package cu.android.chatapp.data.repository

import android.util.Log
import cu.android.chatapp.data.remote.xmpp.XmppMucListener
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector for undecryptable OMEMO MUC messages. Hands the fallback action to
 * [ChatRepositoryImpl.launchUndecryptableFallback], keyed by `muc:<stanzaId>`.
 */
internal class UndecryptableOmemoMucCollector(
    private val repository: ChatRepositoryImpl,
) : FlowCollector<XmppMucListener.GroupMessageData> {
    /**
     * Failures are logged and swallowed so one bad message does not end collection of later ones.
     */
    override suspend fun emit(data: XmppMucListener.GroupMessageData) {
        Log.w("OMEMO_DEBUG", "undecryptableOmemoMuc FIRED: stanzaId=${data.stanzaId} room=${data.roomJid}")
        try {
            // Without a stanza id there is no fallback key and no stored row to check, so the
            // message is dropped.
            val stanzaId = data.stanzaId ?: return
            // No fallback for our own messages or for ones already stored as outgoing.
            val existing = repository.messageDao.getMessageById(stanzaId)
            if (data.isMe || (existing != null && existing.isOutgoing)) return
            repository.launchUndecryptableFallback(
                "muc:$stanzaId",
            ) { UndecryptableFallbackAction(repository, data)() }
        } catch (e: Exception) {
            Log.e("ChatRepositoryImpl", "Error handling undecryptable OMEMO group message", e)
        }
    }
}
