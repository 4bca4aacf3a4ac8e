/*
 * Runs ContactRepositoryImpl against users logged in to the local server, all on one database from
 * DatabaseModule. The first test adds bob as a contact, checks that he is stored, waits until his
 * presence reads online, then deletes him. The second test adds an address that nobody logs in as
 * and snapshots the roster entries once the entry appears. It then calls persistRosterMirror twice
 * with the same entries, first offline and then after a new login, and checks that the subscribe
 * request is recorded in prefs only on the connected pass. The finally blocks close every user
 * even when an assertion fails.
 */
package cu.android.chatapp.data.repository

import android.app.Application
import cu.android.chatapp.data.remote.xmpp.LocalXmppUser
import cu.android.chatapp.di.CoroutineScopeModule
import cu.android.chatapp.di.DatabaseModule
import cu.android.chatapp.domain.Result
import cu.android.chatapp.domain.model.UserStatus
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.jxmpp.jid.impl.JidCreate
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Contacts through ContactRepositoryImpl and the roster on the local Prosody. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ContactRepositoryImplTest {

    @Test
    fun addedContactIsSavedShowsOnlineAndIsDeleted() = runBlocking<Unit> {
        val db = DatabaseModule.provideAppDatabase(RuntimeEnvironment.getApplication(), CoroutineScopeModule.provideApplicationScope())
        val ana = LocalXmppUser("ana", db)
        val bob = LocalXmppUser("bob", db)
        assertTrue(ana.login())
        assertTrue(bob.login())
        try {
            val contacts = ContactRepositoryImpl(db.userDao(), ana.roster, ana.connection, ana.prefs)
            bob.roster.initializeRosterStore()

            assertEquals(Result.Success(Unit), contacts.addContact(bob.jid))
            assertTrue(contacts.isSavedContact(bob.jid))
            // first suspends until the presence flow emits ONLINE. If bob's presence never
            // arrives, withTimeout throws after 10 s, so the test fails rather than hanging.
            assertEquals(UserStatus.ONLINE, withTimeout(10_000) { contacts.observePresence(bob.jid).first { it == UserStatus.ONLINE } })

            assertEquals(Result.Success(Unit), contacts.deleteContact(bob.jid))
            assertFalse(contacts.isSavedContact(bob.jid))
        } finally {
            ana.close()
            bob.close()
        }
    }

    @Test
    fun subscribeThatCouldNotBeSentIsSentOnALaterPass() = runBlocking<Unit> {
        val db = DatabaseModule.provideAppDatabase(RuntimeEnvironment.getApplication(), CoroutineScopeModule.provideApplicationScope())
        val ana = LocalXmppUser("ana", db)
        assertTrue(ana.login())
        try {
            val contacts = ContactRepositoryImpl(db.userDao(), ana.roster, ana.connection, ana.prefs)
            // The address is built from ana's name, and no user in this test logs in as it, so the
            // subscription to it is never answered.
            val carol = "carol-${ana.name}@chat.example"
            assertEquals(Result.Success(Unit), contacts.addContact(carol))
            // A null roster fails the test here with a NullPointerException.
            val roster = ana.roster.getRoster()!!
            val entries = withTimeout(10_000) {
                // Polls every 50 ms until the roster holds carol, so the snapshot taken next is
                // sure to contain her entry.
                while (roster.getEntry(JidCreate.bareFrom(carol)) == null) delay(50)
                roster.entries.toList()
            }

            // The roster pass runs after the connection is lost, so its subscribe is not sent.
            ana.connection.disconnect()
            contacts.persistRosterMirror(entries, "syncRoster")
            // While offline nothing is recorded, so a later pass over the same entries still sees
            // the subscribe as owed.
            assertFalse(carol in ana.prefs.getPresenceSubscribeRequested())

            assertTrue(ana.login())
            // This is the same snapshot and the same tag as the offline pass; only the connection
            // state differs.
            contacts.persistRosterMirror(entries, "syncRoster")
            assertTrue(carol in ana.prefs.getPresenceSubscribeRequested())
        } finally {
            ana.close()
        }
    }
}
