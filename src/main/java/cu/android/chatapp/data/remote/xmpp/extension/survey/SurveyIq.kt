package cu.android.chatapp.data.remote.xmpp.extension.survey

import org.jivesoftware.smack.packet.IQ

/**
 * Every survey request is a query element whose namespace selects the operation.
 */
internal abstract class SurveyIq(type: IQ.Type, childElementNamespace: String) :
    IQ("query", childElementNamespace) {

    init {
        this.type = type
    }

    override fun getIQChildElementBuilder(bottom: IQ.IQChildElementXmlStringBuilder): IQ.IQChildElementXmlStringBuilder {
        return bottom
    }
}
