/*
 * Builds a get request for a summary of active polls, sent as an empty query element with no
 * attributes. Result nests one summary per poll, each carrying creator, status, a createdAt number
 * and the vote count for each option.
 */
package cu.android.chatapp.data.remote.xmpp.extension.survey

import org.jivesoftware.smack.packet.IQ

internal class GetActivePollsSummaryIq : SurveyIq(IQ.Type.get, NAMESPACE) {
    override fun getIQChildElementBuilder(bottom: IQ.IQChildElementXmlStringBuilder): IQ.IQChildElementXmlStringBuilder {
        bottom.setEmptyElement()
        return bottom
    }

    companion object {
        const val NAMESPACE: String = "surveys:polls:active"
    }

    class Result(val polls: List<ActivePollSummary>) {
        class ActivePollSummary(
            val pollId: String,
            val title: String,
            val creatorJid: String,
            val status: String,
            val createdAt: Long,
            val options: List<OptionSummary>
        ) {
            /**
             * Carries the option's votes, where ListPollsIq only gives a totalOptions count.
             */
            class OptionSummary(
                val key: String,
                val label: String,
                val votes: Int
            )
        }
    }
}
