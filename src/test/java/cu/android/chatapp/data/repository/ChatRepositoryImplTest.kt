/*
 * Runs two accounts on the local XMPP server, each with its own repositories, and checks that
 * sends, edits, retractions, offline queuing, OMEMO trust and reminders reach the other side's
 * database. Ana's database is the on-disk one in the companion, kept for the whole process. Bob
 * gets a fresh in-memory database per test instance. Both share the process-wide OMEMO store
 * through LocalXmppUser. Most waits observe Room rows until one matches, with a timeout instead of
 * a fixed sleep.
 */
package cu.android.chatapp.data.repository

import android.app.Application
import androidx.room.Room
import cu.android.chatapp.data.audio.AudioWaveformExtractor
import cu.android.chatapp.data.local.database.AppDatabase
import cu.android.chatapp.data.local.database.SearchIndexMaintenance
import cu.android.chatapp.data.local.datastore.AppSettingsDataStore
import cu.android.chatapp.data.local.entity.MessageEntity
import cu.android.chatapp.data.remote.xmpp.LocalXmppUser
import cu.android.chatapp.data.remote.xmpp.StanzaClassifier
import cu.android.chatapp.data.remote.xmpp.StructuredMessageDispatcher
import cu.android.chatapp.data.remote.xmpp.omemo.OmemoTrustVerificationRequiredException
import cu.android.chatapp.data.transfer.enqueue.IncomingAttachmentEnqueuer
import cu.android.chatapp.data.transfer.enqueue.InlineUploadPolicy
import cu.android.chatapp.data.transfer.protocol.HttpContentTypeReader
import cu.android.chatapp.data.transfer.protocol.UploadQuotaCache
import cu.android.chatapp.data.transfer.protocol.Xep0363Gateway
import cu.android.chatapp.data.transfer.storage.MediaImagePreparer
import cu.android.chatapp.data.transfer.storage.MediaPreparation
import cu.android.chatapp.di.CoroutineScopeModule
import cu.android.chatapp.di.DatabaseModule
import cu.android.chatapp.di.MediaModule
import cu.android.chatapp.di.NetworkModule
import cu.android.chatapp.domain.Result
import cu.android.chatapp.domain.model.Reminder
import cu.android.chatapp.domain.usecase.AutoJoinApprovedGroupUseCase
import cu.android.chatapp.domain.usecase.SendMediaMessageUseCase
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.jxmpp.jid.impl.JidCreate
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Two devices on the local Prosody, each with its own database, talking through ChatRepositoryImpl (OMEMO). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChatRepositoryImplTest {

    /**
     * Ana writes to the on-disk database shared across tests, so her rows from earlier tests are
     * still there.
     */
    private val ana = Device(LocalXmppUser("ana", db), db)
    /**
     * Bob's database is in memory and rebuilt per test, so none of his rows carry over.
     */
    private val bob = Device(LocalXmppUser("bob", db), otherDb())

    @Before
    fun login() {
        assertTrue(ana.user.login())
        assertTrue(bob.user.login())
    }

    @After
    fun close() {
        ana.user.close()
        bob.user.close()
    }

    @Test
    fun messageIsStoredSentAndStoredByTheReceiver() = runBlocking<Unit> {
        ana.chat.sendMessage(bob.user.jid, "hola bob", null)

        val received = bob.awaitMessage(ana.user.jid) { it.body == "hola bob" }
        // The receiver must store the row as incoming.
        assertFalse(received.isOutgoing)
        // Sent, or already past it once Bob's receipt is in.
        ana.awaitMessage(bob.user.jid) { it.id == received.id && it.status in setOf("SENT", "DELIVERED") }
    }

    @Test
    fun editAndRetractionReachTheOtherSide() = runBlocking<Unit> {
        ana.chat.sendMessage(bob.user.jid, "a las 8", null)
        val sent = bob.awaitMessage(ana.user.jid) { it.body == "a las 8" }

        // The edit uses the row id Bob received, which the first test shows is the same id on
        // Ana's side.
        assertEquals(Result.Success(Unit), ana.chat.editMessage(sent.id, "a las 9"))
        bob.awaitMessage(ana.user.jid) { it.id == sent.id && it.body == "a las 9" && it.isEdited }

        assertEquals(Result.Success(Unit), ana.chat.retractMessage(bob.user.jid, sent.id))
        bob.awaitMessage(ana.user.jid) { it.id == sent.id && it.isRetracted }
        // The retraction must also mark Ana's own copy.
        ana.awaitMessage(bob.user.jid) { it.id == sent.id && it.isRetracted }
    }

    @Test
    fun textQueuedOfflineIsRetriedWithoutTheForwardedMark() = runBlocking<Unit> {
        ana.chat.sendMessage(bob.user.jid, "hola", null)
        bob.awaitMessage(ana.user.jid) { it.body == "hola" }
        ana.user.prefs.saveCredentials(ana.user.jid, ana.user.password)
        ana.user.connection.disconnect()
        // With no connection, the send returns an error whose message is OFFLINE_QUEUED instead of
        // throwing.
        assertEquals("OFFLINE_QUEUED", (ana.chat.sendMessage(bob.user.jid, "sigo aqui", null) as Result.Error).message)

        assertTrue(ana.user.login())
        // The retry is started by hand here; in the next test, the reconnect alone has to send the
        // row.
        ana.chat.retryPendingMessages()

        // The message sent on retry must arrive without the forwarded flag.
        assertFalse(bob.awaitMessage(ana.user.jid) { it.body == "sigo aqui" }.isForwarded)
    }

    @Test
    fun textQueuedOfflineGoesOutWhenTheConnectionReturns() = runBlocking<Unit> {
        // Ana has Bob's presence (as opening his chat asks) and both have their OMEMO keys; nothing
        // was sent, so no retry of an earlier send runs, and the one the grant starts (2 s after it)
        // is over.
        val bobJid = JidCreate.bareFrom(bob.user.jid)
        ana.user.roster.ensurePresenceSubscription(bobJid)
        // Polls every 100 ms, for up to 30 seconds, until Ana's subscription request to Bob is no
        // longer pending.
        withTimeout(30_000) { while (ana.user.roster.isAwaitingSubscription(bobJid)) delay(100) }
        for (user in listOf(ana.user, bob.user)) assertTrue(user.connection.awaitOmemoReady(30_000))
        delay(4_000)
        // Takes Smack's connection object, so the disconnect and reconnect below act on it
        // directly rather than through the connection manager.
        val connection = ana.user.connection.getConnection()!!
        connection.disconnect()
        assertEquals("OFFLINE_QUEUED", (ana.chat.sendMessage(bob.user.jid, "sigo aqui", null) as Result.Error).message)

        // The connection comes back as Smack's reconnection brings it, with Bob away so that no
        // presence of his starts a retry; the row goes out well before the worker's 15 minutes.
        bob.user.connection.disconnect()
        // Reconnects and logs in the same object again; connect() returns the connection, so login
        // chains on it.
        connection.connect().login()
        // Waits up to 60 seconds for the queued row to reach SENT.
        ana.awaitMessage(bob.user.jid) { it.body == "sigo aqui" && it.status == "SENT" }
    }

    @Test
    fun afterUntrustingTheContactsDeviceTheNextMessageIsNotEncryptedForIt() = runBlocking<Unit> {
        ana.chat.sendMessage(bob.user.jid, "hola", null)
        bob.awaitMessage(ana.user.jid) { it.body == "hola" }
        // single() fails unless Ana sees exactly one device for Bob.
        val device = ana.chat.getOmemoFingerprints(bob.user.jid).contactFingerprints.single()

        ana.chat.setOmemoDeviceTrust(bob.user.jid, device.deviceId, device.fingerprint, false)

        // The send must fail, and its exception must list only the device just untrusted.
        val refused = (ana.chat.sendMessage(bob.user.jid, "secreto", null) as Result.Error).exception
        assertEquals(listOf(device.deviceId), (refused as OmemoTrustVerificationRequiredException).devices.map { it.deviceId })
    }

    @Test
    fun reminderIsStoredAndReachesTheOtherSide() = runBlocking<Unit> {
        ana.chat.sendMessage(bob.user.jid, "hola", null)
        bob.awaitMessage(ana.user.jid) { it.body == "hola" }
        // The id ends in Ana's unique user name, so it cannot clash with reminders left in the
        // shared database; the due date is one hour (3,600,000 ms) from now.
        val reminder = Reminder("r-" + ana.user.name, bob.user.jid, "Cena", dueDate = System.currentTimeMillis() + 3_600_000, createdByJid = ana.user.jid)

        assertEquals(Result.Success(reminder), ana.reminders.createReminder(reminder))
        // Checked in Ana's own database, the shared one in the companion.
        assertNotNull(db.reminderDao().getReminder(reminder.id))
        withTimeout(30_000) {
            // Polls Bob's database every 100 ms, for up to 30 seconds, until the reminder is there
            // with its title.
            while (bob.db.reminderDao().getReminder(reminder.id)?.title != "Cena") delay(100)
        }
    }

    /** One user's repositories over [db], wired as the app's modules wire them. */
    private class Device(val user: LocalXmppUser, val db: AppDatabase) {
        private val context = RuntimeEnvironment.getApplication()
        private val client = NetworkModule.provideOkHttpClient(user.prefs)
        /**
         * Media goes to the app's default files directory, which both devices in this process
         * share.
         */
        private val files = MediaModule.provideFilesDir(context)
        private val storage = MediaModule.provideMediaStorage(MediaModule.provideFilesDirProvider(files), files)
        private val uploads = Xep0363Gateway(MediaModule.provideXmppFileUploadDataSource(client, user.connection), UploadQuotaCache(), client)
        private val stanzas = MediaModule.provideMediaStanzaGateway(user.connection, user.muc)
        private val contentReader = HttpContentTypeReader(client)
        private val outbox = MessageOutbox()
        private val auth = AuthRepositoryImpl(XmppRepositoryImpl(user.connection, user.prefs), user.prefs, db, user.authDataSource, user.roster)
        private val groups = GroupChatRepositoryImpl(db, db.messageDao(), db.chatDao(), db.groupMemberDao(), user.muc, user.connection, auth, outbox)
        /**
         * The enqueuer and the media use case are built with fewer arguments than in LocalDevice,
         * so their remaining parameters keep their defaults.
         */
        val chat = ChatRepositoryImpl(
            db, db.messageDao(), db.attachmentDao(), db.messageRetractionDao(), db.messageRevisionDao(), db.chatDao(),
            db.userDao(), db.groupMemberDao(), db.reminderDao(), db.pollDao(), user.connection, user.roster,
            user.messageListener, user.mucListener, user.muc, user.sanitizer, db.reminderParticipantDao(), StanzaClassifier(),
            user.prefs, IncomingAttachmentEnqueuer(db, db.messageDao(), db.attachmentDao(), db.chatDao(), db.userDao(), contentReader),
            SendMediaMessageUseCase(
                db, db.attachmentDao(), db.messageDao(), db.chatDao(), db.transferDao(), uploads, stanzas,
                MediaPreparation(MediaImagePreparer()), storage, AudioWaveformExtractor(),
                MediaModule.provideTransferRequestValidator(uploads), InlineUploadPolicy(),
            ),
            stanzas, user.omemoStore, AutoJoinApprovedGroupUseCase(groups, auth),
            ForwardPreflight(AppSettingsDataStore(context), contentReader, uploads, storage), outbox,
        )
        /**
         * Reminders go out as structured messages through the chat and group repositories built
         * above.
         */
        val reminders = ReminderRepositoryImpl(
            db.reminderDao(), db.reminderParticipantDao(), db.messageDao(), db.chatDao(), auth,
            StructuredMessageDispatcher(db.chatDao(), chat, groups),
        )

        /**
         * Observes the chat's rows, takes the first emission that holds a match and returns the
         * first matching row; after 60 seconds it throws. In these tests chatId is the other
         * account's bare JID.
         */
        suspend fun awaitMessage(chatId: String, match: (MessageEntity) -> Boolean): MessageEntity =
            withTimeout(60_000) { db.messageDao().observeMessagesByChatId(chatId).first { rows -> rows.any(match) }.first(match) }
    }

    private companion object {
        // OMEMO keeps one store for the process, so the database outlives the tests, as in the app.
        val db = DatabaseModule.provideAppDatabase(RuntimeEnvironment.getApplication(), CoroutineScopeModule.provideApplicationScope())

        /** The second device's database: the same schema and search index, in memory. */
        fun otherDb(): AppDatabase = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java)
            .addCallback(SearchIndexMaintenance.callback(CoroutineScopeModule.provideApplicationScope())).build()
    }
}
