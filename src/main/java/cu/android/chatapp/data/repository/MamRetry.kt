/*
 * Bundles an XMPP message with its stored id and an optional chat id.
 */
package cu.android.chatapp.data.repository

import org.jivesoftware.smack.packet.Message as XmppMessage

data class MamRetry(
    val message: XmppMessage,
    val persistedId: String,
    val chatId: String?
)
