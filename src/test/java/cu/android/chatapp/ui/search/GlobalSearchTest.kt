package cu.android.chatapp.ui.search

import android.app.Application
import androidx.room.Room
import cu.android.chatapp.data.local.database.AppDatabase
import cu.android.chatapp.data.local.database.SearchIndexMaintenance
import cu.android.chatapp.data.local.datastore.RecentSearchesDataStore
import cu.android.chatapp.data.local.entity.ChatEntity
import cu.android.chatapp.data.local.mapper.toEntity
import cu.android.chatapp.data.repository.GlobalSearchRepositoryImpl
import cu.android.chatapp.di.CoroutineScopeModule
import cu.android.chatapp.domain.model.Message
import cu.android.chatapp.domain.model.MessageStatus
import cu.android.chatapp.domain.usecase.SearchQuerySanitizer
import cu.android.chatapp.ui.ComposeScreen
import cu.android.chatapp.ui.components.GlobalSearchOverlay
import cu.android.chatapp.ui.navigation.ChatRoute
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Global search over the chat database: the overlay driven as a user drives it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GlobalSearchTest {

    private val app = RuntimeEnvironment.getApplication()
    private val db = Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java)
        .addCallback(SearchIndexMaintenance.callback(CoroutineScopeModule.provideApplicationScope())).build()
    private val recents = RecentSearchesDataStore(app)
    private val viewModel = GlobalSearchViewModel(
        GlobalSearchRepositoryImpl(db.messageSearchDao(), db.userDao(), SearchQuerySanitizer()), recents,
    )

    @After
    fun close() = db.close()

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

        assertEquals(ChatRoute("bob@chat.example", "m1"), runBlocking { withTimeout(5_000) { viewModel.routeEventsFlow.first() } })
        screen.await({ recents.observe().first() }) { it == listOf("pizza") }
    }
}

