/*
 * Builds a get request that lists polls, optionally filtered by status. Result holds one summary
 * per poll, giving only an option count and no votes.
 */
package cu.android.chatapp.data.remote.xmpp.extension.survey

import org.jivesoftware.smack.packet.IQ

internal class ListPollsIq(val status: String? = null) : SurveyIq(IQ.Type.get, NAMESPACE) {
    override fun getIQChildElementBuilder(bottom: IQ.IQChildElementXmlStringBuilder): IQ.IQChildElementXmlStringBuilder {
        // A null status leaves the attribute out, so the query goes out as a bare empty element.
        if (status != null) {
            bottom.attribute("status", status)
        }
        bottom.setEmptyElement()
        return bottom
    }

    companion object {
        const val NAMESPACE: String = "surveys:polls:list"
    }

    class Result(val polls: List<PollSummary>) {
        class PollSummary(
            val pollId: String,
            val title: String,
            val creatorJid: String,
            val status: String,
            val createdAt: Long,
            val totalOptions: Int
        )
    }
}
