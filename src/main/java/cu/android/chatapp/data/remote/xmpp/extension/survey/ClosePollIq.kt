/*
 * Builds a set request that closes one poll, written as an empty query element in the close
 * namespace that carries only the poll_id attribute.
 */
package cu.android.chatapp.data.remote.xmpp.extension.survey

import org.jivesoftware.smack.packet.IQ

internal class ClosePollIq(val pollId: String) : SurveyIq(IQ.Type.set, NAMESPACE) {
    override fun getIQChildElementBuilder(bottom: IQ.IQChildElementXmlStringBuilder): IQ.IQChildElementXmlStringBuilder {
        bottom.attribute("poll_id", pollId)
        bottom.setEmptyElement()
        return bottom
    }

    companion object {
        const val NAMESPACE: String = "surveys:polls:close"
    }

    class Result(val pollId: String, val status: String)
}
