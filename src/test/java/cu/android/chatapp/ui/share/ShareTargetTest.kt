/*
 * Tests ShareTargetViewModel over ana's phone with an in-memory database that holds one chat with
 * bob. That chat is inserted in init, before any test runs. The first test shares text through
 * ShareTargetScreen, picks bob, and checks that the callback reported a one-to-one chat and that
 * the text became the chat's draft. The second test configures a file URI that cannot be read and
 * selects bob directly. It then checks that the pick error is set and that no destination is
 * chosen.
 */
package cu.android.chatapp.ui.share

import android.app.Application
import android.os.Looper
import androidx.room.Room
import cu.android.chatapp.R
import cu.android.chatapp.data.local.database.AppDatabase
import cu.android.chatapp.data.local.database.SearchIndexMaintenance
import cu.android.chatapp.data.local.entity.ChatEntity
import cu.android.chatapp.data.remote.LocalDevice
import cu.android.chatapp.data.transfer.ingest.DefaultMediaIngestService
import cu.android.chatapp.data.transfer.ingest.MediaUriResolver
import cu.android.chatapp.data.transfer.protocol.UploadQuotaCache
import cu.android.chatapp.di.CoroutineScopeModule
import cu.android.chatapp.domain.usecase.GetChatsUseCase
import cu.android.chatapp.domain.usecase.SendSharedContentUseCase
import cu.android.chatapp.ui.ComposeScreen
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Sharing from another app: the share screen over a phone on the local Prosody. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ShareTargetTest {

    private val app = RuntimeEnvironment.getApplication()
    private val db = Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java)
        .addCallback(SearchIndexMaintenance.callback(CoroutineScopeModule.provideApplicationScope())).build()
    private val ana = LocalDevice("ana", db)
    private val bob = "bob@chat.example"
    /**
     * Set by the screen's callback to the chosen chat id and its group flag.
     */
    private var opened: Pair<String, Boolean>? = null

    @After
    fun close() {
        ana.user.close()
        db.close()
    }

    /**
     * Chat targets come from ana's chat repository; shared files pass through media ingest backed
     * by ana's storage.
     */
    private val viewModel = ShareTargetViewModel(
        GetChatsUseCase(ana.chat),
        SendSharedContentUseCase(DefaultMediaIngestService(MediaUriResolver(app, ana.storage, UploadQuotaCache())), ana.chat),
    )

    init {
        // Bob's chat exists before the view model lists any targets.
        runBlocking { db.chatDao().upsertChat(ChatEntity(id = bob, contactJid = bob, name = "Bob")) }
    }

    @Test
    fun sharedTextBecomesTheDraftOfThePickedChatAndItOpens() {
        val screen = ComposeScreen {
            ShareTargetScreen(sharedText = "look at this", onDestinationSelected = { chatId, isGroup -> opened = chatId to isGroup }, viewModel = viewModel)
        }

        screen.await({ screen.hasText("bob") }) { it }
        screen.click("bob")

        // The pair (bob, false) means bob's chat opened as a one-to-one chat.
        screen.await({ opened }) { it == (bob to false) }
        // The shared text was written as the draft of bob's chat.
        assertEquals("look at this", runBlocking { db.chatDao().getChatById(bob)?.draft })
    }

    @Test
    fun aSharedFileThatCannotBeReadShowsThePickErrorAndOpensNoChat() {
        // The only shared item is a file URI under a path that does not exist.
        viewModel.configure(listOf("file:///nowhere/gone.jpg"), null)
        // The targets are live only while the state is watched, as the screen watches it.
        val watcher = GlobalScope.launch(Dispatchers.Main) { viewModel.uiState.collect {} }
        // Allows up to 100 rounds of a 20 ms sleep plus 50 ms of main looper time. It returns as
        // soon as done holds, and otherwise returns quietly, leaving the assertions to fail.
        fun pump(done: () -> Boolean) = repeat(100) {
            if (done()) return
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }

        pump { viewModel.uiState.value.targets.isNotEmpty() }
        viewModel.selectTarget(bob)
        // Selecting bob makes the unreadable file surface as an error in the state.
        pump { viewModel.uiState.value.error != null }
        watcher.cancel()

        assertEquals(ShareTargetViewModel.ShareSendError(R.string.attachment_pick_failed), viewModel.uiState.value.error)
        // destination stays null, so no chat is opened.
        assertEquals(null, viewModel.destination.value)
    }
}
