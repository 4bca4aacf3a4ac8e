/*
 * Turns an incoming Smack message into an AttachmentEnvelope with sender and recipient JIDs, body,
 * delay stamp, forwarded flag and attachment metadata. JID conversion errors are caught here, so
 * callers get null or an empty string instead of an exception.
 */
package cu.android.chatapp.data.remote.xmpp

import cu.android.chatapp.data.remote.xmpp.extension.ForwardedMark
import org.jivesoftware.smack.packet.Message
import org.jivesoftware.smackx.delay.DelayInformationManager
import org.jxmpp.jid.impl.JidCreate
import org.jxmpp.jid.parts.Resourcepart

/**
 * Strips the resource from a JID string, so "alice@host/phone" becomes "alice@host". Any parse
 * exception yields null.
 */
internal fun localBareJidOrNull(localUserJid: String): String? =
    try { JidCreate.bareFrom(localUserJid).toString() } catch (_: Exception) { null }

/** Attachment envelope prepared from a stanza. */
internal data class AttachmentEnvelope(
    val stanzaId: String?,
    val fromBareJid: String?,
    val fromFullJid: String?,
    val fromResource: String?,
    val toBareJid: String,
    val body: String?,
    val delayedTimestamp: Long?,
    val isForwarded: Boolean = false,
    val metadata: AttachmentMetadata
)

/** Builds an envelope from this stanza, or null when the sender's bare JID is unavailable. */
internal fun Message.toAttachmentEnvelope(localUserJid: String): AttachmentEnvelope? {
    /**
     * The sender's bare JID is required. If from is absent or fails conversion, the whole build
     * returns null.
     */
    val fromBare = try { from?.asBareJid()?.toString() } catch (_: Exception) { null } ?: return null
    val fromFull = from?.toString() ?: fromBare
    val res: Resourcepart? = from?.resourceOrNull
    /**
     * A missing or unconvertible recipient becomes "" because toBareJid is non-nullable.
     */
    val toBare = try { to?.asBareJid()?.toString() } catch (_: Exception) { null } ?: ""
    /**
     * Date.time gives the delay stamp as epoch milliseconds. It is null when the stanza has no
     * delay information.
     */
    val delayTs = DelayInformationManager.getDelayInformation(this)?.stamp?.time
    val forwarded = ForwardedMark.isForwarded(this)

    return AttachmentEnvelope(
        stanzaId = stanzaId,
        fromBareJid = fromBare,
        fromFullJid = fromFull,
        fromResource = res?.toString(),
        toBareJid = toBare,
        body = body,
        delayedTimestamp = delayTs,
        isForwarded = forwarded,
        metadata = AttachmentXmpp.parse(this)
    )
}
