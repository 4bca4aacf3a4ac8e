package cu.android.chatapp.data.remote.xmpp

import org.json.JSONException
import org.json.JSONObject

/**
 * Encrypted private-message payload: the text plus optional reply and replace
 * references travel **inside** the end-to-end encrypted blob.
 *
 * A wrapped payload is `"tigre:v1:" + JSON`. The prefix makes
 * legacy-vs-envelope detection trivial: any decrypted body without it is plain
 * text, surfaced as-is.
 */
object EncryptedEnvelope {

    private const val VERSION = 1
    /**
     * The version also lives in the prefix, and unwrap checks only the prefix, so changing PREFIX
     * makes every stored payload read back as plain text.
     */
    private const val PREFIX = "tigre:v1:"

    /** A reference to another message by id, optionally with its recipient. */
    data class Reference(val id: String, val to: String? = null)

    /** The inside of a decrypted payload. */
    data class Content(
        val text: String,
        val replyTo: Reference? = null,
        val replaces: Reference? = null,
    )

    /** True when [plainText] is a wrapped envelope (versioned marker present). */
    fun isEnvelope(plainText: String): Boolean = plainText.startsWith(PREFIX)

    /**
     * Parses a wrapped payload, or null when [plainText] is not an envelope
     * (legacy/plain body) or is malformed — callers fall back to treating the
     * whole string as text.
     */
    fun unwrap(plainText: String): Content? {
        if (!isEnvelope(plainText)) return null
        /**
         * Any parse failure, including bad JSON after the prefix, yields null instead of throwing,
         * so textOf then shows the raw string with its prefix.
         */
        return runCatching {
            val json = JSONObject(plainText.removePrefix(PREFIX))
            // A missing text becomes "". A reply or replace object whose id is empty or missing is
            // dropped, and an empty "to" becomes null.
            Content(
                text = json.optString(KEY_TEXT, ""),
                replyTo = json.optJSONObject(KEY_REPLY)?.let { reply ->
                    reply.optString(KEY_ID).takeIf { it.isNotEmpty() }
                        ?.let { id ->
                            Reference(id, reply.optString(KEY_TO).takeIf { it.isNotEmpty() })
                        }
                },
                replaces = json.optJSONObject(KEY_REPLACE)
                    ?.optString(KEY_ID)?.takeIf { it.isNotEmpty() }
                    ?.let { Reference(it) }
            )
        }.getOrNull()
    }

    @Throws(JSONException::class)
    fun wrap(content: Content): String {
        val json = JSONObject()
        json.put(KEY_VERSION, VERSION)
        json.put(KEY_TEXT, content.text)
        content.replyTo?.let { reply ->
            json.put(KEY_REPLY, JSONObject().apply {
                put(KEY_ID, reply.id)
                reply.to?.let { put(KEY_TO, it) }
            })
        }
        content.replaces?.let { replaced ->
            json.put(KEY_REPLACE, JSONObject().apply { put(KEY_ID, replaced.id) })
        }
        // Example: Content("hi") wraps to `tigre:v1:` followed by an object holding "v":1 and
        // "text":"hi".
        return PREFIX + json.toString()
    }

    /** Convenience: the text a reader renders, whether or not [plainText] is wrapped. */
    fun textOf(plainText: String): String = unwrap(plainText)?.text ?: plainText

    private const val KEY_VERSION = "v"
    private const val KEY_TEXT = "text"
    private const val KEY_REPLY = "reply"
    private const val KEY_REPLACE = "replace"
    private const val KEY_ID = "id"
    private const val KEY_TO = "to"
}
