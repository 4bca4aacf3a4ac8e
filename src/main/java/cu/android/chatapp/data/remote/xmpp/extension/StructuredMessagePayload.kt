/*
 * Converts the chat's structured messages (reminders and their responses, polls and votes, call
 * records, group join requests and their answers) to JSON text for an XMPP message body, and back
 * again. serialize writes a "type" key and a fixed "version" of 1, then the fields of the concrete
 * subtype. deserialize reads "type" and builds the matching subtype from the same keys.
 * isStructured only checks that both keys are present. Each subtype takes its type value from the
 * companion constants, so both directions share the same wire strings. preview turns a payload
 * into a short label text.
 */
package cu.android.chatapp.data.remote.xmpp.extension

import cu.android.chatapp.domain.model.Participation
import org.json.JSONArray
import org.json.JSONObject

/**
 * Payload estructurado de mensajes XMPP.
 * Se serializa como JSON en el cuerpo del mensaje XMPP.
 *
 * Tipos:
 * - Reminder        → <reminder>
 * - ReminderResponse → <reminder_response>
 * - Poll            → <poll>
 * - PollVote        → <poll_vote>
 * - Call            → <call> (metadata de llamada)
 * - GroupJoinRequest     → <group_join_request> (solicitud de ingreso)
 * - GroupJoinRequestResponse → <group_join_request_response> (respuesta)
 */
sealed interface StructuredMessagePayload {

    /**
     * Written under the "type" key and matched against the companion constants in deserialize.
     * Each subtype fixes it to one constant, so it cannot disagree with the class.
     */
    val type: String

    // -----------------------------------------------------------------------
    // Reminder
    // -----------------------------------------------------------------------

    data class Reminder(
        val id: String,
        val title: String,
        val description: String?,
        val dueDate: Long,
        val createdByJid: String,
        val location: String? = null
    ) : StructuredMessagePayload {
        override val type: String = TYPE_REMINDER
    }

    /**
     * Respuesta de un participante a un recordatorio.
     */
    data class ReminderResponse(
        val reminderId: String,
        val participantJid: String,
        val participation: Participation
    ) : StructuredMessagePayload {
        /**
         * Sent under "type" in both directions, alongside the participation name and the derived
         * isGoing flag.
         */
        override val type: String = TYPE_REMINDER_RESPONSE

        /** Compatibilidad hacia atrás: true sólo si realmente participarán. */
        val isGoing: Boolean get() = participation == Participation.YES
    }

    // -----------------------------------------------------------------------
    // Poll
    // -----------------------------------------------------------------------

    data class Poll(
        val id: String,
        val question: String,
        val options: List<String>,
        val createdByJid: String,
        val expiresAt: Long?
    ) : StructuredMessagePayload {
        override val type: String = TYPE_POLL
    }

    /**
     * Voto de un participante en una encuesta.
     */
    data class PollVote(
        val pollId: String,
        val optionId: String,
        val voterJid: String
    ) : StructuredMessagePayload {
        override val type: String = TYPE_POLL_VOTE
    }

    // -----------------------------------------------------------------------
    // Call
    // -----------------------------------------------------------------------

    data class Call(
        val id: String,
        val duration: Long = 0L,
        val isVideo: Boolean = false,
        val isIncoming: Boolean = true,
        val callerJid: String,
        val calleeJid: String
    ) : StructuredMessagePayload {
        override val type: String = TYPE_CALL
    }

    // -----------------------------------------------------------------------
    // Group join request / response
    // -----------------------------------------------------------------------

    data class GroupJoinRequest(
        val requestId: String,
        val roomJid: String,
        val roomName: String,
        val requesterJid: String
    ) : StructuredMessagePayload {
        override val type: String = TYPE_GROUP_JOIN_REQUEST
    }

    /**
     * Answer to a GroupJoinRequest, linked to it only by requestId and roomJid. When decoded, a
     * missing "accepted" key counts as rejected.
     */
    data class GroupJoinRequestResponse(
        val requestId: String,
        val roomJid: String,
        val accepted: Boolean
    ) : StructuredMessagePayload {
        override val type: String = TYPE_GROUP_JOIN_REQUEST_RESPONSE
    }

    // -----------------------------------------------------------------------
    // Companion
    // -----------------------------------------------------------------------

