package cu.android.chatapp.data.remote.xmpp.extension.userinfo

import org.jivesoftware.smack.packet.IQ

/**
 * IQ de resultado genérico, sin namespace ni contenido.
 *
 * Si se necesita parsear datos del resultado, seguir el patrón de [GetMyProfileResult]
 * y añadir un IQProvider específico para el namespace correspondiente.
 */
object GenericUserInfoResult : IQ("query", "") {

    /**
     * Single shared instance with an empty namespace; type is set to result once, on first access.
     */
    init {
        type = Type.result
    }

    override fun getIQChildElementBuilder(
        bottom: IQChildElementXmlStringBuilder
    ): IQChildElementXmlStringBuilder? = bottom
}
