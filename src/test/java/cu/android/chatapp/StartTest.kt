package cu.android.chatapp

import cu.android.chatapp.di.TigreChatWorkerFactory
import cu.android.chatapp.domain.Result
import cu.android.chatapp.stubs.auth.SignInStandIn
import cu.android.chatapp.ui.ComposeScreen
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The start: the real ChatAppApplication, its Hilt component and MainActivity, against the local servers. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    private val app = RuntimeEnvironment.getApplication()
    private val signIn = SignInStandIn.start(0, System.out)
    private val phone = (System.nanoTime() % 100_000_000).toString().padStart(8, '5')

    @Before
    fun pointAppAtLocalServers() {
        System.setProperty("chatapp.api.baseUrl", signIn.baseUrl())
        Launcher.trustLocalCa(app)
    }

    @After
    fun stop() {
        signIn.close()
        System.clearProperty("chatapp.api.baseUrl")
    }

    private fun open(start: String) = ComposeScreen({ Robolectric.buildActivity(MainActivity::class.java, Launcher.intentFor(app, start)).setup().get() }, null)

    @Test
    fun signedOutTheSignUpFlowLeadsToTheChatsTab() {
        val screen = open("launcher")
        screen.await({ screen.hasText("Welcome") }) { it }
        screen.click("Get started")
        screen.type(1, phone)
        screen.click("Accept and continue")
        screen.await({ signIn.codeFor("53$phone") }) { it != null }
        screen.type(0, signIn.codeFor("53$phone")!!)
        screen.click("Next")
        screen.await({ screen.hasText("Chats") }) { it }
    }

    @Test
    fun aJoinLinkOpensThatGroupChatOnceSignedIn() {
        val auth = EntryPointAccessors.fromApplication(app, TigreChatWorkerFactory.WorkerDependencies::class.java).authRepository()
        runBlocking {
            assertEquals(Result.Success(Unit), auth.verifyPhoneNumber("53$phone", 53))
            assertEquals(Result.Success(Unit), auth.register(signIn.codeFor("53$phone")!!))
        }
        val room = "start" + phone + "@conference.chat.example"
        val screen = open("join:$room")
        screen.await({ screen.hasText("start$phone") }) { it }
    }
}
