package cu.android.chatapp.ui.screens.settings

import android.app.Application
import android.app.LocaleManager
import cu.android.chatapp.data.local.datastore.AppSettingsDataStore
import cu.android.chatapp.ui.ComposeScreen
import cu.android.chatapp.ui.screens.settings.menu.options.language.LanguageScreen
import cu.android.chatapp.ui.screens.settings.menu.options.language.LanguageViewModel
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Choosing Español, then Português, on the language screen shows the app in that language. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LanguageScreenTest {

    @Test
    fun choosingALanguageShowsTheAppInIt() {
        val app = RuntimeEnvironment.getApplication()
        val settings = AppSettingsDataStore(app)
        for ((language, subtitle) in listOf("Español" to "Idioma de la aplicación", "Português" to "Idioma do aplicativo")) {
            ComposeScreen { LanguageScreen(viewModel = LanguageViewModel(settings)) }.click(language)
            // The system recreates the app's screens in the locale the app asked for.
            val locales = app.getSystemService(LocaleManager::class.java)!!.applicationLocales
            RuntimeEnvironment.setQualifiers("+" + locales[0].toLanguageTag())
            val screen = ComposeScreen { LanguageScreen(viewModel = LanguageViewModel(settings)) }
            assertTrue(screen.texts().toString(), screen.hasText(subtitle))
        }
    }
}
