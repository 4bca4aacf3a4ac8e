/*
 * Builds the set request that records a vote: one empty child element in the vote namespace, with
 * poll_id and option_key both always written. SurveyIqProvider matches NAMESPACE to return a
 * VoteResult and reads a missing code as OK.
 */
package cu.android.chatapp.data.remote.xmpp.extension.survey

import org.jivesoftware.smack.packet.IQ

/**
 * IQ Set surveys:polls:vote
 * Registra el voto de un usuario.
 */
class VotePollIq(
    val pollId: String,
    val optionKey: String
) : SurveyIq(
    type      = IQ.Type.set,
    namespace = NAMESPACE
) {
    companion object {
        const val NAMESPACE = "surveys:polls:vote"
    }

    override fun getIQChildElementBuilder(
        bottom: IQChildElementXmlStringBuilder
    ): IQChildElementXmlStringBuilder = bottom.apply {
        attribute("poll_id", pollId)
        attribute("option_key", optionKey)
        setEmptyElement()
    }

    class Result(
        val pollId: String,
        val optionKey: String,
        val code: String
    )
}
