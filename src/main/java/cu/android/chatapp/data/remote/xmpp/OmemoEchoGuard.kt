package cu.android.chatapp.data.remote.xmpp

import org.jivesoftware.smack.packet.XmlElement
import org.jivesoftware.smack.packet.Message
import org.jivesoftware.smackx.omemo.element.OmemoElement

/**
 * Pure checks applied to the `<encrypted/>` element of a groupchat message
 * before a decrypt pass is attempted: whether it carries a ciphertext payload
 * at all, and whether it was sent by this device.
 */
object OmemoEchoGuard {

    // Element name of the OMEMO `<encrypted/>` element.
    private const val ENCRYPTED = "encrypted"
    // Substring check that also catches a self-closing `<payload/>`.
    private const val PAYLOAD_TAG_OPEN = "<payload"
    /**
     * Both the legacy axolotl namespace and OMEMO 2 are recognised; an `<encrypted/>` in any other
     * namespace is treated as plaintext.
     */
    private val OMEMO_NAMESPACES = setOf(
        "eu.siacs.conversations.axolotl",
        "urn:xmpp:omemo:2"
    )

    /**
     * The `<encrypted/>` element carried by [message], or null when the stanza is
     * plaintext (no OMEMO element).
     */
    fun omemoElement(message: Message): XmlElement? =
        message.extensions.firstOrNull {
            // Only the first matching extension is used, even if the stanza carries several.
            it.elementName == ENCRYPTED && it.namespace in OMEMO_NAMESPACES
        }

    /**
     * True when the stanza has an OMEMO element that carries no `<payload/>` to
     * decrypt AND has no plaintext body — nothing for the client to display.
     */
    fun isProtocolArtifact(message: Message): Boolean {
        val el = omemoElement(message) ?: return false
        // A header-only OMEMO stanza that also has a body is still displayable; only one with an
        // empty or blank body is an artifact.
        return !carriesCiphertext(el) && message.body.isNullOrBlank()
    }

    /**
     * True iff the `<encrypted/>` element carries a `<payload/>` element — i.e. a
     * full body rather than a header-only stanza. A parsed [OmemoElement] is
     * checked structurally; other implementations fall back to an XML scan.
     */
    fun carriesCiphertext(encrypted: XmlElement): Boolean {
        if (encrypted is OmemoElement) return encrypted.payload != null
        // A serialization failure counts as no payload.
        val xml = runCatching { encrypted.toXML().toString() }.getOrDefault("")
        // This is a substring test, so any text starting with "<payload" in the XML counts,
        // including a longer tag name.
        return xml.contains(PAYLOAD_TAG_OPEN)
    }

    /** The `header sid` (sender's own deviceId) from [message], or null if absent. */
    fun headerSenderDeviceId(message: Message): Int? {
        // An element that is not a parsed OmemoElement yields null here, so isSelfEncryptedEcho is
        // false for it.
        val el = omemoElement(message) as? OmemoElement ?: return null
        val sid = el.header.sid
        // A zero or negative sid counts as absent, so it can never equal a valid own device id.
        return if (sid > 0) sid else null
    }

    /**
     * True when [message] is an OMEMO echo that **originated from this device**
     * (`header sid == ownDeviceId`). [ownDeviceId] null or not positive is
     * treated as "not self".
     */
    fun isSelfEncryptedEcho(message: Message, ownDeviceId: Int?): Boolean =
        ownDeviceId != null && ownDeviceId > 0 &&
            headerSenderDeviceId(message) == ownDeviceId
}
