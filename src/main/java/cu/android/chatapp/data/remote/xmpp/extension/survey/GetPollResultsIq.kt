/*
 * Builds a get request for one poll's results, an empty query element in the results namespace
 * carrying only poll_id. Result groups the poll's title and status with a vote count for each
 * option key.
 */
package cu.android.chatapp.data.remote.xmpp.extension.survey

import org.jivesoftware.smack.packet.IQ

internal class GetPollResultsIq(val pollId: String) : SurveyIq(IQ.Type.get, NAMESPACE) {
    override fun getIQChildElementBuilder(bottom: IQ.IQChildElementXmlStringBuilder): IQ.IQChildElementXmlStringBuilder {
        bottom.attribute("poll_id", pollId)
        bottom.setEmptyElement()
        return bottom
    }

    companion object {
        const val NAMESPACE: String = "surveys:polls:results"
    }

    class Result(
        val pollId: String,
        val title: String,
        val status: String,
        val options: List<OptionResult>
    ) {
        class OptionResult(
            val key: String,
            val label: String,
            val votes: Int
        )
    }
}
