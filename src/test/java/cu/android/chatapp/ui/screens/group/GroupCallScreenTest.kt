/*
 * Runs a group call from ana's side on the call screen. bob is a second room member who only
 * listens for mute stanzas. First ana and bob share a room made by roomWith. The test waits
 * briefly for both occupants, registers bob's listener, and then shows the call route with a view
 * model built over ana's MUC, calls, WebRTC manager and contacts. It checks in order that both
 * names appear, that a Mute click sends a mute stanza addressed to bob, and that Leave Call fires
 * onClose.
 */
package cu.android.chatapp.ui.screens.group

import android.app.Application
import androidx.room.Room
import cu.android.chatapp.call.group.GroupCallManager
import cu.android.chatapp.data.local.database.AppDatabase
import cu.android.chatapp.data.remote.LocalDevice
import cu.android.chatapp.data.remote.webrtc.MediaManager
import cu.android.chatapp.data.remote.webrtc.WebRtcManager
import cu.android.chatapp.data.repository.ContactRepositoryImpl
import cu.android.chatapp.di.CoroutineScopeModule
import cu.android.chatapp.di.DatabaseModule
import cu.android.chatapp.domain.Result
import cu.android.chatapp.domain.model.GroupChat
import cu.android.chatapp.ui.ComposeScreen
import cu.android.chatapp.ui.screens.group.call.GroupCallViewModel
import cu.android.chatapp.ui.screens.group.call.GroupVoiceVideoCallRoute
import java.util.concurrent.CopyOnWriteArrayList
import javax.xml.namespace.QName
import kotlinx.coroutines.runBlocking
import org.jivesoftware.smack.filter.StanzaExtensionFilter
import org.jivesoftware.smack.packet.StandardExtensionElement
import org.jivesoftware.smack.packet.Stanza
import org.jivesoftware.smackx.muc.MultiUserChatManager
import org.jxmpp.jid.impl.JidCreate
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Group call: opening the screen joins the room's call, a mute reaches the member, leaving closes it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GroupCallScreenTest {

    private val ana = LocalDevice("ana", db)
    private val bob = LocalDevice("bob", otherDb())

    @Before
    fun login() {
        assertTrue(ana.user.login())
        assertTrue(bob.user.login())
    }

    @After
    fun close() {
        ana.user.close()
        bob.user.close()
    }

    @Test
    fun openingJoinsTheCallMutingReachesTheMemberAndLeavingCloses() {
        // The room name carries ana's user name, and the call returns the room's jid.
        val room = ana.roomWith(bob, "Band ${ana.user.name}")
        val muc = MultiUserChatManager.getInstanceFor(ana.user.connection.getConnection()!!).getMultiUserChat(JidCreate.entityBareFrom(room))
        // Waits up to 100 rounds of 20 ms, about two seconds, for bob to show as an occupant.
        // After that the test goes on whatever the count is.
        repeat(100) { if (muc.occupantsCount < 2) Thread.sleep(20) }
        val received = CopyOnWriteArrayList<Stanza>()
        // The listener is registered before the screen opens, so no mute stanza can arrive unseen.
        // It runs on Smack's threads while the test thread reads the list, which is why the list
        // is copy-on-write.
        bob.user.connection.getConnection()!!.addAsyncStanzaListener({ received += it }, StanzaExtensionFilter("mute", "tigre:groupcall:0"))
        // The view model uses ana's MUC, call service and contact repository, so everything on
        // screen is ana's view of the call.
        val viewModel = GroupCallViewModel(
            GroupCallManager(ana.user.muc), ana.calls, WebRtcManager(MediaManager()),
            ContactRepositoryImpl(db.userDao(), ana.user.roster, ana.user.connection, ana.user.prefs),
        )
        var closed = false
        val screen = ComposeScreen { GroupVoiceVideoCallRoute(room, onNavigateBack = {}, onClose = { closed = true }, viewModel = viewModel) }

        // Both members' rows must be shown before muting.
        screen.await({ screen.hasText(bob.user.name) && screen.hasText(ana.user.name) }) { it }
        // Both rows offer "Mute"; the first click may hit ana's own row.
        screen.await({ runCatching { screen.click("Mute") }; received.map { (it.getExtension(QName("tigre:groupcall:0", "mute")) as StandardExtensionElement).getAttributeValue("to") } }) { bob.user.jid in it }
        screen.click("Leave Call")
        // Leaving must end with onClose, not with onNavigateBack.
        screen.await({ closed }) { it }
    }

    private companion object {
        val db = DatabaseModule.provideAppDatabase(RuntimeEnvironment.getApplication(), CoroutineScopeModule.provideApplicationScope())

        /**
         * Each call builds a new in-memory database for bob, without the search-index callback.
         */
        fun otherDb(): AppDatabase = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java).build()
    }
}
