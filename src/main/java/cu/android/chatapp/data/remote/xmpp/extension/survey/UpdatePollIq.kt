/*
 * Builds the set request that renames a poll: one empty child element in the update namespace,
 * carrying poll_id and, when given, title. SurveyIqProvider matches NAMESPACE to return an
 * UpdatePollResult.
 */
package cu.android.chatapp.data.remote.xmpp.extension.survey

import org.jivesoftware.smack.packet.IQ

/**
 * IQ Set surveys:polls:update
 * Actualiza el título de una encuesta existente.
 */
class UpdatePollIq(
    val pollId: String,
    val title: String? = null    // null = no cambiar título
) : SurveyIq(
    type      = IQ.Type.set,
    namespace = NAMESPACE
) {
    companion object {
        const val NAMESPACE = "surveys:polls:update"
    }

    /**
     * When title is null, only poll_id is written.
     */
    override fun getIQChildElementBuilder(
        bottom: IQChildElementXmlStringBuilder
    ): IQChildElementXmlStringBuilder = bottom.apply {
        attribute("poll_id", pollId)
        title?.let { attribute("title", it) }
        setEmptyElement()
    }

    class Result(
        val pollId: String,
        val title: String,
        val status: String
    )
}
