/*
 * Runs PrivateChatScreen and PrivateChatViewModel for two accounts, ana and bob, which log in
 * before every test, and checks through the server what reaches the other side. The nested Phone
 * class builds the view model by hand from the device's DAOs and repositories. A test either
 * renders the screen with chatScreen or calls open, which sets the chat id and keeps the view
 * model's flows collected on a main-thread scope that close cancels through stop. Results are read
 * back by polling: bob's stored messages come through the message DAO and ana's timeline rows from
 * the view model, with the two eventually helpers retrying for about half a minute.
 */
package cu.android.chatapp.ui.screens.chat

import android.app.Application
import android.net.Uri
import cu.android.chatapp.data.local.entity.AudioDraftEntity
import cu.android.chatapp.domain.model.MessageType
import cu.android.chatapp.ui.conversation.AttachmentRow
import java.io.File
import org.junit.Assert.assertNull
import android.os.Looper
import cu.android.chatapp.domain.Result
import cu.android.chatapp.domain.model.Poll
import cu.android.chatapp.domain.model.PollOption
import cu.android.chatapp.domain.model.ReplyContext
import cu.android.chatapp.ui.conversation.ConversationAction
import cu.android.chatapp.ui.conversation.InChatSearchCommand
import cu.android.chatapp.ui.conversation.MessageRow
import org.junit.Assert.assertEquals
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.room.Room
import cu.android.chatapp.data.audio.AndroidAudioPlayer
import cu.android.chatapp.data.audio.AndroidVoiceRecorder
import cu.android.chatapp.data.local.database.AppDatabase
import cu.android.chatapp.data.local.database.SearchIndexMaintenance
import cu.android.chatapp.data.local.entity.MessageEntity
import cu.android.chatapp.data.remote.LocalDevice
import cu.android.chatapp.data.remote.xmpp.IqHelper
import cu.android.chatapp.data.remote.xmpp.StructuredMessageDispatcher
import cu.android.chatapp.data.remote.xmpp.UserInfoIqService
import cu.android.chatapp.data.repository.ContactRepositoryImpl
import cu.android.chatapp.data.repository.ReminderRepositoryImpl
import cu.android.chatapp.data.repository.TransferRepositoryImpl
import cu.android.chatapp.data.repository.UserInfoRepositoryImpl
import cu.android.chatapp.data.transfer.execute.DownloadExecutor
import cu.android.chatapp.data.transfer.execute.MediaOrchestrator
import cu.android.chatapp.data.transfer.ingest.DefaultMediaIngestService
import cu.android.chatapp.data.transfer.ingest.MediaUriResolver
import cu.android.chatapp.data.transfer.protocol.HostCircuitBreaker
import cu.android.chatapp.data.transfer.protocol.UploadQuotaCache
import cu.android.chatapp.data.transfer.schedule.PriorityPolicy
import cu.android.chatapp.data.transfer.schedule.WorkScheduler
import cu.android.chatapp.di.AuthEndpointModule
import cu.android.chatapp.di.CoroutineScopeModule
import cu.android.chatapp.di.DatabaseModule
import cu.android.chatapp.di.MediaModule
import cu.android.chatapp.domain.usecase.RespondToGroupJoinRequestUseCase
import cu.android.chatapp.domain.usecase.SyncUserProfilesUseCase
import cu.android.chatapp.ui.ComposeScreen
import cu.android.chatapp.ui.components.TransferChipViewModel
import cu.android.chatapp.ui.screens.chat.detail.PrivateChatScreen
import cu.android.chatapp.ui.screens.chat.detail.PrivateChatViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The 1:1 chat screen and its view model over the real repositories, between two accounts on the local Prosody. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PrivateChatScreenTest {

    /**
     * ana always runs on the shared companion database and bob on a fresh in-memory one per test
     * instance, so the two accounts never share tables.
     */
    private val ana = Phone(LocalDevice("ana", db))
    private val bob = Phone(LocalDevice("bob", otherDb()))

    @Before
    fun login() {
        assertTrue(ana.device.user.login())
        assertTrue(bob.device.user.login())
    }

    /**
     * Only ana's collectors are cancelled; bob's view model is never opened in these tests, so
     * nothing of his is running.
     */
    @After
    fun close() {
        ana.stop()
        ana.device.user.close()
        bob.device.user.close()
    }

    @Test
    fun typedMessageIsSentToThePeerAndShownInTheTimeline() {
        val screen = ana.chatScreen(bob.jid)
        // Waiting for bob's name in the header means the chat has loaded before anything is typed
        // into the first text field.
        screen.eventually({ screen.hasText(bob.device.user.name) }) { it }
        screen.type(0, "hola bob")
        screen.click("Send message")

        // The message is checked first in bob's database, where it must be incoming, and then in
        // ana's own timeline.
        screen.eventually({ bob.message(ana.jid) { it.body == "hola bob" && !it.isOutgoing } }) { it != null }
        screen.eventually({ screen.hasText("hola bob") }) { it }
    }

    @Test
    fun messageFromThePeerShowsOnTheOpenChat() {
        ana.open(bob.jid)
        runBlocking { bob.device.chat.sendMessage(ana.jid, "hola ana", null) }
        eventually({ ana.row("hola ana") }) { it != null }
    }

    @Test
    fun replyQuotesTheMessageAtThePeer() {
        ana.open(bob.jid)
        runBlocking { bob.device.chat.sendMessage(ana.jid, "¿cena?", null) }
        // original is bob's stored copy; the assertion below accepts either of the two ids it
        // carries as the reply's reference.
        val original = eventually({ bob.message(ana.jid) { it.body == "¿cena?" } }) { it != null }!!
        val row = eventually({ ana.row("¿cena?") }) { it != null }!!

        // Reply sets the quoted row, and the next SendMessage sends "sí" with that reply context.
        ana.model.onAction(ConversationAction.Reply(row))
        ana.model.onAction(ConversationAction.SendMessage("sí"))

        val reply = eventually({ bob.message(ana.jid) { it.body == "sí" } }) { it != null }!!
        assertTrue(reply.replyToId, reply.replyToId in setOf(original.id, original.originId))
    }

    @Test
    fun tappingAReplyWhoseOriginalIsGoneSaysSo() {
        // The ReplyContext points to the id "gone", which no stored message has, but it carries a
        // preview, so the quote is drawn and a tap on it finds nothing to scroll to.
        runBlocking { ana.device.chat.sendMessage(bob.jid, "sí", ReplyContext("gone", authorJid = bob.jid, preview = "¿cena?")) }
        val screen = ana.chatScreen(bob.jid)
        // The quote is found by content description rather than by visible text, so the helper
        // below collects descriptions.
        val quote = screen.eventually({ screen.descriptions().firstOrNull { "¿cena?" in it } }) { it != null }!!
        screen.click(quote)

        screen.eventually({ screen.hasText("Message not available") }) { it }
    }

    /**
     * Flattens every node's ContentDescription list; nodes without one add nothing because of
     * orEmpty.
     */
    private fun ComposeScreen.descriptions(): List<String> =
        nodes().flatMap { it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }

    @Test
    fun editedMessageChangesAtThePeer() {
        ana.open(bob.jid)
        ana.model.onAction(ConversationAction.SendMessage("a las 8"))
        eventually({ bob.message(ana.jid) { it.body == "a las 8" } }) { it != null }
        val row = eventually({ ana.row("a las 8") }) { it != null }!!
        // This draft is set before the edit starts, so the checks below can see whether it
        // survives.
        ana.model.onAction(ConversationAction.DraftUpdated("y el postre"))

        // The draft typed before comes back when the edit is cancelled or sent.
        ana.model.onAction(ConversationAction.EditMessage(row.id))
        ana.model.onAction(ConversationAction.CancelComposer)
        assertEquals("y el postre", ana.model.draftText.value)
        ana.model.onAction(ConversationAction.EditMessage(row.id))
        // Opening the edit replaces the composer text with the message's current body.
        assertEquals("a las 8", ana.model.draftText.value)
        ana.model.onAction(ConversationAction.SendMessage("a las 9"))
        assertEquals("y el postre", ana.model.draftText.value)

        // The peer's stored row must carry the new body and the isEdited flag.
        eventually({ bob.message(ana.jid) { it.body == "a las 9" && it.isEdited } }) { it != null }
    }

    @Test
    fun retractedMessageIsRetractedAtThePeer() {
        ana.open(bob.jid)
        ana.model.onAction(ConversationAction.SendMessage("ups"))
        eventually({ bob.message(ana.jid) { it.body == "ups" } }) { it != null }
        val row = eventually({ ana.row("ups") }) { it != null }!!

        // At bob, any row in ana's chat with isRetracted set satisfies the check below.
        ana.model.onAction(ConversationAction.DeleteMessage(row.id))

        eventually({ bob.message(ana.jid) { it.isRetracted } }) { it != null }
    }

    @Test
    fun inChatSearchFindsTheMessage() {
        ana.open(bob.jid)
        runBlocking {
            bob.device.chat.sendMessage(ana.jid, "pizza hoy", null)
            bob.device.chat.sendMessage(ana.jid, "o mañana", null)
        }
        // Waiting for the later of the two sends ensures the search runs over both messages.
        eventually({ ana.row("o mañana") }) { it != null }

        ana.model.onSearchCommand(InChatSearchCommand.Open)
        ana.model.onSearchCommand(InChatSearchCommand.ChangeQuery("PIZZA"))

        // Only "pizza hoy" contains the query, so total must be exactly 1 and the first match is
        // active.
        val ui = eventually({ ana.model.searchUi.value }) { it.total == 1 }
        assertEquals(0, ui.activeIndex)
        // searchMatches holds positions in the timeline list, so single() fails unless exactly one
        // index is present.
        val match = ana.model.timeline.value[ana.model.searchMatches.value.single()]
        assertEquals("pizza hoy", (match as MessageRow).body)
    }

    @Test
    fun pickedFileBecomesAnAttachmentOfTheChat() {
        ana.open(bob.jid)
        val file = File(ana.device.context.cacheDir, "nota.txt").apply { writeText("lista de compras") }

        // Uri.fromFile gives a file URI, and the resulting attachment row takes the file's name.
        ana.model.onMediaPicked(Uri.fromFile(file))

        val row = eventually({ ana.model.timeline.value.filterIsInstance<AttachmentRow>().firstOrNull() }) { it != null }!!
        assertEquals("nota.txt", row.fileName)
        assertTrue(row.isOutgoing)
    }

    @Test
    fun voiceDraftIsRestoredOnOpeningAndSentAsAVoiceNote() {
        val audio = File(ana.device.context.cacheDir, "draft.m4a").apply { writeBytes(ByteArray(2048) { it.toByte() }) }
        // The draft is keyed by bob's jid and stored before the chat opens, so the view model must
        // load it on open; its waveform is stored as text and read back as a list of ints.
        runBlocking { ana.device.db.audioDraftDao().upsert(AudioDraftEntity(bob.jid, audio.path, 1_500, "[10,60,30]")) }
        ana.open(bob.jid)
        assertEquals(listOf(10, 60, 30), eventually({ ana.model.voiceDraft.value }) { it != null }!!.waveform)

        ana.model.sendVoiceDraft()

        val row = eventually({ ana.model.timeline.value.filterIsInstance<AttachmentRow>().firstOrNull() }) { it != null }!!
        assertEquals(MessageType.VOICE_NOTE, row.type)
        // Sending removes the stored draft; the DAO is polled until it returns null, and the view
        // model's draft must be null as well.
        eventually({ ana.device.db.audioDraftDao().getByChatId(bob.jid) }) { it == null }
        assertNull(ana.model.voiceDraft.value)
    }

    @Test
    fun voiceNoteInTheRecordersMpeg4ContainerIsSent() {
        // MediaRecorder's MPEG_4 output opens with an "ftyp" box of a generic brand.
        val header = byteArrayOf(0, 0, 0, 24) + "ftypmp42".toByteArray()
        val audio = File(ana.device.context.cacheDir, "nota.m4a").apply { writeBytes(header + ByteArray(2048)) }
        runBlocking { ana.device.db.audioDraftDao().upsert(AudioDraftEntity(bob.jid, audio.path, 1_500, "[10,60,30]")) }
        ana.open(bob.jid)
        eventually({ ana.model.voiceDraft.value }) { it != null }

        ana.model.sendVoiceDraft()

        val row = eventually({ ana.model.timeline.value.filterIsInstance<AttachmentRow>().firstOrNull() }) { it != null }!!
        assertEquals(MessageType.VOICE_NOTE, row.type)
    }

    @Test
    fun voteFromTheChatReachesThePollOnTheServer() {
        // Credentials are saved before the poll is created; the finally block clears them even
        // when the vote check fails.
        runBlocking { ana.device.user.prefs.saveCredentials(ana.jid, "-") }
        val draft = Poll("local", bob.jid, "¿Cena?", listOf(PollOption("a", "Pizza"), PollOption("b", "Sushi")), ana.jid)
        // The poll is created for both jids; any result other than Result.Success fails here with
        // a ClassCastException.
        val poll = runBlocking { (ana.polls.createPoll(draft, listOf(ana.jid, bob.jid)) as Result.Success).data }
        ana.open(bob.jid)

        try {
            ana.model.onAction(ConversationAction.VoteOnPoll(poll.id, "b"))

            // Votes are read back from the server, not from the local tables, until option a has 0
            // votes and option b has 1.
            eventually({ (ana.polls.getPollResultsFromServer(poll.id) as Result.Success).data?.options?.map { it.key to it.votes } }) {
                it == listOf("a" to 0, "b" to 1)
            }
        } finally {
            // The preferences are one store for the process: the next test's accounts must not read this one.
            runBlocking { ana.device.user.prefs.clearCredentials() }
        }
    }

    /** One account's chat screen model over its own repositories, wired as the app's modules wire them. */
    private class Phone(val device: LocalDevice) {
        val jid = device.user.jid
        private val db = device.db
        private val contacts = ContactRepositoryImpl(db.userDao(), device.user.roster, device.user.connection, device.user.prefs)
        /**
         * The user info service issues its queries through an IqHelper on the same connection the
         * account logged in with.
         */
        private val userInfo = UserInfoRepositoryImpl(UserInfoIqService(IqHelper(device.user.connection)), AuthEndpointModule.provideAuthEndpointConfig())
        val polls = device.polls
        val reminders = ReminderRepositoryImpl(
            db.reminderDao(), db.reminderParticipantDao(), db.messageDao(), db.chatDao(), device.auth,
            StructuredMessageDispatcher(db.chatDao(), device.chat, device.groups),
        )
        /**
         * Built on first use by chatScreen, open or a test; an account that never touches model
         * never builds one.
         */
        val model by lazy {
            PrivateChatViewModel(
                db.messageDao(), device.chat, contacts, device.auth, polls, reminders,
                SyncUserProfilesUseCase(userInfo, contacts, device.user.connection),
                RespondToGroupJoinRequestUseCase(device.groups, device.chat), device.calls, SavedStateHandle(),
                DefaultMediaIngestService(MediaUriResolver(device.context, device.storage, UploadQuotaCache())),
                AndroidVoiceRecorder(device.context),
                MediaOrchestrator(
                    DownloadExecutor(device.uploads, device.storage), device.storage, HostCircuitBreaker(),
                    db.transferDao(), MediaModule.provideTransferRequestValidator(device.uploads),
                ),
                db.attachmentDao(), db.audioDraftDao(), AndroidAudioPlayer(),
            )
        }

        /** The chat screen with [peer]; the transfer chip's view model comes from the store, as hiltViewModel() finds it. */
        fun chatScreen(peer: String): ComposeScreen {
            // The chip's repository gets the no-op scheduler, so counting transfers never enqueues
            // work.
            val chip = TransferChipViewModel(TransferRepositoryImpl(db.transferDao(), noWork, PriorityPolicy))
            // A fresh store owner; the provider call constructs the chip through the factory and
            // keeps it in the store, so the screen's lookup of TransferChipViewModel finds this
            // instance instead of building its own.
            val owner = object : ViewModelStoreOwner {
                override val viewModelStore = ViewModelStore()
            }.also { ViewModelProvider.create(it, viewModelFactory { initializer { chip } })[TransferChipViewModel::class] }
            return ComposeScreen {
                CompositionLocalProvider(LocalViewModelStoreOwner provides owner) { PrivateChatScreen(peer, viewModel = model) }
            }
        }

        /**
         * Collectors on this scope run on the main looper, which the eventually helpers idle
         * between reads.
         */
        private val ui = CoroutineScope(Dispatchers.Main)

        /** Opens the chat with [peer] on the view model and keeps its state collected, as the screen does. */
        fun open(peer: String) {
            model.setChatId(peer)
            // Each flow gets a subscriber that ignores values, so tests can read .value as the
            // screen would see it while nothing is drawn.
            listOf(model.timeline, model.header, model.searchUi, model.searchMatches, model.voiceDraft).forEach { flow ->
                ui.launch { flow.collect {} }
            }
        }

        /**
         * Cancels every collector launched by open; a cancelled scope starts no new work, so open
         * cannot be used after stop.
         */
        fun stop() = ui.cancel()

        /**
         * Returns the first timeline row whose body is exactly body, or null while none has
         * arrived.
         */
        fun row(body: String): MessageRow? = model.timeline.value.filterIsInstance<MessageRow>().firstOrNull { it.body == body }

        /**
         * Reads every stored message of chatId from this phone's own database and returns the
         * first that match accepts.
         */
        suspend fun message(chatId: String, match: (MessageEntity) -> Boolean): MessageEntity? =
            db.messageDao().getMessagesByChatIdForDebug(chatId).firstOrNull(match)
    }

    /** [ComposeScreen.await] for up to about half a minute: deliveries go through the server (and OMEMO). */
    private fun <T> ComposeScreen.eventually(read: suspend () -> T, done: (T) -> Boolean): T {
        // 15 tries in all: runCatching swallows each failed await and the inline return leaves on
        // the first success, while the last call sits outside it so its failure reaches the test.
        repeat(14) { runCatching { return await(read, done) } }
        return await(read, done)
    }

    /** Reads [read] until [done] accepts it, for up to about half a minute, running the main thread between tries. */
    private fun <T> eventually(read: suspend () -> T, done: (T) -> Boolean): T {
        // 600 tries with a 50 ms sleep each give at least 30 seconds before giving up.
        repeat(600) {
            val value = runBlocking { read() }
            if (done(value)) return value
            Thread.sleep(50)
            // Idling the main looper lets coroutines on Dispatchers.Main and other main-thread
            // callbacks run before the next read.
            shadowOf(Looper.getMainLooper()).idle()
        }
        // Reached only after 600 rejected reads, and throws IllegalStateException.
        error("condition not reached")
    }

    private companion object {
        // OMEMO keeps one store for the process, so the database outlives the tests, as in the app.
        val db = DatabaseModule.provideAppDatabase(RuntimeEnvironment.getApplication(), CoroutineScopeModule.provideApplicationScope())

        /** The chip only counts transfers; nothing here schedules work (WorkManager is not set up in these tests). */
        val noWork = object : WorkScheduler {
            // Every method does nothing and returns Unit, so transfers stay in whatever state the
            // DAO holds.
            override fun enqueueDownload(transferId: String, attachmentId: String, requiresWifiOnly: Boolean) = Unit
            override fun enqueueUpload(transferId: String, attachmentId: String, requiresWifiOnly: Boolean) = Unit
            override fun cancel(transferId: String) = Unit
            override fun cancelUpload(transferId: String) = Unit
        }

        /**
         * Adds the SearchIndexMaintenance callback, run on the application scope, to bob's
         * in-memory database.
         */
        fun otherDb(): AppDatabase = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java)
            .addCallback(SearchIndexMaintenance.callback(CoroutineScopeModule.provideApplicationScope())).build()
    }
}
