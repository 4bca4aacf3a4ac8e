/*
 * Tests global search over an in-memory Room database that has the search-index callback, together
 * with the process-wide recent-searches store. The first two tests drive GlobalSearchOverlay by
 * typing and clicking. The last two call GlobalSearchViewModel directly and pump the main looper
 * through awaitState. Navigation is checked by collecting routeEventsFlow. Test data comes from
 * store, which upserts a chat and one DELIVERED message in it.
 */
package cu.android.chatapp.ui.search

import android.app.Application
import android.os.Looper
import androidx.room.Room
import cu.android.chatapp.data.local.database.AppDatabase
import cu.android.chatapp.data.local.database.SearchIndexMaintenance
import cu.android.chatapp.data.local.datastore.RecentSearchesDataStore
import cu.android.chatapp.data.local.entity.ChatEntity
import cu.android.chatapp.data.local.entity.UserEntity
import cu.android.chatapp.data.local.mapper.toEntity
import cu.android.chatapp.data.repository.GlobalSearchRepositoryImpl
import cu.android.chatapp.di.CoroutineScopeModule
import cu.android.chatapp.domain.model.GlobalSearchContent
import cu.android.chatapp.domain.model.GlobalSearchFilter
import cu.android.chatapp.domain.model.Message
import cu.android.chatapp.domain.model.MessageStatus
import cu.android.chatapp.domain.usecase.SearchQuerySanitizer
import cu.android.chatapp.ui.ComposeScreen
import cu.android.chatapp.ui.components.GlobalSearchOverlay
import cu.android.chatapp.ui.navigation.ChatRoute
import cu.android.chatapp.ui.navigation.ContactDetailRoute
import cu.android.chatapp.ui.navigation.ContactSource
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Global search over the chat database: the overlay driven as a user drives it, then the view model's rules. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GlobalSearchTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * The callback maintains the search index, so messages written through the DAOs can be found.
     */
    private val db = Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java)
        .addCallback(SearchIndexMaintenance.callback(CoroutineScopeModule.provideApplicationScope())).build()
    private val recents = RecentSearchesDataStore(app)
    private val viewModel = GlobalSearchViewModel(
        GlobalSearchRepositoryImpl(db.messageSearchDao(), db.userDao(), SearchQuerySanitizer()), recents,
    )

    init {
        // The recents store is one file for the process, so each test starts from an empty one.
        runBlocking { recents.clearAll() }
    }

    @After
    fun close() = db.close()

    /**
     * Collects the next count route events and fails if they do not all arrive within 5,000 ms.
     */
    private fun routes(count: Int) = runBlocking { withTimeout(5_000) { viewModel.routeEventsFlow.take(count).toList() } }

    /**
     * The chat row is upserted before the message that refers to it, and each message is
     * DELIVERED.
     */
    private fun store(chat: ChatEntity, id: String, body: String) = runBlocking {
        db.chatDao().upsertChat(chat)
        db.messageDao().upsertMessage(
            Message(id, chat.id, chat.id, "me@chat.example", body, status = MessageStatus.DELIVERED).toEntity(),
        )
    }

    @Test
    fun aStoredMessageIsFoundAndOpensItsChat() {
        store(ChatEntity(id = "bob@chat.example", contactJid = "bob@chat.example", name = "Bob"), "m1", "pizza tonight at eight")
        val screen = ComposeScreen { GlobalSearchOverlay(isVisible = true, viewModel = viewModel, onDismiss = {}) }

        screen.type(0, "pizza")
        screen.await({ screen.hasText("pizza tonight at eight") }) { it }
        screen.click("pizza tonight at eight")

        // Clicking the hit emits exactly one ChatRoute with the chat and the message id m1.
        assertEquals(listOf(ChatRoute("bob@chat.example", "m1")), routes(1))
        // Opening a result saves the typed query "pizza" as the only recent search.
        screen.await({ recents.observe().first() }) { it == listOf("pizza") }
    }

    @Test
    fun editingAQueryWithMessageHitsToOneWithoutShowsNoResults() {
        val chat = ChatEntity(id = "eve@chat.example", contactJid = "eve@chat.example", name = "Eve")
        // Stores 60 matching messages, f0 to f59, all in eve's chat.
        repeat(60) { store(chat, "f$it", "manzana number $it") }
        val screen = ComposeScreen { GlobalSearchOverlay(isVisible = true, viewModel = viewModel, onDismiss = {}) }
        // An exception in a frame reaches the main thread's handler, which on a phone ends the app.
        val crashes = mutableListOf<Throwable>()
        val thread = Thread.currentThread()
        val previous = thread.uncaughtExceptionHandler
        // Anything thrown while frames run is collected here instead of going to the previous
        // handler.
        thread.setUncaughtExceptionHandler { _, e -> crashes += e }
        try {
            screen.type(0, "manzana")
            screen.await({ screen.hasText("manzana number") }) { it }
            // Changing only the last letter takes the query from 60 hits to none.
            screen.type(0, "manzanx")
            screen.await({ screen.hasText("No results") }) { it }
        } finally {
            // The previous handler is restored even when a wait fails.
            thread.uncaughtExceptionHandler = previous
        }
        // An empty list means the switch from hits to "No results" threw nothing.
        assertEquals(listOf<Throwable>(), crashes)
    }

    /** Lets the view model's state run on the main looper until [done] accepts it (no screen). */
    private fun awaitState(done: (GlobalSearchUiState) -> Boolean): GlobalSearchUiState {
        // A collector on the main dispatcher is held for the whole wait, as a screen would hold
        // one.
        val watcher = GlobalScope.launch(Dispatchers.Main) { viewModel.uiState.collect {} }
        try {
            // Allows up to 100 rounds, each a 20 ms sleep plus 50 ms of main looper time. After
            // that it fails and reports the last state.
            repeat(100) {
                if (done(viewModel.uiState.value)) return viewModel.uiState.value
                Thread.sleep(20)
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            }
            error("state not reached: ${viewModel.uiState.value}")
        } finally {
            // The collector is cancelled on success and on failure alike.
            watcher.cancel()
        }
    }

    @Test
    fun theContactsFilterListsContactsAndOnlyOneWithAChatOpensIt() {
        store(ChatEntity(id = "ann@chat.example", contactJid = "ann@chat.example", name = "Ann"), "m2", "hola")
        // Two users whose jids start with "ann", of whom only ann has a chat.
        runBlocking { listOf("ann" to "Ann", "annie" to "Annie").forEach { (u, n) -> db.userDao().upsertUser(UserEntity("$u@chat.example", n, status = 0)) } }

        viewModel.onQueryChange("ann")
        viewModel.onFilterSelected(GlobalSearchFilter.CONTACTS)
        val contacts = (awaitState { it.content is GlobalSearchContent.AllTab }.content as GlobalSearchContent.AllTab).contacts
        // Sorting by jid in descending order clicks annie before ann, which fixes the order of the
        // two route events.
        contacts.sortedByDescending { it.jid }.forEach(viewModel::onContactClick)

        // Annie has no chat, so her click opens contact detail with source SEARCH; ann has one, so
        // hers opens the chat.
        assertEquals(listOf(ContactDetailRoute("annie@chat.example", ContactSource.SEARCH), ChatRoute("ann@chat.example")), routes(2))
    }

    @Test
    fun aMisspeltQueryOffersTheIndexedWordAndPickingItSearchesIt() {
        store(ChatEntity(id = "bob@chat.example", contactJid = "bob@chat.example", name = "Bob"), "m1", "pizza tonight at eight")

        // "pizzq" matches no stored word.
        viewModel.onQueryChange("pizzq")
        awaitState { it.content is GlobalSearchContent.AllTab }
        // The result count is reported as zero before any suggestions are awaited.
        viewModel.onResultCountChanged(0)
        val suggestions = awaitState { it.suggestions.isNotEmpty() }.suggestions
        // The only suggestion is "pizza", the indexed word from the stored message.
        assertEquals(listOf("pizza"), suggestions)

        viewModel.onSuggestionPicked(suggestions.single())
        // Picking the suggestion must set the query to it and clear the suggestions.
        awaitState { it.query == "pizza" && it.suggestions.isEmpty() }
    }
}
