/*
 * Renders VerifyScreen in a ComposeScreen with a VerifyViewModel built over a proxy AuthRepository
 * and a real CountryRepository. The test presses continue with no number and expects the error
 * text and no navigation. It then types a number, presses again, waits for the navigation
 * callback, and checks the one number the proxy recorded.
 */
package cu.android.chatapp.ui.screens.auth

import android.app.Application
import com.google.gson.Gson
import cu.android.chatapp.data.geo.CountryRepository
import cu.android.chatapp.domain.Result
import cu.android.chatapp.domain.repository.AuthRepository
import cu.android.chatapp.ui.ComposeScreen
import cu.android.chatapp.ui.screens.auth.register.VerifyScreen
import cu.android.chatapp.ui.screens.auth.register.VerifyViewModel
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The phone step refuses an empty number and sends a valid one on to the code screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VerifyScreenTest {

    @Test
    fun refusesAnEmptyNumberAndSendsAValidOneOn() {
        val requested = mutableListOf<String>()
        // The sign-up server side: records the number it is asked to verify.
        val auth = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AuthRepository::class.java)) { _, method, args ->
            if (method.name == "verifyPhoneNumber") {
                // Only verifyPhoneNumber is answered; any other repository call throws, failing
                // the test.
                requested += args[0] as String
                Result.Success(Unit)
            } else error("unexpected ${method.name}")
        } as AuthRepository
        val app = RuntimeEnvironment.getApplication()
        var movedOn = false
        val screen = ComposeScreen {
            VerifyScreen(onNavigateToRegister = { movedOn = true }, viewModel = VerifyViewModel(auth, CountryRepository(app, Gson())))
        }

        // With no number typed, this press must be refused before it reaches the repository.
        screen.click("Accept and continue")
        assertTrue(screen.hasText("The number is not valid"))
        assertFalse(movedOn)

        // Index 1 picks the second editable field on screen.
        screen.type(1, "52123456")
        screen.click("Accept and continue")
        // Verification completes asynchronously, so this polls until the callback sets movedOn.
        screen.await({ movedOn }) { it }
        // The typed 52123456 arrives as 5352123456. A single entry also shows that the empty
        // attempt sent nothing.
        assertEquals(listOf("5352123456"), requested)
    }
}
