package cu.android.chatapp

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import cu.android.chatapp.stubs.auth.SignInStandIn
import java.io.File
import java.security.KeyStore
import java.security.cert.CertificateFactory
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The start (run by ./start): Robolectric is the host. Opens the real ChatAppApplication and
 * MainActivity from the intent a phone would send — the launcher's by default, or
 * `-Dchatapp.start=join:ROOM_JID`, `share:TEXT`, `call:JID` — lets the app run for
 * `-Dchatapp.seconds` seconds and writes what the window shows to target/start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Launcher {

    @Test
    fun start() {
        val signIn = SignInStandIn.start(Integer.getInteger("chatapp.signin.port", 0), System.out)
        System.setProperty("chatapp.api.baseUrl", signIn.baseUrl())
        val app = RuntimeEnvironment.getApplication()
        trustLocalCa(app)
        val activity = Robolectric.buildActivity(MainActivity::class.java, intentFor(app, System.getProperty("chatapp.start", "launcher"))).setup().get()
        val until = System.currentTimeMillis() + 1000L * Integer.getInteger("chatapp.seconds", 5)
        while (System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        val window = activity.window.decorView
        val picture = Bitmap.createBitmap(window.width, window.height, Bitmap.Config.ARGB_8888)
        window.draw(Canvas(picture))
        val png = File("target/start.png")
        png.outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("The window is in ${png.absolutePath}")
        signIn.close()
    }

    companion object {
        fun intentFor(context: Context, start: String): Intent {
            val intent = Intent(context, MainActivity::class.java)
            val (kind, value) = start.split(':', limit = 2).let { it[0] to it.getOrElse(1) { "" } }
            return when (kind) {
                "join" -> intent.setAction(Intent.ACTION_VIEW).setData(Uri.parse("xmpp:$value?join"))
                "share" -> intent.setAction(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, value)
                "call" -> intent.putExtra("incoming_call", true).putExtra("jid", value).putExtra("call_type", "audio")
                else -> intent.setAction(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            }
        }

        /** Puts the local CA that stubs/start-servers.sh made in the app's trust store, as a user accepting it would. */
        fun trustLocalCa(context: Context) {
            val servers = System.getenv("CHATAPP_SERVERS") ?: "/var/tmp/chatapp-servers"
            val ca = File("$servers/certs/ca.crt").inputStream().use { CertificateFactory.getInstance("X.509").generateCertificate(it) }
            val keyStore = KeyStore.getInstance(KeyStore.getDefaultType()).apply { load(null, null); setCertificateEntry("local-ca", ca) }
            File(context.getDir("mtm", Context.MODE_PRIVATE), "KeyStore.bks").outputStream().use { keyStore.store(it, "MTM".toCharArray()) }
        }
    }
}
