/*
 * Signs up a generated number, launches the whole MainActivity through the Phone helper and checks
 * what the Chats and Groups tabs show and where taps lead. The sign-in service is started and its
 * base URL set as a system property in a field initializer, so this happens before Phone is built
 * and before signUp runs; stop closes it and clears the property. Each test writes chats and
 * messages straight into the app's Hilt-provided database with store, opens the launcher screen
 * and polls the visible texts with await until a condition holds.
 */
package cu.android.chatapp.ui.screens.chat.list

import android.content.Intent
import cu.android.chatapp.MainActivity
import cu.android.chatapp.Phone
import cu.android.chatapp.data.local.entity.ChatEntity
import cu.android.chatapp.data.local.entity.PollEntity
import cu.android.chatapp.data.local.mapper.toEntity
import cu.android.chatapp.data.remote.xmpp.extension.StructuredMessagePayload
import cu.android.chatapp.di.TigreChatWorkerFactory
import cu.android.chatapp.domain.model.Message
import cu.android.chatapp.domain.model.MessageStatus
import cu.android.chatapp.stubs.auth.SignInStandIn
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The Chats and Groups tabs of the signed-in app (MainActivity against the local servers) over the chats it has stored. */
@RunWith(RobolectricTestRunner::class)
class ChatsTabTest {
    private val app = RuntimeEnvironment.getApplication()
    // The app is pointed at it before the phone lets its workers run, which may build its sign-in client.
    private val signIn = SignInStandIn.start(0, System.out).also { System.setProperty("chatapp.api.baseUrl", it.baseUrl()) }
    /**
     * Up to eight digits from the clock, padded on the left with '5' to exactly eight; 1234567,
     * for example, becomes "51234567", and store builds the account's own address from it.
     */
    private val phone = (System.nanoTime() % 100_000_000).toString().padStart(8, '5')
    private val device = Phone(app)
    /**
     * A Hilt entry point gives the test the app's own database instance from outside injection.
     */
    private val deps = EntryPointAccessors.fromApplication(app, TigreChatWorkerFactory.WorkerDependencies::class.java)

    @Before
    fun signUp() = cu.android.chatapp.signUp(app, signIn, phone)

    @After
    fun stop() {
        signIn.close()
        System.clearProperty("chatapp.api.baseUrl")
    }

    /** Stores [chat] with [bodies] received from its contact, oldest first. */
    private fun store(chat: ChatEntity, vararg bodies: String) = runBlocking {
        val db = deps.appDatabase()
        db.chatDao().upsertChat(chat)
        bodies.forEachIndexed { i, body ->
            val from = if (chat.isGroup) "${chat.id}/bob" else chat.id
            // Ids are the chat id plus the index, and timestamps step by 60_000 ms from a fixed
            // base, so body 2 lands 120_000 ms after body 0 and the first body is the oldest.
            val message = Message("${chat.id}-$i", chat.id, from, "53$phone@chat.example", body, 1_700_000_000_000 + i * 60_000L, MessageStatus.DELIVERED, isGroup = chat.isGroup)
            db.messageDao().upsertMessage(message.toEntity())
        }
    }

    private fun open() = device.open("launcher")

    @Test
    fun aPinnedAndAnotherChatBothShowAndATapOpensThatChat() {
        store(ChatEntity(id = "ann@chat.example", contactJid = "ann@chat.example", name = "ann", isPinned = true), "hola")
        store(ChatEntity(id = "bob@chat.example", contactJid = "bob@chat.example", name = "bob"), "¿cena?")
        val screen = open()
        // A pinned chat brings the "Pinned" label, and both rows must show with their last
        // message.
        screen.await({ screen.texts() }) { it.containsAll(listOf("Pinned", "ann", "hola", "bob", "¿cena?")) }

        screen.click("bob")

        // The chat shows bob's message, and the list (with ann's row) is gone.
        screen.await({ screen.texts() }) { "¿cena?" in it && "ann" !in it && "Pinned" !in it }
    }

