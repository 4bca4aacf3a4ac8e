package cu.android.chatapp.data.local.mapper

import android.util.Log
import cu.android.chatapp.data.local.database.messageStatusFromWire
import cu.android.chatapp.data.local.database.messageTypeFromWire
import cu.android.chatapp.data.local.entity.MessageEntity
import cu.android.chatapp.data.remote.xmpp.JidCanonicalizer
import cu.android.chatapp.data.remote.xmpp.extension.ForwardedMark
import cu.android.chatapp.domain.model.Message
import java.time.Instant
import org.jivesoftware.smack.packet.ExtensionElement
import org.jivesoftware.smack.packet.StandardExtensionElement
import org.jivesoftware.smackx.delay.DelayInformationManager
import org.jivesoftware.smackx.sid.element.OriginIdElement
import org.jivesoftware.smackx.sid.element.StanzaIdElement
import org.jxmpp.jid.impl.JidCreate
import cu.android.chatapp.util.PathAndStringUtils
import org.jivesoftware.smack.packet.Message as SmackMessage

/**
 * Mappers entre [MessageEntity] y [Message].
 *
 * - [MessageEntity.toDomain] copia los campos persistidos al modelo de dominio.
 * - [Message.toEntity] deja en sus valores por defecto los campos que
 *   solo existen en la capa de persistencia.
 */

fun MessageEntity.toDomain(): Message = Message(
    id = id,
    chatId = chatId,
    senderJid = senderJid,
    toJid = toJid,
    body = body,
    timestamp = timestamp,
    status = messageStatusFromWire(status),
    isGroup = isGroup,
    isOutgoing = isOutgoing,
    type = messageTypeFromWire(type),
    isRetracted = isRetracted,
    retractedBy = retractedBy,
    isRetractedByModerator = isRetractedByModerator,
    isForwarded = isForwarded,
    originId = originId,
    stanzaId = stanzaId,
    replyToId = replyToId,
    replyToSenderJid = replyToSenderJid,
    replyToBody = replyToBody,
    isEdited = isEdited,
    editedAt = editedAt
)

/**
 * Status and type are stored by enum name, so renaming a constant changes the text written for new
 * rows.
 */
fun Message.toEntity(): MessageEntity = MessageEntity(
    id = id,
    chatId = chatId,
    senderJid = senderJid,
    toJid = toJid,
    body = body,
    timestamp = timestamp,
    status = status.name,
    isGroup = isGroup,
    isOutgoing = isOutgoing,
    type = type.name,
    isRetracted = isRetracted,
    retractedBy = retractedBy,
    isRetractedByModerator = isRetractedByModerator,
    isForwarded = isForwarded,
    originId = originId,
    stanzaId = stanzaId,
    replyToId = replyToId,
    replyToSenderJid = replyToSenderJid,
    replyToBody = replyToBody,
    isEdited = isEdited,
    editedAt = editedAt
)

// ---------------------------------------------------------------
// Smack Message → MessageEntity
// ---------------------------------------------------------------

/**
 * Convierte un mensaje crudo de smack en un [MessageEntity].
 *
 * - El chatId es el JID del otro extremo: `to` si el emisor es el
 *   usuario local, `from` en caso contrario.
 * - El timestamp sale de `<delay>`; si no existe se usa la hora actual.
 * - `stanzaId` solo se toma de `<stanza-id>` cuando su `by` coincide
 *   con el chatId.
 * - `originId` se toma de `<origin-id>` tal cual.
 */
