package cu.android.chatapp.ui.screens.settings

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import cu.android.chatapp.Phone
import cu.android.chatapp.signUp
import cu.android.chatapp.stubs.auth.SignInStandIn
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Settings → Privacy from MainActivity: an address typed into the block dialog ends up in the blocked list. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1000dp")
class PrivacyScreenTest {
    private val app = RuntimeEnvironment.getApplication()
    private val signIn = SignInStandIn.start(0, System.out).also { System.setProperty("chatapp.api.baseUrl", it.baseUrl()) }
    private val device = Phone(app)

    @After
    fun stop() {
        signIn.close()
        System.clearProperty("chatapp.api.baseUrl")
    }

    @Test
    fun anAddressTypedInTheBlockDialogIsBlocked() {
        signUp(app, signIn, (System.nanoTime() % 100_000_000).toString().padStart(8, '6'))
        val screen = device.open("launcher")
        screen.await({ screen.texts() }) { "Settings" in it }
        screen.click("Settings")
        screen.click("Privacy")
        screen.await({ screen.texts() }) { "No blocked contacts" in it }
        // "Block" is enabled once the app is signed in to the server.
        screen.await({ runCatching { screen.click("Block") }.isSuccess }) { it }

        screen.type(0, "bob@chat.example")
        // The dialog's button is the last "Block" on screen; the card's stays behind the dialog.
        screen.nodes().last { it.config.getOrNull(SemanticsProperties.Text).orEmpty().any { t -> t.text == "Block" } && it.config.getOrNull(SemanticsActions.OnClick) != null }
            .config[SemanticsActions.OnClick].action!!()

        screen.await({ screen.texts() }) { texts -> texts.any { "bob@chat.example" in it } && "No blocked contacts" !in texts }
    }
}
