package cu.android.chatapp.ui.share

import android.app.Application
import androidx.room.Room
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
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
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
    private var opened: Pair<String, Boolean>? = null

    @After
    fun close() {
        ana.user.close()
        db.close()
    }

    private fun shareScreen(uris: List<String> = emptyList(), text: String? = null): ComposeScreen {
        runBlocking { db.chatDao().upsertChat(ChatEntity(id = bob, contactJid = bob, name = "Bob")) }
        val viewModel = ShareTargetViewModel(
            GetChatsUseCase(ana.chat),
            SendSharedContentUseCase(DefaultMediaIngestService(MediaUriResolver(app, ana.storage, UploadQuotaCache())), ana.chat),
        )
        return ComposeScreen {
            ShareTargetScreen(uris, text, onDestinationSelected = { chatId, isGroup -> opened = chatId to isGroup }, viewModel = viewModel)
        }
    }

    @Test
    fun sharedTextBecomesTheDraftOfThePickedChatAndItOpens() {
        val screen = shareScreen(text = "look at this")

        screen.await({ screen.hasText("bob") }) { it }
        screen.click("bob")

        screen.await({ opened }) { it == (bob to false) }
        assertEquals("look at this", runBlocking { db.chatDao().getChatById(bob)?.draft })
    }
}
