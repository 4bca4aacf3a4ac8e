/*
 * Stores each decrypted one-to-one OMEMO message through the repository as incoming and encrypted,
 * then swaps the chat's last-message placeholder for the decrypted text and records the stanza id
 * in the repository's decrypted-id set.
 */
package cu.android.chatapp.data.repository

import android.util.Log
import cu.android.chatapp.data.remote.xmpp.XmppConnectionManager
import kotlinx.coroutines.flow.FlowCollector

internal class DecryptedOmemoCollector(private val repository: ChatRepositoryImpl) :
    FlowCollector<XmppConnectionManager.DecryptedOmemoMessage> {
    override suspend fun emit(value: XmppConnectionManager.DecryptedOmemoMessage) {
        try {
            // El mensaje descifrado se procesa como entrante y cifrado.
            repository.handleIncomingMessage(
                message = value.stanza,
                isFromSync = false,
                bodyOverride = value.body,
                isEncrypted = true,
            )
            // Reemplaza el placeholder del último mensaje del chat por el texto descifrado.
            value.stanza.from?.asBareJid()?.toString()?.let {
                repository.chatDao.updateLastMessageTextIfPlaceholder(
                    it,
                    value.body,
                    "No se pudo descifrar este mensaje cifrado",
                )
            }
            // The "chat:" prefix keeps these ids apart from group "muc:" ids; a message without a
            // stanza id is not recorded.
            value.stanza.stanzaId?.let { repository.decryptedOmemoIds.add("chat:$it") }
        } catch (e: Exception) {
            // Any failure is logged and caught here, so the flow keeps being collected.
            Log.e("ChatRepositoryImpl", "Error handling decrypted OMEMO message", e)
        }
    }
}
