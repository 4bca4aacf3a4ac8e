/*
 * Runs a poll through PollRepositoryImpl for a logged-in ana, whose LocalDevice shares one
 * database with a bob who never logs in. The test creates the poll with ana as its only
 * participant, checks that the poll is stored locally, and votes for option "a". It then reads the
 * tallies back from the server. The finally block closes both users even if an assertion fails.
 */
package cu.android.chatapp.data.repository

import android.app.Application
import cu.android.chatapp.data.remote.LocalDevice
import cu.android.chatapp.data.remote.xmpp.LocalXmppUser
import cu.android.chatapp.di.CoroutineScopeModule
import cu.android.chatapp.di.DatabaseModule
import cu.android.chatapp.domain.Result
import cu.android.chatapp.domain.model.Poll
import cu.android.chatapp.domain.model.PollOption
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** A poll goes through PollRepositoryImpl to the service's survey IQs on the local Prosody and back. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PollRepositoryImplTest {

    @Test
    fun pollIsCreatedStoredAndCountsAVote() = runBlocking {
        val db = DatabaseModule.provideAppDatabase(RuntimeEnvironment.getApplication(), CoroutineScopeModule.provideApplicationScope())
        val ana = LocalDevice("ana", db)
        // The poll's chat is with bob; his being offline leaves its message queued.
        val bob = LocalXmppUser("bob", db)
        assertTrue(ana.user.login())
        try {
            val polls = ana.polls
            val jid = ana.user.jid
            val draft = Poll("local", bob.jid, "¿Cena?", listOf(PollOption("a", "Pizza"), PollOption("b", "Sushi")), jid)

            // Any result other than Success fails the test at this cast. The later steps use the
            // id of the returned poll, not the draft's.
            val created = (polls.createPoll(draft, listOf(jid)) as Result.Success).data
            assertNotNull(db.pollDao().getPollOnce(created.id))
            assertEquals(Result.Success(Unit), polls.vote(created.id, "a", jid))

            val results = (polls.getPollResultsFromServer(created.id) as Result.Success).data
            // Counts follow the draft's option order: ana's single vote gives a=1, and b stays at
            // 0.
            assertEquals(listOf("a" to 1, "b" to 0), results.options.map { it.key to it.votes })
        } finally {
            ana.user.close()
            bob.close()
        }
    }
}
