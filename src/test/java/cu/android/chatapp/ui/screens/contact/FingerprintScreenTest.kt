/*
 * Checks that un-verifying a contact's OMEMO device on the fingerprint screen is stored and shown.
 * ana uses the database from DatabaseModule, while bob gets an in-memory one of his own, so each
 * side keeps separate messages. First a message from ana reaches bob, which sets up the device
 * trust on ana's side. Then the screen takes that trust back, and the test reads the stored trust
 * through ana's chat service to confirm it.
 */
package cu.android.chatapp.ui.screens.contact

import android.app.Application
import androidx.room.Room
import cu.android.chatapp.data.local.database.AppDatabase
import cu.android.chatapp.data.local.database.SearchIndexMaintenance
import cu.android.chatapp.data.remote.LocalDevice
import cu.android.chatapp.data.repository.ContactRepositoryImpl
import cu.android.chatapp.di.CoroutineScopeModule
import cu.android.chatapp.di.DatabaseModule
import cu.android.chatapp.ui.ComposeScreen
import cu.android.chatapp.ui.screens.contact.fingerprint.FingerprintScreen
import cu.android.chatapp.ui.screens.contact.fingerprint.FingerprintViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Taking back the trust in a contact's OMEMO device on the fingerprint screen stores it, and the screen shows it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FingerprintScreenTest {

    private val ana = LocalDevice("ana", DatabaseModule.provideAppDatabase(RuntimeEnvironment.getApplication(), CoroutineScopeModule.provideApplicationScope()))
    /**
     * bob's in-memory database gets the same search-index callback that the database module's
     * database is built with.
     */
    private val bob = LocalDevice(
        "bob",
        Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java)
            .addCallback(SearchIndexMaintenance.callback(CoroutineScopeModule.provideApplicationScope())).build(),
    )

    @After
    fun close() {
        ana.user.close()
        bob.user.close()
    }

    @Test
    fun unverifyingTheContactsDeviceStoresItAsUntrusted() {
        assertTrue(ana.user.login())
        assertTrue(bob.user.login())
        runBlocking {
            ana.chat.sendMessage(bob.user.jid, "hola", null)
            // Waits up to 30 seconds for "hola" to land in bob's database under ana's chat. The
            // exchange must succeed before the screen has a device to show.
            withTimeout(30_000) { bob.db.messageDao().observeMessagesByChatId(ana.user.jid).first { rows -> rows.any { it.body == "hola" } } }
        }
        // The contact repository sits over ana's database and connection, since the screen shows
        // bob's devices as ana sees them.
        val contacts = ContactRepositoryImpl(ana.db.userDao(), ana.user.roster, ana.user.connection, ana.user.prefs)
        val screen = ComposeScreen { FingerprintScreen(bob.user.jid, onNavigateBack = {}, viewModel = FingerprintViewModel(ana.chat, contacts)) }

        // Sending trusted the contact's device on first use; the screen takes the trust back.
        screen.await({ screen.hasText("Remove verification") }) { it }
        screen.click("Remove verification")

        // Reads trust from ana's chat service rather than the screen. single() fails the test if
        // bob shows anything other than exactly one device.
        screen.await({ ana.chat.getOmemoFingerprints(bob.user.jid).contactFingerprints.single().trusted }) { !it }
        // The button flips back to Verify once the untrusted state is shown.
        screen.await({ screen.hasText("Verify") }) { it }
    }
}
