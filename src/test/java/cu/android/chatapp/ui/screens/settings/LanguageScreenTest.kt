package cu.android.chatapp.ui.screens.settings

import cu.android.chatapp.Phone
import cu.android.chatapp.signUp
import cu.android.chatapp.stubs.auth.SignInStandIn
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Settings → Language from MainActivity: the running app shows its tabs in the language chosen. */
@RunWith(RobolectricTestRunner::class)
// Tall enough for the settings list to show its Language row.
@Config(qualifiers = "h1000dp")
class LanguageScreenTest {
    private val app = RuntimeEnvironment.getApplication()
    // The app is pointed at it before the phone lets its workers run, which may build its sign-in client.
    private val signIn = SignInStandIn.start(0, System.out).also { System.setProperty("chatapp.api.baseUrl", it.baseUrl()) }
    private val device = Phone(app)

    @After
    fun stop() {
        signIn.close()
        System.clearProperty("chatapp.api.baseUrl")
    }

    @Test
    fun choosingALanguageShowsTheTabsInIt() {
        signUp(app, signIn, (System.nanoTime() % 100_000_000).toString().padStart(8, '5'))
        val screen = device.open("launcher")
        screen.await({ screen.texts() }) { "Settings" in it }
        screen.click("Settings")
        for ((entry, language, tabs) in listOf(
            Triple("Language", "Español", listOf("Chats", "Grupos", "Llamar", "Ajustes")),
            Triple("Idioma", "Português", listOf("Conversas", "Grupos", "Ligar", "Configurações")),
        )) {
            screen.click(entry)
            screen.click(language)
            screen.activity.onBackPressedDispatcher.onBackPressed()
            screen.await({ screen.texts() }) { it.containsAll(tabs) }
        }
    }
}