    companion object {
        /**
         * These strings are the wire values in both directions. Renaming one makes messages
         * already sent with the old value decode to null.
         */
        const val TYPE_REMINDER = "reminder"
        const val TYPE_REMINDER_RESPONSE = "reminder_response"
        const val TYPE_POLL = "poll"
        const val TYPE_POLL_VOTE = "poll_vote"
        const val TYPE_CALL = "call"
        const val TYPE_GROUP_JOIN_REQUEST = "group_join_request"
        const val TYPE_GROUP_JOIN_REQUEST_RESPONSE = "group_join_request_response"

        /**
         * Deserializa un JSON en un [StructuredMessagePayload].
         * Retorna null si el JSON no es válido o el tipo no es reconocido.
         */
        fun deserialize(body: String): StructuredMessagePayload? {
            // Any exception from malformed JSON or a missing required key becomes null. A payload
            // with one bad field is dropped entirely rather than partly filled.
            return try {
                val json = JSONObject(body)
                // optString gives "" when "type" is absent, which matches no constant and reaches
                // the else branch.
                when (json.optString("type")) {
                    // serialize writes "" for a null description or location, and ifBlank maps it
                    // back to null. A description of only spaces, such as "  ", also comes back as
                    // null.
                    TYPE_REMINDER -> Reminder(
                        id = json.getString("id"),
                        title = json.getString("title"),
                        description = json.optString("description").ifBlank { null },
                        dueDate = json.getLong("dueDate"),
                        createdByJid = json.getString("createdByJid"),
                        location = json.optString("location").ifBlank { null }
                    )

                    // The "participation" string wins. When it is missing, optString returns null.
                    // When it is missing or fromWireOrNull gives null, the boolean "isGoing"
                    // decides instead, and a body with neither key counts as false.
                    TYPE_REMINDER_RESPONSE -> ReminderResponse(
                        reminderId = json.getString("reminderId"),
                        participantJid = json.getString("participantJid"),
                        participation = Participation.fromWireOrNull(json.optString("participation", null))
                            ?: Participation.fromBoolean(json.optBoolean("isGoing", false))
                    )

                    // Each option must be a string entry of the "options" array, and a missing
                    // array fails the whole decode. expiresAt is null when the key is absent or
                    // holds JSON null. Otherwise optLong gives 0 if the value is not a number.
                    TYPE_POLL -> Poll(
                        id = json.getString("id"),
                        question = json.getString("question"),
                        options = (0 until json.getJSONArray("options").length()).map { i ->
                            json.getJSONArray("options").getString(i)
                        },
                        createdByJid = json.getString("createdByJid"),
                        expiresAt = if (json.isNull("expiresAt")) null else json.optLong("expiresAt")
                    )

                    TYPE_POLL_VOTE -> PollVote(
                        pollId = json.getString("pollId"),
                        optionId = json.getString("optionId"),
                        voterJid = json.getString("voterJid")
                    )

                    // The constructor has defaults, but every key is read with a get call here. A
                    // body without "duration" or "isVideo" therefore throws and the call decodes
                    // to null.
                    TYPE_CALL -> Call(
                        id = json.getString("id"),
                        duration = json.getLong("duration"),
                        isVideo = json.getBoolean("isVideo"),
                        isIncoming = json.getBoolean("isIncoming"),
                        callerJid = json.getString("callerJid"),
                        calleeJid = json.getString("calleeJid")
                    )

                    // Unlike the other types, missing keys do not fail the decode. Each becomes
                    // "", so a request with no roomName still decodes.
                    TYPE_GROUP_JOIN_REQUEST -> GroupJoinRequest(
                        requestId = json.optString("requestId"),
                        roomJid = json.optString("roomJid"),
                        roomName = json.optString("roomName"),
                        requesterJid = json.optString("requesterJid")
                    )

                    // A missing "accepted" key is read as false, which preview shows as a rejected
                    // request.
                    TYPE_GROUP_JOIN_REQUEST_RESPONSE -> GroupJoinRequestResponse(
                        requestId = json.optString("requestId"),
                        roomJid = json.optString("roomJid"),
                        accepted = json.optBoolean("accepted", false)
                    )

                    else -> null
                }
            } catch (e: Exception) {
                // Catches JSONException from the get calls and the JSONObject constructor alike.
                null
            }
        }

        /**
         * Serializa un [StructuredMessagePayload] a JSON.
         */
        fun serialize(payload: StructuredMessagePayload): String {
            // Field keys below must match the keys deserialize reads for the same type; a mismatch
            // only shows up as null on the receiving side.
            val json = JSONObject()
            json.put("type", payload.type)
            // deserialize never reads this value, but isStructured requires the key to exist.
            json.put("version", 1)
            // The when is exhaustive over the sealed interface, so a new subtype fails to compile
            // until it gets a branch here. deserialize matches on strings and gets no such check.
            when (payload) {
                is Reminder -> {
                    json.put("id", payload.id)
                    json.put("title", payload.title)
                    // Null is written as "" so the key is always present; deserialize turns blank
                    // back into null.
                    json.put("description", payload.description ?: "")
                    json.put("dueDate", payload.dueDate)
                    json.put("createdByJid", payload.createdByJid)
                    // Same "" convention as description; a blank location is lost on the round
                    // trip.
                    json.put("location", payload.location ?: "")
                }
                is ReminderResponse -> {
                    json.put("reminderId", payload.reminderId)
                    json.put("participantJid", payload.participantJid)
                    // Writes the enum constant name.
                    json.put("participation", payload.participation.name)
                    // Also writes the boolean, so a reader that only knows isGoing still gets an
                    // answer. Any participation other than YES is sent as false.
                    json.put("isGoing", payload.isGoing)
                }
                is Poll -> {
                    json.put("id", payload.id)
                    json.put("question", payload.question)
                    // The list becomes a JSON array of strings in the same order, which
                    // deserialize rebuilds index by index.
                    json.put("options", JSONArray(payload.options))
                    json.put("createdByJid", payload.createdByJid)
                    // JSONObject.NULL keeps the key with an explicit null instead of omitting it.
                    // deserialize's isNull check turns either form back into null.
                    json.put("expiresAt", payload.expiresAt ?: JSONObject.NULL)
                }
                is PollVote -> {
                    json.put("pollId", payload.pollId)
                    json.put("optionId", payload.optionId)
                    json.put("voterJid", payload.voterJid)
                }
                is Call -> {
                    json.put("id", payload.id)
                    // All six Call fields are always written, matching deserialize, which requires
                    // every one of them.
                    json.put("duration", payload.duration)
                    json.put("isVideo", payload.isVideo)
                    json.put("isIncoming", payload.isIncoming)
                    json.put("callerJid", payload.callerJid)
                    json.put("calleeJid", payload.calleeJid)
                }
                is GroupJoinRequest -> {
                    // Fields are written as given, including empty strings, which deserialize
                    // accepts for this type.
                    json.put("requestId", payload.requestId)
                    json.put("roomJid", payload.roomJid)
                    json.put("roomName", payload.roomName)
                    json.put("requesterJid", payload.requesterJid)
                }
                is GroupJoinRequestResponse -> {
                    json.put("requestId", payload.requestId)
                    json.put("roomJid", payload.roomJid)
                    json.put("accepted", payload.accepted)
                }
            }
            // Produces compact JSON with no added whitespace.
            return json.toString()
        }

        /**
         * Verifica si un body de mensaje es un payload estructurado.
         */
        fun isStructured(body: String): Boolean {
            return try {
                val json = JSONObject(body)
                // Only key presence is tested, not whether the type is known. For example,
                // {"type":"x","version":1} passes here, yet deserialize returns null for it.
                json.has("type") && json.has("version")
            } catch (e: Exception) {
                // Plain chat text is not a JSON object, so the constructor throws and the body is
                // reported as not structured.
                false
            }
        }
    }

    // -----------------------------------------------------------------------
    // preview
    // -----------------------------------------------------------------------

    fun preview(): String = when (this) {
        is Reminder -> "\uD83D\uDD14 $title"
        is ReminderResponse -> "\uD83D\uDC65"
        is Poll -> "\uD83D\uDCCA $question"
        is PollVote -> "\uD83D\uDDF3\uFE0F"
        is Call -> if (isVideo) "\uD83D\uDCF9 Video llamada" else "\uD83D\uDCDE Llamada"
        is GroupJoinRequest -> "\uD83D\uDEAA Ingreso a $roomName"
        is GroupJoinRequestResponse ->
            if (accepted) "\uD83D\uDEAA Solicitud aceptada" else "\uD83D\uDEAA Solicitud rechazada"
    }
}
