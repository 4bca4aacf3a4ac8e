/*
 * Drives CreatePollScreen for ana's chat with bob. Three typed fields and a tap create the poll
 * through a PollViewModel wired to ana's repositories. The test then checks the poll stored in the
 * local database. It also checks that bob can vote on it through a survey IQ service built on his
 * own connection.
 */
package cu.android.chatapp.ui.screens.poll

import android.app.Application
import cu.android.chatapp.data.remote.LocalDevice
import cu.android.chatapp.data.remote.xmpp.IqHelper
import cu.android.chatapp.data.remote.xmpp.LocalXmppUser
import cu.android.chatapp.data.remote.xmpp.RealIqUserDomainResolver
import cu.android.chatapp.data.remote.xmpp.SurveyIqService
import cu.android.chatapp.data.repository.ContactRepositoryImpl
import cu.android.chatapp.di.CoroutineScopeModule
import cu.android.chatapp.di.DatabaseModule
import cu.android.chatapp.domain.Result
import cu.android.chatapp.domain.usecase.ClosePollUseCase
import cu.android.chatapp.domain.usecase.CreatePollUseCase
import cu.android.chatapp.domain.usecase.GetActivePollsSummaryUseCase
import cu.android.chatapp.domain.usecase.GetPollResultsUseCase
import cu.android.chatapp.domain.usecase.ListPollsUseCase
import cu.android.chatapp.domain.usecase.UpdatePollUseCase
import cu.android.chatapp.domain.usecase.VotePollUseCase
import cu.android.chatapp.ui.ComposeScreen
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** A poll made on the create poll screen is created on the service, for the chat's peer too, and kept locally. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CreatePollScreenTest {

    /**
     * Ana's device and bob's user both use this one database.
     */
    private val db = DatabaseModule.provideAppDatabase(RuntimeEnvironment.getApplication(), CoroutineScopeModule.provideApplicationScope())
    private val phone = LocalDevice("ana", db)
    private val ana = phone.user
    private val bob = LocalXmppUser("bob", db)

    @After
    fun close() {
        ana.close()
        bob.close()
    }

    @Test
    fun createsThePollForTheChat() = runBlocking<Unit> {
        // Both accounts must be online, because bob votes on the service at the end.
        assertTrue(ana.login() && bob.login())
        // Ana is saved as the account that creates the poll.
        ana.prefs.saveCredentials(ana.jid, ana.password)
        val polls = phone.polls
        val auth = phone.auth
        val model = PollViewModel(
            CreatePollUseCase(polls), VotePollUseCase(polls), GetPollResultsUseCase(polls), ClosePollUseCase(polls),
            ListPollsUseCase(polls), UpdatePollUseCase(polls), GetActivePollsSummaryUseCase(polls), polls, auth,
            ContactRepositoryImpl(db.userDao(), ana.roster, ana.connection, ana.prefs), phone.groups,
        )
        var created = false
        // Bob is the chat's peer, passed by JID, and onCreated sets the flag the test waits on.
        val screen = ComposeScreen { CreatePollScreen(bob.jid, onBack = {}, onCreated = { created = true }, model = model) }

        // Field 0 is the question; fields 1 and 2 are the two options.
        screen.type(0, "¿Cena?")
        screen.type(1, "Pizza")
        screen.type(2, "Sushi")
        screen.click("Create poll")
        screen.await({ created }) { it }

        // The local poll is stored under bob's JID as its chat, and single() requires exactly one.
        val local = db.pollDao().getPolls(bob.jid).first().single()
        assertEquals("¿Cena?", local.question)
        // Bob, the chat's peer, sees it on the service and can answer it.
        assertTrue(SurveyIqService(IqHelper(bob.connection), RealIqUserDomainResolver(bob.connection)).vote(local.id, "Sushi") is Result.Success)
    }
}
