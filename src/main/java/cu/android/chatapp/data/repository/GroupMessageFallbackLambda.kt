/*
 * Records an undecryptable group message by passing the repository's group handler a copy whose
 * body is the failure placeholder and which is marked encrypted.
 */
package cu.android.chatapp.data.repository

import cu.android.chatapp.data.remote.xmpp.XmppMucListener

class GroupMessageFallbackLambda(
    private val repository: ChatRepositoryImpl,
    private val groupMessage: XmppMucListener.GroupMessageData,
) {
    suspend operator fun invoke() {
        val fallbackMsg =
            groupMessage.copy(
                body = "No se pudo descifrar este mensaje cifrado",
                isEncrypted = true,
            )
        repository.handleGroupMessage(fallbackMsg)
    }
}
