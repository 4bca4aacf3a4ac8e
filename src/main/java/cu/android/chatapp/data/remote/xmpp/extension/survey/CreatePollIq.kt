/*
 * Builds a set request that creates a poll. The title becomes an attribute of the query element,
 * and each option becomes an empty option child, holding key and label, inside an options element.
 * Participant JIDs go into a participants block.
 */
package cu.android.chatapp.data.remote.xmpp.extension.survey

import org.jivesoftware.smack.packet.IQ

class CreatePollIq(
    val title: String,
    val options: List<PollOptionData>,
    val participants: List<String> = listOf()
) : SurveyIq(IQ.Type.set, NAMESPACE) {
    data class PollOptionData(val key: String, val label: String)

    override fun getIQChildElementBuilder(bottom: IQ.IQChildElementXmlStringBuilder): IQ.IQChildElementXmlStringBuilder {
        bottom.attribute("title", this.title)
        /**
         * Ends the opening query tag so that child elements can follow, instead of an empty
         * element.
         */
        bottom.rightAngleBracket()

        bottom.halfOpenElement("options")
        bottom.rightAngleBracket()

        for (opt in options) {
            bottom.halfOpenElement("option")
            bottom.attribute("key", opt.key)
            bottom.attribute("label", opt.label)
            bottom.closeEmptyElement()
        }
        bottom.closeElement("options")

        /**
         * With no participants the block is left out, so the default call sends only the title and
         * the options.
         */
        if (participants.isNotEmpty()) {
            bottom.halfOpenElement("participants")
            bottom.rightAngleBracket()
            for (jid in participants) {
                bottom.halfOpenElement("participant")
                bottom.attribute("jid", jid)
                bottom.closeEmptyElement()
            }
            bottom.closeElement("participants")
        }

        return bottom
    }

    companion object {
        const val NAMESPACE: String = "surveys:polls:create"
    }

    class Result(val pollId: String, val status: String)
}
