/*
 * Runs two freshly registered accounts on the local XMPP server through the app's XMPP classes and
 * checks presence, one-to-one chat, rooms and a user-info IQ. JUnit builds a new instance per
 * test, so every test gets two new accounts. The Before method logs them in, and the After method
 * disconnects and deletes them. Only the companion's database lives for the whole process. Each
 * wait for the other side is capped at 10 seconds, and a timeout fails the test.
 */
package cu.android.chatapp.data.remote.xmpp

import android.app.Application
import cu.android.chatapp.di.CoroutineScopeModule
import cu.android.chatapp.di.DatabaseModule
import cu.android.chatapp.domain.Result
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.jivesoftware.smack.packet.Message
import org.jivesoftware.smack.packet.StanzaBuilder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.jxmpp.jid.impl.JidCreate
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Two accounts on the local Prosody talking through the app's XMPP classes. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class XmppLayerTest {

    /**
     * Built per test instance, so both accounts are registered again for every test.
     */
    private val ana = LocalXmppUser("ana", db)
    private val bob = LocalXmppUser("bob", db)

    @Before
    fun login() {
        assertTrue(ana.login())
        assertTrue(bob.login())
    }

    @After
    fun close() {
        ana.close()
        bob.close()
    }

    private companion object {
        // OMEMO keeps one store for the process, so the database outlives the tests, as in the app.
        val db = DatabaseModule.provideAppDatabase(RuntimeEnvironment.getApplication(), CoroutineScopeModule.provideApplicationScope())
    }

    @Test
    fun loggedInUserSeesTheOtherUsersPresence() = runBlocking {
        bob.roster.initializeRosterStore()
        ana.roster.ensurePresenceSubscription(JidCreate.bareFrom(bob.jid))

        // Polls every 100 ms; withTimeout throws after 10 seconds if Ana never sees Bob as
        // available, which fails the test.
        withTimeout(10_000) {
            while (ana.roster.getPresence(JidCreate.bareFrom(bob.jid))?.isAvailable != true) delay(100)
        }
    }

    @Test
    fun oneToOneMessageArrivesThroughTheMessageListener() = runBlocking {
        // The undispatched start runs the collector up to its first suspension at once, so it is
        // already listening before Ana sends below.
        val received = async(start = CoroutineStart.UNDISPATCHED) {
            bob.messageListener.incomingMessages.first { it.body == "hola bob" }
        }

        ana.connection.sendStanza(StanzaBuilder.buildMessage("m-1").to(bob.jid).ofType(Message.Type.chat).setBody("hola bob").build())

        // Compares bare JIDs, dropping the resource that the full sender address carries.
        assertEquals(ana.jid, withTimeout(10_000) { received.await() }.from.asBareJid().toString())
    }

    @Test
    fun roomIsCreatedJoinedAndMessaged() = runBlocking {
        // Creates a persistent room; the cast fails the test if creation does not succeed.
        val room = (ana.muc.createRoom("Sala", "ana", persistent = true) as Result.Success).data.roomJid
        assertTrue(ana.muc.inviteUser(room, bob.jid, "ven") is Result.Success)
        assertTrue(bob.muc.joinRoom(room, "bob", fetchHistory = false) is Result.Success)
        // The collector starts after Bob has joined and before Ana sends.
        val received = async(start = CoroutineStart.UNDISPATCHED) {
            bob.mucListener.groupMessages.first { it.body == "hola sala" }
        }

        assertTrue(ana.muc.sendMessage(room, "hola sala", "m-1", encrypt = false) is Result.Success)

        // The sender nickname must be the one Ana created the room with.
        assertEquals("ana", withTimeout(10_000) { received.await() }.senderNick)
    }

    @Test
    fun userInfoIqRoundTripsThroughTheService() = runBlocking {
        // Ana writes her own profile, then Bob reads it by Ana's user name over his own
        // connection, so the value must make a round trip through the server.
        assertTrue(UserInfoIqService(IqHelper(ana.connection)).updateMyProfile(ana.jid, mapOf("full_name" to "Ana Pérez")) is Result.Success)

        val profile = UserInfoIqService(IqHelper(bob.connection)).getUser(bob.jid, ana.name)

        assertEquals("Ana Pérez", (profile as Result.Success).data?.alias)
        assertEquals(ana.name, profile.data?.username)
    }
}
