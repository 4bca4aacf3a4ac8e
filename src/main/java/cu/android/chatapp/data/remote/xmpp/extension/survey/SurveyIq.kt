/*
 * Base for the survey requests, each one a query element in its own namespace, with its IQ type
 * set in init.
 */
package cu.android.chatapp.data.remote.xmpp.extension.survey

import org.jivesoftware.smack.packet.IQ

abstract class SurveyIq(type: IQ.Type, namespace: String) :
    IQ("query", namespace) {

    init {
        this.type = type
    }

    override fun getIQChildElementBuilder(bottom: IQ.IQChildElementXmlStringBuilder): IQ.IQChildElementXmlStringBuilder {
        return bottom
    }
}
