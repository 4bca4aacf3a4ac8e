package cu.android.chatapp

import androidx.room.Room
import cu.android.chatapp.data.local.database.AppDatabase
import cu.android.chatapp.data.remote.LocalDevice
import cu.android.chatapp.data.remote.xmpp.XmppConfig
import cu.android.chatapp.data.remote.xmpp.XmppConnectionManager
import cu.android.chatapp.data.repository.ChatRepositoryImpl
import cu.android.chatapp.di.NetworkModule
import cu.android.chatapp.di.TigreChatWorkerFactory
import cu.android.chatapp.domain.Result
import cu.android.chatapp.domain.model.AttachmentDraft
import cu.android.chatapp.domain.model.ConnectionState
import cu.android.chatapp.domain.model.MessageType
import cu.android.chatapp.stubs.auth.SignInStandIn
import cu.android.chatapp.ui.ComposeScreen
import dagger.hilt.android.EntryPointAccessors
import java.io.File
import java.net.ServerSocket
import kotlin.random.Random
import kotlinx.coroutines.runBlocking
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.jxmpp.jid.impl.JidCreate
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The start: the real ChatAppApplication, its Hilt component and MainActivity, against the local servers. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    private val app = RuntimeEnvironment.getApplication()
    // The app is pointed at it before the phone lets its workers run, which may build its sign-in client.
    private val signIn = SignInStandIn.start(0, System.out).also { System.setProperty("chatapp.api.baseUrl", it.baseUrl()) }
    private val phone = (System.nanoTime() % 100_000_000).toString().padStart(8, '5')
    private val device = Phone(app)

    @After
    fun stop() {
        signIn.close()
        System.clearProperty("chatapp.api.baseUrl")
    }

    @Test
    fun signedOutTheSignUpFlowLeadsToTheChatsTabOnline() {
        val screen = device.open("launcher")
        // The name form comes before the tabs, and it takes no blank name.
        signUpUpToTheNameForm(screen, phone)
        screen.type(0, "   ")
        assertTrue(runCatching { screen.click("Next") }.isFailure)
        screen.type(0, "Tester")
        screen.click("Next")
        screen.await({ screen.hasText("Chats") }) { it }
        // The connection bar ("Offline", then "Connecting…") goes once the app's connection service has signed in.
        screen.eventually({ screen.texts() }) { texts -> listOf("Offline", "Connecting…", "Signing in…").none { it in texts } }
    }

    @Test
    // Tall enough for the settings list to show its last row, Log out.
    @Config(qualifiers = "h2000dp")
    fun afterALogoutTheNextSignUpsNameFormStartsEmpty() {
        val screen = device.open("launcher")
        signUpUpToTheNameForm(screen, phone)
        screen.type(0, "Tester A")
        screen.click("Next")
        screen.await({ screen.hasText("Chats") }) { it }
        screen.click("Settings")
        screen.click("Log out")
        signUpUpToTheNameForm(screen, (System.nanoTime() % 100_000_000).toString().padStart(8, '5'))
        assertTrue(screen.texts().none { "Tester A" in it })
    }

    @Test
    fun aFirstLoginThatFailsIsTriedAgainUntilOnline() {
        signUp()
        val xmpp = (graph.chatRepository() as ChatRepositoryImpl).xmppConnectionManager
        val config = XmppConnectionManager::class.java.getDeclaredField("config").apply { isAccessible = true }
        val server = config.get(xmpp) as XmppConfig
        // The app points at a port nothing listens on until its first login has failed.
        config.set(xmpp, server.copy(port = ServerSocket(0).use { it.localPort }))
        val screen = device.open("launcher")
        screen.eventually({ xmpp.connectionState.value }) { it is ConnectionState.Error }
        config.set(xmpp, server)
        screen.eventually({ screen.hasText("Connected") }) { it }
    }

    @Test
    fun aJoinLinkOpensThatGroupChatOnceSignedIn() {
        signUp()
        val room = "start" + phone + "@conference.chat.example"
        val screen = device.open("join:$room")
        screen.await({ screen.hasText("start$phone") }) { it }
    }

    @Test
    fun aTextSharedAtColdStartOpensTheShareTarget() {
        signUp()
        val screen = device.open("share:hola")
        screen.await({ screen.hasText("Share with") }) { it }
    }

    @Test
    fun aContactWhoAddsTheNewAccountReachesTheAppsRosterMirror() {
        val (screen, ana) = onlineBesideAna()
        runBlocking { ana.user.roster.ensurePresenceSubscription(JidCreate.bareFrom("53$phone@chat.example")) }
        // The app accepts, and the roster mirror that its service runs stores her (a contact not yet saved).
        screen.eventually({ graph.appDatabase().userDao().getUserByJid(ana.user.jid) }) { it != null }
        ana.user.close()
    }

    @Test
    fun anAttachmentSentToTheNewAccountIsDownloadedByItsWorker() {
        val (screen, ana) = onlineBesideAna()
        val photo = File(app.cacheDir, "photo.png").apply { writeBytes(Random.nextBytes(600 * 1024)) }
        val draft = AttachmentDraft(photo.path, "photo.png", "image/png", MessageType.IMAGE, photo.length())
        assertEquals(Result.Success(Unit), runBlocking { ana.chat.sendMediaAttachment("53$phone@chat.example", draft, photo, false) })

        val db = graph.appDatabase()
        val received = screen.eventually({
            db.messageDao().getMessagesByChatIdForDebug(ana.user.jid).firstNotNullOfOrNull { db.attachmentDao().getByMessageId(it.id).firstOrNull()?.localPath }
        }) { it != null && File(it).length() == photo.length() }
        assertArrayEquals(photo.readBytes(), File(received!!).readBytes())
        // Her 1:1 chat, which the attachment started, is listed on the Chats tab.
        screen.eventually({ screen.hasText(ana.user.name) }) { it }
        ana.user.close()
    }

    @Test
    fun aFileOver512KiBSentFromTheAppReachesThePeerThroughTheUploadWorker() {
        val (screen, ana) = onlineBesideAna()
        val file = File(app.cacheDir, "notes.bin").apply { writeBytes(Random.nextBytes(600 * 1024)) }
        val draft = AttachmentDraft(file.path, "notes.bin", "application/octet-stream", MessageType.FILE, file.length())
        runBlocking { graph.chatRepository().sendMediaAttachment(ana.user.jid, draft, file, false) }

        val url = screen.eventually({
            ana.db.messageDao().getMessagesByChatIdForDebug("53$phone@chat.example").firstNotNullOfOrNull { ana.db.attachmentDao().getByMessageId(it.id).firstOrNull()?.remoteUrl }
        }) { it != null }
        val download = NetworkModule.provideOkHttpClient(ana.user.prefs).newCall(Request.Builder().url(url!!).build()).execute()
        assertArrayEquals(file.readBytes(), download.body!!.bytes())
        ana.user.close()
    }

    /** Signed up, the app open and online, and ana signed in on a phone of her own. */
    private fun onlineBesideAna(): Pair<ComposeScreen, LocalDevice> {
        signUp()
        val ana = LocalDevice("ana", Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java).build())
        check(ana.user.login())
        val screen = device.open("launcher")
        screen.eventually({ screen.hasText("Connected") }) { it }
        return screen to ana
    }

    /** Signs up as +53 [number] through the screens, up to the name form. */
    private fun signUpUpToTheNameForm(screen: ComposeScreen, number: String) {
        screen.await({ screen.hasText("Welcome") }) { it }
        screen.click("Get started")
        screen.type(1, number)
        screen.click("Accept and continue")
        screen.await({ screen.hasText("Enter the code") }) { it }
        // The saved registration, once read, replaces the form and may drop a code typed before
        // (RegisterViewModel's init), so the code is typed again while "Next" stays disabled.
        val code = signIn.codeFor("53$number")!!
        screen.await({ screen.type(0, code); runCatching { screen.click("Next") }.isSuccess }) { it }
        screen.await({ screen.hasText("Set up your profile") }) { it }
    }

    private val graph get() = EntryPointAccessors.fromApplication(app, TigreChatWorkerFactory.WorkerDependencies::class.java)

    private fun signUp() = cu.android.chatapp.signUp(app, signIn, phone)
}
