package cu.android.chatapp.domain.model

/**
 * Contexto de respuesta citada en un mensaje.
 * Guarda el id del objetivo en dos sistemas de referencia:
 * - [originId]: id de origen.
 * - [stanzaId]: stanza-id.
 * [id] sigue siendo el identificador local; [referenceId] resuelve el id
 * que corresponde al sistema de referencia del mensaje objetivo.
 */
data class ReplyContext(
    val id: String,
    val originId: String? = null,
    val stanzaId: String? = null,
    val authorJid: String? = null,
    val preview: String? = null,
) {
    /** Id de referencia a usar al construir el reply (prioriza [originId], luego [stanzaId], luego [id]). */
    val referenceId: String get() = originId ?: stanzaId ?: id
}
