package cu.android.chatapp.ui.conversation

import cu.android.chatapp.data.remote.CallEvent
import cu.android.chatapp.data.remote.xmpp.extension.StructuredMessagePayload
import cu.android.chatapp.domain.model.CallType

/**
 * Construye los [StructuredMessagePayload.Call] que representan una llamada
 * terminada. El payload se serializa como cuerpo de un mensaje.
 */
object CallMessageHelper {

    /**
     * Construye un payload de llamada a partir de un [CallEvent.CallEnded].

     * @param event evento de fin de llamada con datos de la sesión
     * @param localRawJid JID del usuario local
     * @param nowMillis timestamp de cierre de la llamada
     */
    fun buildPayload(
        event: CallEvent.CallEnded,
        localRawJid: String,
        isCaller: Boolean,
        nowMillis: Long = System.currentTimeMillis(),
    ): StructuredMessagePayload.Call = StructuredMessagePayload.Call(
        id = "call_$nowMillis",
        duration = event.duration.toLong(),
        isVideo = event.callType == CallType.VIDEO,
        isIncoming = !isCaller,
        callerJid = if (isCaller) localRawJid else event.jid,
        calleeJid = if (isCaller) event.jid else localRawJid,
    )

    /**
     * Serialized form of buildPayload with the same arguments. callId comes only from nowMillis,
     * e.g. 1700 gives "call_1700".
     */
    fun buildSerializedBody(
        event: CallEvent.CallEnded,
        localRawJid: String,
        isCaller: Boolean,
        nowMillis: Long = System.currentTimeMillis(),
    ): String = StructuredMessagePayload.serialize(
        buildPayload(event, localRawJid, isCaller, nowMillis)
    )

    /**
     * Same mapping as the overload above, but the local role comes from event.isCaller instead of
     * an explicit flag.
     */
    fun buildPayload(
        event: CallEvent.CallEnded,
        localRawJid: String,
        nowMillis: Long = System.currentTimeMillis(),
    ): StructuredMessagePayload.Call = StructuredMessagePayload.Call(
        id = "call_$nowMillis",
        duration = event.duration.toLong(),
        isVideo = event.callType == CallType.VIDEO,
        isIncoming = !event.isCaller,
        callerJid = if (event.isCaller) localRawJid else event.jid,
        calleeJid = if (event.isCaller) event.jid else localRawJid,
    )

    fun buildSerializedBody(
        event: CallEvent.CallEnded,
        localRawJid: String,
        nowMillis: Long = System.currentTimeMillis(),
    ): String = StructuredMessagePayload.serialize(
        buildPayload(event, localRawJid, nowMillis)
    )

    /**
     * Devuelve el bare JID normalizado (no nulo si parseable).
     */
    fun bareJid(jid: String?): String? {
        // Null, empty or whitespace-only input yields null, never an empty string.
        if (jid.isNullOrBlank()) return null
        // Drops the resource and anything after a space, then lowercases: " Bob@X/phone " gives
        // "bob@x".
        var value = jid.trim()
            .substringBefore("/")
            .substringBefore(" ")
            .trim()
        if (value.isEmpty()) return null
        value = value.lowercase()
        return value.ifEmpty { null }
    }

    fun formatCallDuration(durationSec: Long): String {
        // Zero or negative durations render as an empty string, not "0:00".
        if (durationSec <= 0) return ""
        val h = durationSec / 3600
        val m = (durationSec % 3600) / 60
        val s = durationSec % 60
        // Hours appear only from 3600 s up: 3725 gives "1:02:05", 65 gives "1:05".
        return if (h > 0) "%d:%02d:%02d".format(h, m, s) else "%d:%02d".format(m, s)
    }

    /**
     * Derive outgoing/incoming from the event JID vs the local account JID.
     */
    fun isIncoming(eventJid: String, localJid: String): Boolean {
        val remote = bareJid(eventJid)
        val local = bareJid(localJid)
        // Two unparseable JIDs both map to null and compare equal, so the result is false.
        return remote != local
    }
}
