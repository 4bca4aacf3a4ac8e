/*
 * Writes a grouping element that lists content names under one semantics value, BUNDLE by default.
 * For example, the contents audio and video give two empty content children that carry only a
 * name.
 */
package cu.android.chatapp.data.remote.xmpp.jingle

import org.jivesoftware.smack.util.XmlStringBuilder

data class JingleGroup(
    val semantics: String = "BUNDLE",
    val contents: List<String> = listOf()
) {
    fun toXml(builder: XmlStringBuilder) {
        builder.halfOpenElement("group")
            .xmlnsAttribute("urn:xmpp:jingle:apps:grouping:0")
            .attribute("semantics", semantics)
            .rightAngleBracket()

        // An empty list produces a group element with no children.
        contents.forEach { name ->
            builder.halfOpenElement("content")
                .attribute("name", name)
                .rightAngleBracket()
                .closeElement("content")
        }

        builder.closeElement("group")
    }
}
