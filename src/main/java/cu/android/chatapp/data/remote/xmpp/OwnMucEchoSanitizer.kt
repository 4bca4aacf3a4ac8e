package cu.android.chatapp.data.remote.xmpp

import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import javax.inject.Singleton
import org.jivesoftware.smack.StanzaListener
import org.jivesoftware.smack.packet.Message
import org.jivesoftware.smack.packet.StandardExtensionElement
import org.jivesoftware.smack.packet.Stanza
import org.jivesoftware.smackx.carbons.packet.CarbonExtension
import org.jivesoftware.smackx.sid.element.StableAndUniqueIdElement

/**
 * Restores the plaintext of the sender's own OMEMO messages when they come back
 * as a MUC echo or inside a sent carbon copy.
 *
 * The plaintext is registered through [record] at send time. When an incoming
 * message correlates by its `stanzaId` or origin-id (XEP-0359), this listener:
 *  - Replaces the body ([org.jivesoftware.smack.packet.Message.setBody]) with the recorded plaintext.
 *  - Removes the OMEMO `<encrypted>` element from the stanza.
 */
@Singleton
class OwnMucEchoSanitizer @Inject constructor() : StanzaListener {

    data class PendingSend(
        val body: String,
        val sentAt: Long,
    )

    private val pending = ConcurrentHashMap<String, PendingSend>()

    /**
     * Extracts the **origin-id** (XEP-0359) of a message.
     *
     * Three fallbacks: the cast to [StableAndUniqueIdElement], the `id` attribute of a
     * [StandardExtensionElement], or scraping the `id=` from the element's XML.
     * Blank ids count as missing.
     */
    private fun originIdOf(message: Message): String? {
        return message.extensions
            .firstOrNull { it.elementName == ORIGIN_ID_ELEMENT && it.namespace == ORIGIN_ID_NAMESPACE }
            ?.let { element ->
                when (element) {
                    is StableAndUniqueIdElement -> element.id
                    is StandardExtensionElement -> element.getAttributeValue("id")
                    else -> ID_ATTRIBUTE_REGEX.find(element.toXML().toString())?.groupValues?.get(1)
                }
            }
            ?.takeIf { it.isNotBlank() }
    }

    private fun sanitize(message: Message) {
        // Correlate by stanza-id or origin-id; origin-id is checked first.
        val candidates = listOfNotNull(message.stanzaId, originIdOf(message)).reversed()
        // When both ids are present the origin-id is tried first. An id not found in pending means
        // the message is not our own send and is left untouched.
        val sentId = candidates.firstOrNull { pending.containsKey(it) } ?: return
        // The entry may have been removed between the lookup above and this read, so a missing
        // entry also ends the call.
        val record = pending[sentId] ?: return
        val hasEncrypted = message.extensions.any {
            it.elementName == ENCRYPTED_ELEMENT && it.namespace in OMEMO_NAMESPACES
        }
        // Without an OMEMO <encrypted> element the entry stays in pending until a later sweep
        // drops it.
        if (!hasEncrypted) return
        message.overrideExtension(Message.Body(null, record.body))
        // first() cannot throw here because hasEncrypted has just confirmed a match. Only that one
        // element is removed.
        message.extensions.first {
            it.elementName == ENCRYPTED_ELEMENT && it.namespace in OMEMO_NAMESPACES
        }.let { message.removeExtension(it.elementName, it.namespace) }
        // Each recorded send restores at most one echo, since its entry is removed here.
        pending.remove(sentId)
    }

    private fun sanitizeCarbonCopy(message: Message) {
        val carbonExt = CarbonExtension.from(message)
        if (carbonExt == null) {
            // Sin carbon: se sanea la stanza raíz directamente.
            sanitize(message)
            return
        }
        // Received carbons are left alone. Only copies of our own sent messages carry a recorded
        // plaintext.
        if (carbonExt.direction != CarbonExtension.Direction.sent) return
        // En una carbon enviada, la correlación se hace sobre el mensaje reenviado.
        val forwardedStanza = carbonExt.forwarded.forwardedStanza as? Message ?: return
        sanitize(forwardedStanza)
    }

    private fun sweep() {
        val cutoff = System.currentTimeMillis() - TTL_MS
        // Entries expire only when record runs, since this is the only place sweep is called.
        pending.entries.removeIf { it.value.sentAt < cutoff }
    }

    override fun processStanza(stanza: Stanza) {
        val message = stanza as? Message ?: return
        when (message.type) {
            Message.Type.groupchat -> sanitize(message)
            Message.Type.chat -> sanitizeCarbonCopy(message)
            else -> Unit // otros tipos de mensaje — sin tocar
        }
    }

    /**
     * Registra un envío para poder restaurar su body cuando llegue el eco.
     * Antes de registrar se descartan las entradas con más de [TTL_MS] para
     * no acumular si un eco nunca llega.
     */
    fun record(stanzaId: String, body: String) {
        sweep()
        pending[stanzaId] = PendingSend(body, System.currentTimeMillis())
    }

    companion object {
        // 5 min.
        private const val TTL_MS = 5L * 60L * 1000L

        private const val ENCRYPTED_ELEMENT = "encrypted"
        private val OMEMO_NAMESPACES: Set<String> = setOf(
            "eu.siacs.conversations.axolotl",
            "urn:xmpp:omemo:2",
        )
        private const val ORIGIN_ID_ELEMENT = "origin-id"
        private const val ORIGIN_ID_NAMESPACE = "urn:xmpp:sid:0"
        // Regex to scrape the origin-id from the XML in fallback cases.
        private val ID_ATTRIBUTE_REGEX = Regex("""\bid=['"]([^'"]+)['"]""")
    }
}
