/*
 * Handles decrypted OMEMO group messages like plain group messages: each is rebuilt as
 * GroupMessageData marked encrypted and sent to the repository's group handler, then the room's
 * last-message placeholder is replaced with the decrypted body and the stanza id is recorded in
 * the decrypted-id set.
 */
package cu.android.chatapp.data.repository

import android.util.Log
import cu.android.chatapp.data.remote.xmpp.XmppConnectionManager
import cu.android.chatapp.data.remote.xmpp.XmppMucListener
import kotlinx.coroutines.flow.FlowCollector
import org.jivesoftware.smackx.sid.element.OriginIdElement

internal class DecryptedOmemoMucCollector(private val repository: ChatRepositoryImpl) :
    FlowCollector<XmppConnectionManager.DecryptedOmemoMucMessage> {
    override suspend fun emit(value: XmppConnectionManager.DecryptedOmemoMucMessage) {
        try {
            // The origin id comes from the stanza and is null when it carries none.
            val groupMessage =
                XmppMucListener.GroupMessageData(
                    roomJid = value.roomJid,
                    senderNick = value.senderNick,
                    senderJid = value.senderJid,
                    body = value.body,
                    stanzaId = value.stanza.stanzaId,
                    delayTimestamp = value.delayTimestamp,
                    isEncrypted = true,
                    stanza = value.stanza,
                    originId = OriginIdElement.getOriginId(value.stanza)?.id,
                )
            repository.handleGroupMessage(groupMessage)
            repository.chatDao.updateLastMessageTextIfPlaceholder(
                value.roomJid,
                value.body,
                "No se pudo descifrar este mensaje cifrado",
            )
            // The "muc:" prefix keeps group ids apart from one-to-one "chat:" ids.
            value.stanza.stanzaId?.let { repository.decryptedOmemoIds.add("muc:$it") }
        } catch (e: Exception) {
            Log.e("ChatRepositoryImpl", "Error handling decrypted OMEMO group message", e)
        }
    }
}
