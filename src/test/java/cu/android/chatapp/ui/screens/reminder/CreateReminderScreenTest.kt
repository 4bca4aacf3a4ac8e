/*
 * Drives the reminder editor and the agenda over two phones on the local server, ana and bob, each
 * a LocalDevice with its own database. Ana's database is the process-wide app database in the
 * companion, and bob's is a new in-memory Room database for each test instance. Both users log in
 * before every test and are closed after it. The ReminderRepositoryImpl is built over ana's DAOs,
 * auth, chat and groups, so reminders made through model() or in the agenda test are ana's.
 * Outcomes are checked by reading rows straight from the databases, not only from the screens.
 */
package cu.android.chatapp.ui.screens.reminder

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.room.Room
import cu.android.chatapp.data.local.database.AppDatabase
import cu.android.chatapp.data.local.database.SearchIndexMaintenance
import cu.android.chatapp.data.local.mapper.toEntity
import cu.android.chatapp.data.remote.LocalDevice
import cu.android.chatapp.data.remote.xmpp.StructuredMessageDispatcher
import cu.android.chatapp.data.repository.ReminderRepositoryImpl
import cu.android.chatapp.di.CoroutineScopeModule
import cu.android.chatapp.di.DatabaseModule
import cu.android.chatapp.domain.Result
import cu.android.chatapp.domain.model.Reminder
import cu.android.chatapp.domain.usecase.CreateReminderUseCase
import cu.android.chatapp.domain.usecase.UpdateReminderUseCase
import cu.android.chatapp.ui.ComposeScreen
import cu.android.chatapp.ui.screens.agenda.AgendaScreen
import cu.android.chatapp.ui.screens.agenda.AgendaViewModel
import java.time.LocalDate
import java.time.ZoneId
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * A reminder made on the create reminder screen reaches the other side of the chat; the edit route edits a stored one;
 * the agenda opens a reminder's chat.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CreateReminderScreenTest {

    /**
     * Ana runs on the companion database, which is not cleared between tests.
     */
    private val ana = LocalDevice("ana", db)
    /**
     * Bob gets a fresh in-memory database, so his received rows start empty in each test.
     */
    private val bob = LocalDevice("bob", otherDb())

    @Before
    fun login() {
        // Both logins must succeed. The && stops early, so bob is not logged in when ana's login
        // fails.
        assertTrue(ana.user.login() && bob.user.login())
    }

    @After
    fun close() {
        ana.user.close()
        bob.user.close()
    }

    /**
     * Every reminder this repository writes goes into ana's DAOs under ana's auth, and the
     * dispatcher is given ana's chat and groups.
     */
    private val reminders = ReminderRepositoryImpl(
        db.reminderDao(), db.reminderParticipantDao(), db.messageDao(), db.chatDao(), ana.auth,
        StructuredMessageDispatcher(db.chatDao(), ana.chat, ana.groups),
    )

    /**
     * The default SavedStateHandle carries no arguments, which is the create route. The edit test
     * passes reminderId to open a stored reminder instead.
     */
    private fun model(route: SavedStateHandle = SavedStateHandle()) =
        CreateReminderViewModel(CreateReminderUseCase(reminders), UpdateReminderUseCase(reminders), ana.auth, db.reminderDao(), route)

    @Test
    fun reminderReachesTheOtherSide() = runBlocking<Unit> {
        ana.user.prefs.saveCredentials(ana.user.jid, ana.user.password)
        // Both phones have their OMEMO keys up, as a peer's running app has, before the first message
        // sets up the encrypted session the reminder travels on.
        for (user in listOf(ana.user, bob.user)) assertTrue(user.connection.awaitOmemoReady(30_000))
        // Bob's database must hold "hola" in the chat keyed by ana's jid before the screen opens.
        // That proves the session carries messages from ana to bob.
        ana.chat.sendMessage(bob.user.jid, "hola", null)
        withTimeout(30_000) { bob.db.messageDao().observeMessagesByChatId(ana.user.jid).first { rows -> rows.any { it.body == "hola" } } }
        var saved = false
        // The screen is opened on bob's jid, so the reminder is addressed to bob, and onSaved sets
        // the flag the test waits on.
        val screen = ComposeScreen { CreateReminderScreen(bob.user.jid, onSaved = { saved = true }, onBack = {}, viewModel = model()) }

        // The title goes into the first text field, at index 0.
        screen.type(0, "Cena")
        screen.click("Save")
        screen.await({ saved }) { it }

        // The reminder is looked up in bob's own database under ana's chat. It can only be there
        // if it arrived from ana's side, since the two databases are separate.
        withTimeout(30_000) {
            bob.db.reminderDao().getReminders(ana.user.jid).first { list -> list.any { it.title == "Cena" } }
        }
    }

    @Test
    fun editRouteLoadsTheReminderAndSavesTheChange() = runBlocking<Unit> {
        // The reminder is due an hour ahead (now + 3,600,000 ms). It is inserted straight into
        // ana's database, bypassing the repository, so only the edit route's loading and saving
        // are exercised.
        val stored = Reminder("r-" + ana.user.name, bob.user.jid, "Cena", "en casa", System.currentTimeMillis() + 3_600_000, ana.user.jid)
        db.reminderDao().insert(stored.toEntity())
        var saved = false
        val screen = ComposeScreen {
            // The chat id is empty, so the reminder is found through the reminderId in the route
            // alone.
            CreateReminderScreen("", onSaved = { saved = true }, onBack = {}, viewModel = model(SavedStateHandle(mapOf("reminderId" to stored.id))))
        }

        // Typing starts only once the stored description shows, that is, after the stored reminder
        // has filled the form.
        screen.await({ screen.hasText("en casa") }) { it }
        screen.type(0, "Cena y cine")
        screen.click("Save")
        screen.await({ saved }) { it }
        // The title changed, and the description, which was not touched, kept its stored value.
        assertEquals("Cena y cine" to "en casa", db.reminderDao().getReminder(stored.id)!!.let { it.title to it.description })
    }

    @Test
    fun agendaDayOpensTheGroupOfACompletedReminder() = runBlocking<Unit> {
        val name = "Club " + ana.user.name
        val room = ana.roomWith(bob, name)
        val today = LocalDate.now()
        // The reminder is due today at 12:00 in the system zone. It therefore falls on today's
        // cell in the agenda whether or not noon has already passed.
        val done = Reminder("d-" + ana.user.name, room, "Ensayo", null, today.atTime(12, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli(), ana.user.jid)
        // It is created and then completed through the repository, and both calls must return
        // Success.
        assertTrue(reminders.createReminder(done) is Result.Success && reminders.completeReminder(done.id) is Result.Success)
        var opened: Pair<String, Boolean>? = null
        // onOpenChat records the chat id and the group flag it was called with.
        val screen = ComposeScreen { AgendaScreen(onBack = {}, onOpenChat = { id, group -> opened = id to group }, viewModel = AgendaViewModel(reminders, ana.chat)) }

        screen.click(today.dayOfMonth.toString())
        // The day's entry shows the room name followed by " · ", so the reminder is listed under
        // its group.
        screen.await({ screen.hasText("$name · ") }) { it }
        screen.click("Ensayo")
        // Tapping the completed reminder must open its room, flagged as a group.
        assertEquals(room to true, opened)
    }

    private companion object {
        // OMEMO keeps one store for the process, so the database outlives the tests, as in the app.
        val db = DatabaseModule.provideAppDatabase(RuntimeEnvironment.getApplication(), CoroutineScopeModule.provideApplicationScope())

        /**
         * This mirrors the app database's search-index callback on an in-memory store. Each call
         * returns a new database.
         */
        fun otherDb(): AppDatabase = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java)
            .addCallback(SearchIndexMaintenance.callback(CoroutineScopeModule.provideApplicationScope())).build()
    }
}
