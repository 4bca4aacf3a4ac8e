/*
 * Forwards a real message end to end. ana sends one message to bob and one to carl, then forwards
 * her message to bob into the chat with carl through the picker. The test waits for that message
 * in carl's database. ana and carl are LocalDevices with chat services, while bob only needs to be
 * a LocalXmppUser that receives. ana's database lives in the companion object, so it lasts across
 * tests; carl and bob each get a fresh in-memory one.
 */
package cu.android.chatapp.ui.screens.forward

import android.app.Application
import androidx.room.Room
import cu.android.chatapp.data.local.database.AppDatabase
import cu.android.chatapp.data.local.database.SearchIndexMaintenance
import cu.android.chatapp.data.remote.LocalDevice
import cu.android.chatapp.data.remote.xmpp.LocalXmppUser
import cu.android.chatapp.di.CoroutineScopeModule
import cu.android.chatapp.di.DatabaseModule
import cu.android.chatapp.domain.usecase.GetChatsUseCase
import cu.android.chatapp.ui.ComposeScreen
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Ana forwards her message to Bob on to Carl, picked on the forward screen; it reaches Carl's phone. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ForwardPickerScreenTest {

    private val ana = LocalDevice("ana", db)
    private val carl = LocalDevice("carl", otherDb())
    private val bob = LocalXmppUser("bob", otherDb())

    @Before
    fun login() {
        // The && stops at the first failed login, so later users are not logged in when an earlier
        // one fails.
        assertTrue(ana.user.login() && carl.user.login() && bob.login())
    }

    @After
    fun close() {
        ana.user.close()
        carl.user.close()
        bob.close()
    }

    @Test
    fun forwardsToThePickedChat() = runBlocking<Unit> {
        // This message to bob is the one that gets forwarded.
        ana.chat.sendMessage(bob.jid, "nos vemos a las 8", null)
        // Messaging carl creates a chat with him in ana's list, so the picker has a row to pick.
        ana.chat.sendMessage(carl.user.jid, "hola carl", null)
        // Waits up to 30 seconds for the first emission in which ana's own database holds the sent
        // message. It then takes that row for its id.
        val message = withTimeout(30_000) {
            db.messageDao().observeMessagesByChatId(bob.jid).first { rows -> rows.any { it.body == "nos vemos a las 8" } }
        }.first { it.body == "nos vemos a las 8" }
        // Takes the first chat-list emission that contains carl, then carl's chat from it. The row
        // label on the picker is that chat's contactName.
        val carlChat = ana.chat.getChats().first { chats -> chats.any { it.id == carl.user.jid } }.first { it.id == carl.user.jid }
        var opened: String? = null
        val screen = ComposeScreen {
            ForwardPickerScreen(
                chatId = bob.jid,
                messageIds = listOf(message.id),
                onNavigateToChat = { id, _ -> opened = id },
                viewModel = ForwardPickerViewModel(GetChatsUseCase(ana.chat), ana.chat),
            )
        }

        screen.await({ screen.hasText(carlChat.contactName) }) { it }
        screen.click(carlChat.contactName)
        screen.click("Send")

        screen.await({ opened }) { it == carl.user.jid }
        // Carl's copy is filed under ana's jid, and it must carry the forwarded text.
        withTimeout(30_000) {
            carl.db.messageDao().observeMessagesByChatId(ana.user.jid).first { rows -> rows.any { it.body == "nos vemos a las 8" } }
        }
    }

    private companion object {
        // OMEMO keeps one store for the process, so the database outlives the tests, as in the app.
        val db = DatabaseModule.provideAppDatabase(RuntimeEnvironment.getApplication(), CoroutineScopeModule.provideApplicationScope())

        /**
         * Each call builds a new in-memory database with the search-index callback.
         */
        fun otherDb(): AppDatabase = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java)
            .addCallback(SearchIndexMaintenance.callback(CoroutineScopeModule.provideApplicationScope())).build()
    }
}
