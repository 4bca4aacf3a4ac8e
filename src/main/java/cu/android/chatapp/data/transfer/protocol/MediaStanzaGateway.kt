/*
 * Sends media-related XMPP stanzas and answers connection queries, so transfer code does not
 * depend on the concrete XMPP managers. The Boolean results report whether a send succeeded.
 */
package cu.android.chatapp.data.transfer.protocol

import cu.android.chatapp.domain.model.AttachmentDraft

import org.jivesoftware.smack.packet.Stanza

interface MediaStanzaGateway {
    suspend fun sendStanza(stanza: Stanza): Boolean
    suspend fun sendStanzaToMuc(roomJid: String, stanza: Stanza): Boolean
    fun getUserJid(): String?
    fun isConnected(): Boolean
    suspend fun sendAttachment(
        chatId: String,
        stanzaId: String,
        url: String,
        isGroup: Boolean,
        draft: AttachmentDraft,
        isForwarded: Boolean = false
    ): Boolean
}
