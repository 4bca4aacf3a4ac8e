package cu.android.chatapp.data.remote.xmpp

import android.util.Log
import cu.android.chatapp.data.remote.xmpp.extension.MessageRetractionExtension
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import org.jivesoftware.smack.StanzaListener
import org.jivesoftware.smack.packet.XmlElement
import org.jivesoftware.smack.packet.Message
import org.jivesoftware.smack.packet.StandardExtensionElement
import org.jivesoftware.smack.packet.Stanza
import org.jivesoftware.smackx.carbons.packet.CarbonExtension
import org.jivesoftware.smackx.receipts.DeliveryReceipt

/**
 * StanzaListener que actúa como router central de mensajes XMPP entrantes.
 *
 * Responsabilidades:
 * - Enrutar mensajes entrantes hacia flows tipados
 * - Detectar y enrutar delivery receipts (XEP-0184)
 * - Detectar y enrutar message retractions
 */
@Singleton
class XmppMessageListener @Inject constructor(
    private val classifier: StanzaClassifier
) : StanzaListener {

    companion object {
        private const val TAG = "STANZA_RAW_IN"
    }

    /** CoroutineScope para emisión suspendida */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    // ─── Flows de salida ─────────────────────────────────────────────────────

    /** Mensajes privados (chat) y partidas reconstruidas de carbones */
    private val _incomingMessages = MutableSharedFlow<Message>(replay = 1)
    /**
     * With replay = 1, every new collector first receives the last event again, so collectors must
     * tolerate seeing one event twice.
     */
    val incomingMessages: SharedFlow<Message> = _incomingMessages.asSharedFlow()

    /** Mensajes que contienen adjuntos */
    private val _attachments = MutableSharedFlow<Message>(replay = 1)
    val attachments: SharedFlow<Message> = _attachments.asSharedFlow()

    /** Delivery receipts (XEP-0184): confirmaciones de entrega */
    private val _deliveryReceipts = MutableSharedFlow<DeliveryReceiptData>(replay = 1)
    val deliveryReceipts: SharedFlow<DeliveryReceiptData> = _deliveryReceipts.asSharedFlow()

    /** Displayed receipts (XEP-0333): reconoce cuando el usuario ve el mensaje */
    private val _displayedReceipts = MutableSharedFlow<DisplayedReceiptData>(replay = 1)
    val displayedReceipts: SharedFlow<DisplayedReceiptData> = _displayedReceipts.asSharedFlow()

    /**
     * Retracciones recibidas (MessageRetractionExtension o <apply-to/> de urn:xmpp:fasten:0)
     */
    private val _retractions = MutableSharedFlow<RetractionData>(replay = 1)
    val retractions: SharedFlow<RetractionData> = _retractions.asSharedFlow()

    /**
     * Mensajes con elemento <encrypted/> OMEMO que llegan a este listener sin descifrar.
     */
    private val _undecryptableOmemo = MutableSharedFlow<Message>(replay = 0)
    /**
     * With replay = 0, events emitted while no collector is active are lost.
     */
    val undecryptableOmemo: SharedFlow<Message> = _undecryptableOmemo.asSharedFlow()

    // ─── StanzaListener ──────────────────────────────────────────────────────

    override fun processStanza(stanza: Stanza) {
        if (stanza !is Message) return

        // The guard keeps toXML() from being built when debug logging is off.
        if (Log.isLoggable(TAG, Log.DEBUG)) {
            Log.d(
                TAG,
                "RAW IN: from=${stanza.from} to=${stanza.to} type=${stanza.type} " +
                    "body=${stanza.body} stableId=${stanza.stanzaId} omemoId=_ xml=${stanza.toXML()}"
            )
        }

        // XEP-0280: Extraer el stanza interno de carbons si aplica
        val carbon = CarbonExtension.from(stanza)?.takeIf { isFromOwnAccount(stanza) }
        // Carbons are unwrapped only when they pass isFromOwnAccount; otherwise actualStanza stays
        // the outer stanza and the carbon is treated like any other message.
        val actualStanza = carbon?.forwarded?.forwardedStanza ?: stanza

        // ── 1. Detectar retracción — prioridad máxima ──
        val retractionExt = actualStanza.getExtension(MessageRetractionExtension::class.java)
            ?: actualStanza.getExtensionElement("apply-to", "urn:xmpp:fasten:0") as? MessageRetractionExtension

        // Retractions are checked before OMEMO and classification. Once a non-blank targetId is
        // found the stanza never reaches the message flows, even when no event is emitted because
        // the sender JID is missing.
        if (retractionExt != null && retractionExt.targetId.isNotBlank()) {
            val originalIdToDelete = retractionExt.targetId
            val fromJid = actualStanza.from?.asBareJid()?.toString() ?: ""
            if (fromJid.isNotBlank()) {
                // Emission runs in a launched coroutine so processStanza never waits on
                // collectors. On Dispatchers.IO, events from consecutive stanzas may reach a flow
                // in either order.
                scope.launch {
                    _retractions.emit(
                        RetractionData(
                            messageId = originalIdToDelete,
                            fromJid = fromJid
                        )
                    )
                }
            }
            return // La retracción no es un mensaje real
        }

        // ── 2. Stanzas con <encrypted/> OMEMO que no fueron descifrados ──
        if (hasOmemoEncrypted(stanza) || (actualStanza !== stanza && hasOmemoEncrypted(actualStanza))) {
            // Receipts y markers se procesan por separado (no cifrados).
            val receiptElement: XmlElement? = actualStanza.getExtensionElement("received", "urn:xmpp:receipts")
            // Receipts and displayed markers riding on an encrypted stanza are handled here,
            // because this branch returns before the classifier would route them.
            if (receiptElement != null) {
                handleReceipt(actualStanza)
            }
            val hasMarker = actualStanza.extensions.any {
                it.elementName == "displayed" && it.namespace == "urn:xmpp:chat-markers:0"
            }
            if (hasMarker) handleMarker(actualStanza)

            // Stanzas protocolo/mudo son artefactos esperados; no deben mostrarse como errores.
            if (OmemoEchoGuard.isProtocolArtifact(actualStanza)) {
                Log.d(
                    TAG,
                    "OMEMO protocol artifact ignored: id=${actualStanza.stanzaId} from=${actualStanza.from}"
                )
                return
            }
            // A group stanza gets the MUC listener's fallback (keyed muc:), not this 1:1 one.
            if (actualStanza.type == Message.Type.groupchat) return
            scope.launch {
                _undecryptableOmemo.emit(actualStanza)
            }
            return
        }

        // The classifier sees the outer stanza, not actualStanza. A carbon that failed the
        // own-account check leaves carbon null, so CARBON_CHAT then emits nothing.
        val kind = classifier.classify(stanza)
        when (kind) {
            StanzaClassifier.StanzaKind.CARBON_CHAT -> {
                val forwardedStanza = carbon?.forwarded?.forwardedStanza
                // Forwarded carbons without a body are dropped.
                if (forwardedStanza != null && forwardedStanza.body != null) {
                    val att = AttachmentXmpp.parse(forwardedStanza)
                    Log.d(TAG, "Message received: id=${forwardedStanza.stanzaId} isAttachment=${att.isAttachment} hasExtension=${forwardedStanza.getExtensionElement("attachment", "ims.cotasraciais.com") != null} body=${forwardedStanza.body}")
                    if (att.isAttachment) {
                        scope.launch { _attachments.emit(forwardedStanza) }
                    } else {
                        scope.launch { _incomingMessages.emit(forwardedStanza) }
                    }
                }
            }
            StanzaClassifier.StanzaKind.RECEIPT -> handleReceipt(stanza)
            StanzaClassifier.StanzaKind.MARKER -> handleMarker(stanza)

            StanzaClassifier.StanzaKind.PRIVATE_CHAT -> {
                val att = AttachmentXmpp.parse(stanza)
                Log.d(TAG, "Message received: id=${stanza.stanzaId} isAttachment=${att.isAttachment} hasExtension=${stanza.getExtensionElement("attachment", "ims.cotasraciais.com") != null} body=${stanza.body}")
                if (att.isAttachment) {
                    scope.launch { _attachments.emit(stanza) }
                } else {
                    scope.launch { _incomingMessages.emit(stanza) }
                }
            }

            else -> { /* Ignorado */ }
        }
    }

    private fun handleReceipt(stanza: Message) {
        val receiptExt: XmlElement? = stanza.getExtensionElement("received", "urn:xmpp:receipts")
        val receivedId = when (receiptExt) {
            is DeliveryReceipt -> receiptExt.id
            is StandardExtensionElement -> receiptExt.getAttributeValue("id")
            else -> null
        }
        
        // A receipt without an id, or of an unrecognised element type, produces no event.
        if (!receivedId.isNullOrBlank()) {
            scope.launch {
                _deliveryReceipts.emit(
                    DeliveryReceiptData(
                        messageId = receivedId,
                        fromJid = stanza.from.asBareJid().toString()
                    )
                )
            }
        }
    }

    private fun handleMarker(stanza: Message) {
        val markerElem = stanza.extensions.find { 
            it.elementName == "displayed" && it.namespace == "urn:xmpp:chat-markers:0" 
        }
        
        val markedId = when (markerElem) {
            is StandardExtensionElement -> markerElem.getAttributeValue("id")
            else -> {
                // When the marker is not a StandardExtensionElement, the id is taken from its
                // serialized XML: <displayed xmlns='urn:xmpp:chat-markers:0' id='abc'/> gives
                // "abc". A missing element yields "", no match and no event.
                val xml = markerElem?.toXML()?.toString() ?: ""
                // The first id attribute wins, and the value ends at the first quote of either
                // kind.
                val regex = Regex("id=['\"]([^'\"]+)['\"]")
                regex.find(xml)?.groupValues?.get(1)
            }
        }
        
        if (!markedId.isNullOrBlank()) {
            scope.launch {
                _displayedReceipts.emit(
                    DisplayedReceiptData(
                        messageId = markedId,
                        fromJid = stanza.from.asBareJid().toString()
                    )
                )
            }
        }
    }

    /** XEP-0280: un carbon solo es válido si lo envía la propia cuenta (bare JID del destinatario) */
    private fun isFromOwnAccount(stanza: Message): Boolean {
        // A carbon without from is accepted as own, while one without to is rejected.
        val from = stanza.from ?: return true
        val to = stanza.to ?: return false
        // Bare JIDs are compared, so a carbon from any resource of the same account qualifies.
        return from.asBareJid().toString() == to.asBareJid().toString()
    }

    /** Verifica si el mensaje tiene un elemento <encrypted> de OMEMO (por namespace) */
    private fun hasOmemoEncrypted(message: Message): Boolean {
        // Both the legacy and the OMEMO 2 namespaces count; a null extensions list gives false.
        return message.extensions?.any { element ->
            element.elementName == "encrypted" &&
                (element.namespace == "eu.siacs.conversations.axolotl" ||
                    element.namespace == "urn:xmpp:omemo:2")
        } == true
    }

    // ─── Data classes de eventos ──────────────────────────────────────────────

    /** Evento de delivery receipt recibido */
    data class DeliveryReceiptData(
        val messageId: String,
        val fromJid: String
    )

    /** Evento de displayed receipt (XEP-0333) — el usuario viendo el mensaje */
    data class DisplayedReceiptData(
        val messageId: String,
        val fromJid: String
    )

    /** Evento de retracción de mensaje recibida */
    data class RetractionData(
        /** ID del mensaje original que fue retractado */
        val messageId: String,
        /** JID del emisor de la retracción */
        val fromJid: String
    )
}