    @Test
    fun aNotificationsChatIdOpensThatChat() {
        store(ChatEntity(id = "ann@chat.example", contactJid = "ann@chat.example", name = "ann"), "hola")
        store(ChatEntity(id = "bob@chat.example", contactJid = "bob@chat.example", name = "bob"), "¿cena?")
        // An Intent carrying the "chatId" extra, as a notification's would, must open straight
        // into bob's chat without showing the list.
        val screen = device.open(Intent(app, MainActivity::class.java).putExtra("chatId", "bob@chat.example"))
        screen.await({ screen.texts() }) { "¿cena?" in it && "ann" !in it }
    }

    @Test
    fun backAfterAVisitToAChatClosesTheSearch() {
        store(ChatEntity(id = "bob@chat.example", contactJid = "bob@chat.example", name = "bob"), "¿cena?")
        val screen = open()
        screen.await({ screen.texts() }) { "bob" in it }
        screen.click("bob")
        screen.await({ screen.texts() }) { "¿cena?" in it && "Chats" !in it }
        // Back from the chat returns to the list, and Search then opens with the "All" filter
        // showing.
        screen.activity.onBackPressedDispatcher.onBackPressed()
        screen.await({ screen.texts() }) { "Chats" in it }
        screen.click("Search")
        screen.await({ screen.texts() }) { "All" in it }

        screen.activity.onBackPressedDispatcher.onBackPressed()

        screen.await({ screen.texts() }) { "All" !in it && "bob" in it }
    }

    @Test
    fun aSearchHitOnAnOlderMessageOpensTheChatWithThatMessageInView() =
        searchHitOnAnOlderMessageShowsIt(ChatEntity(id = "bob@chat.example", contactJid = "bob@chat.example", name = "bob"))

    @Test
    fun aSearchHitOnAnOlderGroupMessageOpensTheGroupChatWithThatMessageInView() =
        searchHitOnAnOlderMessageShowsIt(ChatEntity(id = "sala@conference.chat.example", name = "sala", isGroup = true, roomJid = "sala@conference.chat.example"))

    @Test
    fun tappingAPollsQuestionInAGroupChatOpensThatPollsDetailScreen() {
        val room = ChatEntity(id = "club@conference.chat.example", name = "club", isGroup = true, roomJid = "club@conference.chat.example")
        // The stored poll row and the message body, a serialized Poll payload, share the id
        // "poll-1".
        runBlocking { deps.appDatabase().pollDao().insertPoll(PollEntity("poll-1", room.id, "¿Cena?", listOf("Pizza", "Sushi"), createdByJid = "bob@chat.example")) }
        store(room, StructuredMessagePayload.serialize(StructuredMessagePayload.Poll("poll-1", "¿Cena?", listOf("Pizza", "Sushi"), "bob@chat.example", null)))
        val screen = open()
        screen.await({ screen.hasText("Groups") }) { it }
        screen.click("Groups")
        screen.await({ screen.texts() }) { "club" in it }
        screen.click("club")
        screen.await({ screen.texts() }) { "¿Cena?" in it && "Sushi" in it }

        screen.click("¿Cena?")

        // The detail screen shows that poll, and the chat (with the room's name on top) is gone.
        screen.await({ screen.texts() }) { "¿Cena?" in it && "Sushi" in it && "club" !in it }
    }

    private fun searchHitOnAnOlderMessageShowsIt(chat: ChatEntity) {
        // Seventy messages: the hit is the oldest at index 0, followed by "mensaje 1" to "mensaje
        // 69" one minute apart; the two tests above run this for a 1:1 chat and for a group.
        store(chat, "pizza el sábado", *Array(69) { "mensaje ${it + 1}" })
        val screen = open()
        screen.await({ screen.hasText("Chats") }) { it }

        screen.click("Search")
        screen.type(0, "pizza")
        // The search result must show the hit's text before it can be tapped.
        screen.await({ screen.hasText("pizza el sábado") }) { it }
        screen.click("pizza el sábado")

        // The chat's timeline (the message after the hit is only there) shows the hit, not the newest message.
        screen.await({ screen.texts() }) { "pizza el sábado" in it && "mensaje 1" in it && "mensaje 69" !in it }
    }
}
