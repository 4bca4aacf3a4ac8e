/*
 * Picks Dark on the appearance screen and reads the theme mode back from AppSettingsDataStore. It
 * then composes TigreChatTheme with that stored mode and checks that its background colour equals
 * BackgroundDark. Because the value comes from the store rather than the screen, the test passes
 * only once the choice has been written.
 */
package cu.android.chatapp.ui.screens.settings

import android.app.Application
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.graphics.Color
import cu.android.chatapp.data.local.datastore.AppSettingsDataStore
import cu.android.chatapp.data.local.datastore.ThemeMode
import cu.android.chatapp.ui.ComposeScreen
import cu.android.chatapp.ui.screens.settings.menu.options.appearance.AppearanceScreen
import cu.android.chatapp.ui.screens.settings.menu.options.appearance.AppearanceViewModel
import cu.android.chatapp.ui.theme.BackgroundDark
import cu.android.chatapp.ui.theme.TigreChatTheme
import kotlinx.coroutines.flow.first
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Choosing "Dark" on the appearance screen stores the setting, and the app theme turns dark. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppearanceScreenTest {

    @Test
    fun choosingDarkStoresTheSettingAndDarkensTheTheme() {
        val settings = AppSettingsDataStore(RuntimeEnvironment.getApplication())
        val screen = ComposeScreen { AppearanceScreen(viewModel = AppearanceViewModel(settings)) }

        screen.click("Dark")

        // await returns the value that passed the check, so stored is the mode read back from the
        // store.
        val stored = screen.await({ settings.themeMode.first() }) { it == ThemeMode.DARK }
        var background = Color.Unspecified
        // This second composition does nothing but copy the theme's background colour into the
        // local variable.
        ComposeScreen { TigreChatTheme(themeMode = stored) { background = MaterialTheme.colorScheme.background } }
        assertEquals(BackgroundDark, background)
    }
}
