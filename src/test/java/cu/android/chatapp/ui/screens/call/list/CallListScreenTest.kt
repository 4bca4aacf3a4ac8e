/*
 * Drives a real audio call between two LocalDevice accounts, ana and bob, and then checks bob's
 * Calls tab. ana runs on the database from DatabaseModule and bob on an in-memory Room database,
 * so the two call histories are kept apart. The test grants the microphone permission and marks
 * the active network as online before both accounts log in and initialize their call managers. ana
 * then starts an audio call, bob waits for Ringing and rejects it, and only after that is
 * CallListViewModel built over bob's history and rendered. The onCallClick callback records the
 * jid and type it receives, so the tap can be checked.
 */
package cu.android.chatapp.ui.screens.call.list

import android.Manifest
import android.app.Application
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.room.Room
import cu.android.chatapp.data.local.database.AppDatabase
import cu.android.chatapp.data.remote.LocalDevice
import cu.android.chatapp.data.repository.ContactRepositoryImpl
import cu.android.chatapp.di.CoroutineScopeModule
import cu.android.chatapp.di.DatabaseModule
import cu.android.chatapp.domain.model.CallState
import cu.android.chatapp.domain.model.CallType
import cu.android.chatapp.ui.ComposeScreen
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities

/** A call Bob turned down is in his Calls tab as missed, and a tap on it calls Ana back the same way. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CallListScreenTest {

    private val ana = LocalDevice("ana", DatabaseModule.provideAppDatabase(RuntimeEnvironment.getApplication(), CoroutineScopeModule.provideApplicationScope()))
    private val bob = LocalDevice("bob", Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java).build())

    @After
    fun close() {
        ana.user.close()
        bob.user.close()
    }

    @Test
    fun aCallInTheHistoryIsCalledBack() {
        val context = RuntimeEnvironment.getApplication()
        // The permission is granted on the Robolectric shadow of the application, so microphone
        // permission checks in this process pass.
        shadowOf(context).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val cm = context.getSystemService(ConnectivityManager::class.java)!!
        // Attaches a capabilities object with NET_CAPABILITY_INTERNET to the active network, so
        // code that asks ConnectivityManager whether it is online gets a yes.
        val internet = ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) }
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, internet)
        for (phone in listOf(ana, bob)) {
            assertTrue(phone.user.login())
            phone.calls.initialize(context)
        }
        ana.calls.startCall(ana.context, bob.user.jid, CallType.AUDIO, isUserInitiated = true)
        // Blocks for up to 15 seconds until bob's state reaches Ringing; rejecting earlier would
        // leave nothing to decline, and a timeout fails the test with a cancellation exception.
        runBlocking { withTimeout(15_000) { bob.calls.callState.first { it is CallState.Ringing } } }
        bob.calls.rejectCall()

        // The contact repository uses bob's own DAO, roster and connection, so names are resolved
        // the way bob's app would resolve them.
        val model = CallListViewModel(bob.callHistory, bob.calls, ContactRepositoryImpl(bob.db.userDao(), bob.user.roster, bob.user.connection, bob.user.prefs), context)
        var calledBack: Pair<String, CallType>? = null
        val screen = ComposeScreen { CallListScreen(onCallClick = { jid, type -> calledBack = jid to type }, onNewCall = {}, viewModel = model) }
        // The identity lambda uses hasText's Boolean as the done condition, so this waits until
        // ana's row is drawn.
        screen.await({ screen.hasText(ana.user.jid) }) { it }
        // Declined is one of the outcomes that the Missed filter and the badge count.
        assertTrue(screen.hasText("Missed call"))

        // The tap must report ana's jid together with AUDIO, the type of the call that was
        // declined.
        screen.click(ana.user.jid)
        assertEquals(ana.user.jid to CallType.AUDIO, calledBack)
    }
}
