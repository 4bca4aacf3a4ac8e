/*
 * Builds the chat database through DatabaseModule's provider with the application scope and drives
 * it only through its DAOs. The tests cover opening, raising a message's status, reminders and
 * polls with votes, and full-text search. JUnit makes a new test object per method, so each test
 * gets its own database instance, closed after it.
 */
package cu.android.chatapp.data.local.database

import android.app.Application
import androidx.room.withTransaction
import cu.android.chatapp.data.local.entity.ChatEntity
import cu.android.chatapp.data.local.entity.PollEntity
import cu.android.chatapp.data.local.entity.PollVoteEntity
import cu.android.chatapp.data.local.entity.ReminderEntity
import cu.android.chatapp.data.local.mapper.toDomain
import cu.android.chatapp.data.local.mapper.toEntity
import cu.android.chatapp.di.CoroutineScopeModule
import cu.android.chatapp.di.DatabaseModule
import cu.android.chatapp.domain.model.Message
import cu.android.chatapp.domain.model.MessageStatus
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

/** The chat database file as DatabaseModule builds it: migrations, search index callback, DAOs. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppDatabaseTest {

    private val db: AppDatabase = DatabaseModule.provideAppDatabase(
        RuntimeEnvironment.getApplication(),
        CoroutineScopeModule.provideApplicationScope(),
    )

    /**
     * A chat row for the message and search tests to hang their messages on. Its id is also the
     * contact's JID.
     */
    private val chat = ChatEntity(id = "bob@chat.example", contactJid = "bob@chat.example", name = "bob")

    @After
    fun close() = db.close()

    @Test
    fun opensTheDatabaseFileThroughTheGeneratedImplementation() = runBlocking {
        // AppDatabase_Impl is the class Room generates, so the provider returned a Room-built
        // database.
        assertTrue(db is AppDatabase_Impl)
        assertEquals(emptyList<ChatEntity>(), db.chatDao().observeAllChats().first())
        // The chat_database file exists in the app's database folder, so the provider builds a
        // file-backed database, not an in-memory one.
        assertTrue(RuntimeEnvironment.getApplication().getDatabasePath("chat_database").exists())
    }

    @Test
    fun storesAMessageAndUpdatesItsStatus() = runBlocking {
        val message = Message(
            id = "m1", chatId = chat.id, senderJid = "me@chat.example", toJid = chat.id,
            body = "hola", status = MessageStatus.SENDING, isOutgoing = true,
        )
        // The chat and the message are written in one transaction, with the chat written first.
        db.withTransaction {
            db.chatDao().upsertChat(chat)
            db.messageDao().upsertMessage(message.toEntity())
        }
        val dao = db.messageDao()

        dao.updateMessageStatus("m1", "SENT")
        // Trace: SENDING becomes SENT through the plain update, then SENT becomes READ because
        // READ ranks higher. The DELIVERED call on the next line is lower than READ and is
        // dropped, so the status ends as READ.
        dao.updateMessageStatusIfHigher("m1", "READ")
        dao.updateMessageStatusIfHigher("m1", "DELIVERED")

        // The row mapped back to the domain must equal the original with only its status changed,
        // so the entity round trip keeps every other field.
        assertEquals(message.copy(status = MessageStatus.READ), dao.getMessageById("m1")!!.toDomain())
    }

    @Test
    fun keepsRemindersAndPollsWithTheirVotes() = runBlocking {
        val reminder = ReminderEntity(
            id = "r1", chatId = chat.id, title = "Dentist", dueDate = 1_000L,
            createdByJid = "me@chat.example", location = "Centro",
        )
        db.reminderDao().insert(reminder)
        val poll = PollEntity(
            id = "p1", chatId = chat.id, question = "Lunch?", options = listOf("Pizza", "Sushi"),
            optionVotes = listOf(1, 1), createdByJid = "me@chat.example",
        )
        val votes = listOf(
            PollVoteEntity("v1", "p1", "Pizza", "bob@chat.example", 10L),
            PollVoteEntity("v2", "p1", "Sushi", "ann@chat.example", 20L),
        )
        val pollDao = db.pollDao()
        pollDao.insertPoll(poll)
        votes.forEach { pollDao.insertVote(it) }

        assertEquals(reminder, db.reminderDao().getReminder("r1"))
        // The options and vote counts are lists, so this equality also shows that those list
        // columns come back as stored.
        assertEquals(poll, pollDao.getPollOnce("p1"))
        // The votes are sorted by id before comparing because the test does not rely on the order
        // in which getVotes emits them.
        assertEquals(votes, pollDao.getVotes("p1").first().sortedBy { it.id })
    }

    @Test
    fun searchFindsAStoredMessageByAWordOfItsBody() = runBlocking {
        db.chatDao().upsertChat(chat)
        db.messageDao().upsertMessage(
            Message(id = "m2", chatId = chat.id, senderJid = chat.id, toJid = "me@chat.example",
                body = "nos vemos mañana en la playa").toEntity(),
        )

        // The chat is a 1:1 chat and groupsOnly is false. A hit on "playa" shows that the search
        // index the provider's callback maintains holds the message.
        val hits = db.messageSearchDao().searchMessages("playa", groupsOnly = false, limit = 10)

        assertEquals(listOf("m2"), hits.map { it.id })
    }
}
