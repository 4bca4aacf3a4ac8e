/*
 * Holds one ICE candidate and appends it as an empty candidate element to a builder the caller
 * supplies. The caller opens and closes any enclosing element.
 */
package cu.android.chatapp.data.remote.xmpp.jingle

import org.jivesoftware.smack.util.XmlStringBuilder

data class IceCandidate(
    val component: Int,
    val foundation: String,
    val generation: Int = 0,
    val id: String = "",
    val ip: String,
    val network: Int = 0,
    val port: Int,
    val priority: Long,
    val protocol: String,
    val relAddr: String? = null,
    val relPort: Int? = null,
    val type: String,
    val tcptype: String? = null,
) {
    fun toXml(builder: XmlStringBuilder) {
        builder.halfOpenElement("candidate")
        // priority is a Long because ICE priorities span unsigned 32 bits and can exceed Int.
        builder.attribute("component", component.toString())
        builder.attribute("foundation", foundation)
        builder.attribute("generation", generation.toString())
        // id is written even when empty, so the default gives id=''.
        builder.attribute("id", id)
        builder.attribute("ip", ip)
        builder.attribute("network", network.toString())
        builder.attribute("port", port.toString())
        builder.attribute("priority", priority.toString())
        builder.attribute("protocol", protocol)
        builder.attribute("type", type)
        // tcptype is written only when it is not null.
        if (tcptype != null) builder.attribute("tcptype", tcptype)
        // rel-addr/rel-port se omiten si no hay dirección relativa real
        // (null o 0.0.0.0).
        if (relAddr != null && relAddr != "0.0.0.0") {
            builder.attribute("rel-addr", relAddr)
        }
        if (relPort != null && relAddr != null && relAddr != "0.0.0.0") {
            builder.attribute("rel-port", relPort.toString())
        }
        builder.rightAngleBracket()
        builder.closeElement("candidate")
    }
}
