package cu.android.chatapp.ui.screens.poll

import android.app.Application
import cu.android.chatapp.data.remote.LocalDevice
import cu.android.chatapp.data.remote.xmpp.LocalXmppUser
import cu.android.chatapp.data.repository.ContactRepositoryImpl
import cu.android.chatapp.di.CoroutineScopeModule
import cu.android.chatapp.di.DatabaseModule
import cu.android.chatapp.domain.Result
import cu.android.chatapp.domain.model.Poll
import cu.android.chatapp.domain.model.PollOption
import cu.android.chatapp.domain.usecase.ClosePollUseCase
import cu.android.chatapp.domain.usecase.CreatePollUseCase
import cu.android.chatapp.domain.usecase.GetActivePollsSummaryUseCase
import cu.android.chatapp.domain.usecase.GetPollResultsUseCase
import cu.android.chatapp.domain.usecase.ListPollsUseCase
import cu.android.chatapp.domain.usecase.UpdatePollUseCase
import cu.android.chatapp.domain.usecase.VotePollUseCase
import cu.android.chatapp.ui.ComposeScreen
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** On the poll detail screen a tap on an option votes: the service counts it and the screen shows it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PollDetailScreenTest {

    private val db = DatabaseModule.provideAppDatabase(RuntimeEnvironment.getApplication(), CoroutineScopeModule.provideApplicationScope())
    private val phone = LocalDevice("ana", db)
    private val ana = phone.user
    // The poll's chat is with bob; his being offline leaves its message queued.
    private val bob = LocalXmppUser("bob", db)

    @After
    fun close() {
        ana.close()
        bob.close()
    }

    @Test
    fun tappingAnOptionVotesForIt() = runBlocking<Unit> {
        assertTrue(ana.login())
        // The saved account is who votes; its password plays no part here.
        ana.prefs.saveCredentials(ana.jid, "-")
        val polls = phone.polls
        val auth = phone.auth
        val poll = (polls.createPoll(Poll("local", bob.jid, "¿Cena?", listOf(PollOption("a", "Pizza"), PollOption("b", "Sushi")), ana.jid), listOf(ana.jid)) as Result.Success).data
        val model = PollViewModel(
            CreatePollUseCase(polls), VotePollUseCase(polls), GetPollResultsUseCase(polls), ClosePollUseCase(polls),
            ListPollsUseCase(polls), UpdatePollUseCase(polls), GetActivePollsSummaryUseCase(polls), polls, auth,
            ContactRepositoryImpl(db.userDao(), ana.roster, ana.connection, ana.prefs), phone.groups,
        )
        val screen = ComposeScreen { PollDetailScreen(poll.id, onBack = {}, model = model) }
        assertTrue(screen.await({ screen.hasText("Tap an option to vote") }) { it })
        // Until the service's results are in, the options carry the stored poll's ids, which it does not know.
        screen.await({ model.detailState.value.serverResults }) { it != null }

        screen.click("Pizza")

        screen.await({ (polls.getPollResultsFromServer(poll.id) as Result.Success).data?.options?.sumOf { it.votes } }) { it == 1 }
        assertTrue(screen.await({ screen.hasText("1 votes") }) { it })
    }
}
