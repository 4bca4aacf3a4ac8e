package cu.android.chatapp.data.remote.xmpp

import java.io.IOException
import org.jivesoftware.smack.parsing.SmackParsingException
import org.jivesoftware.smack.tcp.XMPPTCPConnection
import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration
import org.jivesoftware.smack.util.PacketParserUtils
import org.jivesoftware.smack.xml.XmlPullParser
import org.jivesoftware.smack.xml.XmlPullParserException

/**
 * Conexión TCP que convierte la excepción de un único stanza malformado
 * en "descartar y continuar" en lugar de cerrar la conexión.
 *
 * El parseo de UN stanza se encapsula en try/catch. Los errores de XML
 * inválido, de I/O y las interrupciones sí propagan, para que actúe el
 * manejo estándar de la conexión. Todo lo demás se registra, se descarta
 * y se resincroniza el parser.
 */
public class RobustXMPPTCPConnection(config: XMPPTCPConnectionConfiguration) :
    XMPPTCPConnection(config) {

    /** Describe el stanza por sus atributos ya parseados, sin re-leer el stream. */
    private fun describe(parser: XmlPullParser): String = try {
        "id=${parser.getAttributeValue(NO_NS, "id") ?: "?"} " +
            "type=${parser.getAttributeValue(NO_NS, "type") ?: "?"} " +
            "from=${parser.getAttributeValue(NO_NS, "from") ?: "?"}"
    } catch (e: Exception) {
        "atributos ilegibles"
    }

    /**
     * Devuelve el parser a la profundidad del stanza tras un descarte,
     * omitiendo el resto del stanza con PacketParserUtils.parseContentDepth.
     * Si falla, sólo se registra el fallo.
     */
    private fun resyncParser(parser: XmlPullParser, stanzaDepth: Int) {
        try {
            // If resync fails, the method still returns normally and the parser may be left
            // mid-stanza.
            PacketParserUtils.parseContentDepth(parser, stanzaDepth)
        } catch (e: Exception) {
            android.util.Log.w(TAG, "No se pudo reconstruir el parser tras descartar la stanza", e)
        }
    }

    public override fun parseAndProcessStanza(parser: XmlPullParser) {
        // The depth must be read before super consumes the stanza, because afterwards the parser
        // sits at an unknown position.
        val stanzaDepth = parser.depth
        // The attributes are readable only while the parser is still on the start tag, so they are
        // captured before parsing.
        val stanzaInfo = describe(parser)
        try {
            // Checked exceptions not listed below, and Errors, are not caught and propagate to the
            // connection.
            super.parseAndProcessStanza(parser)
        } catch (e: InterruptedException) {
            throw e
        } catch (e: XmlPullParserException) {
            throw e // XML inválido: el stream entero es basura, reconectar.
        } catch (e: IOException) {
            throw e // Señal de socket caído: reconectar.
        } catch (e: SmackParsingException) {
            // SmackParsingException is checked, so it needs its own catch. The parser is
            // resynchronised so the next stanza starts cleanly.
            android.util.Log.w(TAG, "Stanza malformado (Smack) DESCARTADO, conexión preservada: $stanzaInfo", e)
            resyncParser(parser, stanzaDepth)
        } catch (e: NullPointerException) {
            // Causa probable: <error> sin atributo type o en el namespace equivocado.
            android.util.Log.w(TAG, "Stanza malformado (NPE de Smack) DESCARTADO, conexión preservada: $stanzaInfo. " +
                "Causa probable: <error/> sin atributo 'type' o en el namespace equivocado (XEP-0030).", e)
            // NullPointerException and IllegalArgumentException are caught before RuntimeException
            // so they keep their specific log messages.
            resyncParser(parser, stanzaDepth)
        } catch (e: IllegalArgumentException) {
            android.util.Log.w(TAG, "Stanza malformado (IAE de Smack) DESCARTADO, conexión preservada: $stanzaInfo", e)
            resyncParser(parser, stanzaDepth)
        } catch (e: RuntimeException) {
            // Última red: cualquier otra excepción en tiempo de ejecución también se descarta.
            android.util.Log.e(TAG, "Runtime inesperado procesando $stanzaInfo; se descarta y se preserva la conexión", e)
            // This catch must stay last, since it also covers the runtime exceptions handled
            // above.
            resyncParser(parser, stanzaDepth)
        }
    }

    private companion object {
        // Namespace vacío para atributos sin prefijo.
        const val NO_NS = ""
        const val TAG = "RobustXMPPTCPConnection"
    }
}
