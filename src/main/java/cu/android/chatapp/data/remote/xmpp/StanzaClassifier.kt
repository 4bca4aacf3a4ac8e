package cu.android.chatapp.data.remote.xmpp

import java.util.Locale
import java.util.concurrent.ConcurrentHashMap

import javax.inject.Inject
import javax.inject.Singleton

import org.jivesoftware.smack.packet.Message
import org.jivesoftware.smackx.carbons.packet.CarbonExtension
import org.jivesoftware.smackx.muc.packet.GroupChatInvitation
import org.jivesoftware.smackx.muc.packet.MUCUser

/**
 * Classifies incoming [Message] stanzas into a [StanzaKind], checked in a fixed
 * priority order, and answers whether a domain or JID belongs to a MUC service.
 */
@Singleton
class StanzaClassifier @Inject constructor() {

    enum class StanzaKind {
        GROUP_CHAT,
        PRIVATE_CHAT,
        MUC_EVENT,
        CARBON_GROUP,
        CARBON_CHAT,
        INVITATION,
        RECEIPT,
        MARKER,
        SUBJECT_ONLY,
        ERROR,
        IGNORE
    }

    /** MUC service domains learned at runtime, stored lowercased without resource. */
    private val mucServiceDomains: MutableSet<String> = ConcurrentHashMap.newKeySet()

    /**
     * && binds tighter than ||, so the last term means a subject with no body, for any message
     * type.
     */
    private fun isGroupChatStanza(message: Message): Boolean =
        message.type == Message.Type.groupchat ||
            message.getExtension(MUCUser::class.java) != null ||
            message.getExtension(GroupChatInvitation::class.java) != null ||
            message.subject != null && message.body == null

    fun cacheMucServiceDomains(domains: Collection<String>) {
        // Entries are normalized the same way isMucDomain normalizes input, so lookups match.
        // Domains are only ever added, and duplicates collapse in the set.
        mucServiceDomains += domains.map { it.substringBefore("/").lowercase() }
    }

    /**
     * Checks run in priority order and the first match wins. For example, a groupchat message with
     * a MUCUser extension and a body is MUC_EVENT, not GROUP_CHAT.
     */
    fun classify(message: Message): StanzaKind {
        // Carbon copies (XEP-0280) are classified by the forwarded message.
        val carbon = CarbonExtension.from(message)
        if (carbon != null) {
            // A carbon whose forwarded stanza is not a Message is ignored rather than classified
            // by its wrapper.
            val forwarded = carbon.forwarded.forwardedStanza as? Message
                ?: return StanzaKind.IGNORE
            return if (isGroupChatStanza(forwarded)) StanzaKind.CARBON_GROUP else StanzaKind.CARBON_CHAT
        }
        if (message.type == Message.Type.error) return StanzaKind.ERROR
        if (message.type == Message.Type.headline) return StanzaKind.IGNORE
        if (message.hasExtension("received", "urn:xmpp:receipts")) return StanzaKind.RECEIPT
        // A displayed marker that also has a body is not MARKER and falls through to the chat
        // checks.
        if (message.extensions.any { it.elementName == "displayed" && it.namespace == "urn:xmpp:chat-markers:0" } &&
            message.body == null) return StanzaKind.MARKER
        if (message.getExtension(GroupChatInvitation::class.java) != null) return StanzaKind.INVITATION
        if (message.getExtension(MUCUser::class.java) != null) return StanzaKind.MUC_EVENT
        // Unlike isGroupChatStanza, a subject-only message counts here only when its type is
        // groupchat.
        if (message.subject != null && message.body == null && message.type == Message.Type.groupchat)
            return StanzaKind.SUBJECT_ONLY
        if (message.type == Message.Type.groupchat && message.body != null) return StanzaKind.GROUP_CHAT
        if (message.body != null) return StanzaKind.PRIVATE_CHAT
        return StanzaKind.IGNORE
    }

    /**
     * True for a cached MUC service domain, the bare `conference` domain, or any
     * domain with a `conference` label.
     */
    fun isMucDomain(domain: String?): Boolean {
        // Null or blank input is never a MUC domain.
        if (domain.isNullOrBlank()) return false
        val normalized = domain.lowercase()
        // Matches whole labels only: conference.host matches, but myconference.host does not.
        return normalized in mucServiceDomains || normalized == "conference" ||
                normalized.split('.').any { it == "conference" }
    }

    /** Full MUC JID check (`room@domain[/nick]`). */
    fun isMucJid(jid: String?): Boolean =
        if (jid.isNullOrBlank()) false else isMucDomain(jid.substringBefore("/").let { if ('@' in it) it.substringAfter('@') else it })

}