fun SmackMessage.toEntity(
    localUserJid: String,
    isGroup: Boolean = false,
    isOutgoing: Boolean = false
): MessageEntity {
    // JID bare tal como viene en el stanza, aún sin canonicalizar.
    val rawFrom = from?.asBareJid()?.toString().orEmpty()
    // A missing `to` gives an empty string, so an outgoing stanza without `to` ends up with an
    // empty chatId.
    val rawTo = to?.asBareJid()?.toString().orEmpty()
    // bareFrom drops any resource so the comparison below works on bare JIDs. A malformed
    // localUserJid makes it throw.
    val localBare = JidCreate.bareFrom(localUserJid).toString()

    // Canonicalizar cada JID contra el dominio del usuario local; si no
    // hay resultado se conserva el JID crudo.
    val localDomain = JidCanonicalizer.domainOf(localUserJid)
    // A missing `from` gives an empty senderJid, which then becomes the chatId of an incoming
    // message.
    val senderJid = JidCanonicalizer.canonicalize(rawFrom, localDomain) ?: rawFrom
    val recipientJid = JidCanonicalizer.canonicalize(rawTo, localDomain) ?: rawTo

    // chatId lógico: el peer (from si soy receptor, to si soy emisor).
    val chatId = if (senderJid == localBare) recipientJid else senderJid

    // A stanza without a usable delay stamp gets the local receive time.
    val timestamp = resolveTimestampFromMam()
    val originId = OriginIdElement.getOriginId(this)?.id

    // <stanza-id> sólo se honra si su `by` coincide con el chatId.
    val stanzaIdExt = StanzaIdElement.getStanzaId(this)
    // A `<stanza-id>` set by any entity other than the peer is dropped, leaving stanzaId null.
    val safeStanzaId = stanzaIdExt
        ?.takeIf { it.by == chatId }
        ?.id

    // The id is the stanza's own id, or a generated one when it has none. Status and type are
    // always DELIVERED and TEXT, and a missing body is stored as "".
    return MessageEntity(
        id = this.stanzaId ?: PathAndStringUtils.generateId(),
        chatId = chatId,
        senderJid = if (isGroup && chatId == senderJid) {
            from?.resourceOrNull?.let { "$senderJid/$it" } ?: senderJid
        } else {
            senderJid
        },
        toJid = recipientJid,
        body = this.body.orEmpty(),
        timestamp = timestamp,
        status = "DELIVERED",
        isGroup = isGroup,
        isOutgoing = isOutgoing,
        type = "TEXT",
        isForwarded = ForwardedMark.isForwarded(this),
        originId = originId,
        stanzaId = safeStanzaId
    )
}

/**
 * Resolución de timestamp del servidor con fallback a `currentTimeMillis()`.
 *
 * Orden:
 * 1. `DelayInformationManager.getDelayInformation`.
 * 2. Atributo `stamp` de la extensión `<delay xmlns="urn:xmpp:delay">`
 *    leída como [StandardExtensionElement].
 * 3. `System.currentTimeMillis()`, dejando un warning con stanza-id y from.
 */
private fun SmackMessage.resolveTimestampFromMam(): Long {
    // 1) Parser de DelayInformationManager
    val delay = DelayInformationManager.getDelayInformation(this)
    // stamp.time is already epoch milliseconds.
    if (delay?.stamp != null) return delay.stamp.time

    // 2) Extensión `delay` cruda
    val raw = runCatching {
        // Instant.parse throws on a stamp that is not ISO-8601. runCatching turns that into null,
        // which falls through to step 3. A delay extension that is not a StandardExtensionElement
        // also gives null.
        val ext = getExtensionElement("delay", "urn:xmpp:delay")
        (ext as? StandardExtensionElement)
            ?.getAttributeValue("stamp")
            ?.let { Instant.parse(it).toEpochMilli() }
    }.getOrNull()
    if (raw != null) return raw

    // 3) Fallback a currentTimeMillis con log.
    val stanzaId = this.stanzaId ?: "?"
    // The log shows "?" when the stanza has no id.
    Log.w(
        "MessageMapper",
        "MAM stanza $stanzaId from=${this.from} missing <delay> extension; " +
            "using current time"
    )
    // Archived messages that reach this point sort at processing time, not at the time they were
    // sent.
    return System.currentTimeMillis()
}
