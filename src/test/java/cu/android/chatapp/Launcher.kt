package cu.android.chatapp

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import cu.android.chatapp.stubs.auth.SignInStandIn
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The start (run by ./start): Robolectric is the host. Opens the real ChatAppApplication and
 * MainActivity from the intent a phone would send — the launcher's by default, or
 * `-Dchatapp.start=join:ROOM_JID`, `share:TEXT` — on a [Phone], lets the app run for
 * `-Dchatapp.seconds` seconds and writes what the window shows to target/start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Launcher {

    @Test
    fun start() {
        val signIn = SignInStandIn.start(Integer.getInteger("chatapp.signin.port", 0), System.out)
        System.setProperty("chatapp.api.baseUrl", signIn.baseUrl())
        val screen = Phone().open(System.getProperty("chatapp.start", "launcher"))
        val until = System.currentTimeMillis() + 1000L * Integer.getInteger("chatapp.seconds", 5)
        while (System.currentTimeMillis() < until) {
            screen.idle()
            Thread.sleep(20)
        }
        val window = screen.activity.window.decorView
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
                else -> intent.setAction(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            }
        }
    }
}
