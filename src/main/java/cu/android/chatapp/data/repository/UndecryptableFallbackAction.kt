/*
 * Holds one group message and, when invoked, runs the repository's usual group message handling on
 * it.
 */
package cu.android.chatapp.data.repository

import cu.android.chatapp.data.remote.xmpp.XmppMucListener

internal class UndecryptableFallbackAction(
    private val repository: ChatRepositoryImpl,
    private val data: XmppMucListener.GroupMessageData,
) {
    suspend operator fun invoke() {
        repository.handleGroupMessage(data)
    }
}
