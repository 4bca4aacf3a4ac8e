package cu.android.chatapp.ui.screens.call

import android.Manifest
import android.app.NotificationManager
import android.content.pm.ServiceInfo
import androidx.compose.ui.semantics.SemanticsActions
import androidx.room.Room
import cu.android.chatapp.Phone
import cu.android.chatapp.signUp
import cu.android.chatapp.data.local.database.AppDatabase
import cu.android.chatapp.data.local.entity.ChatEntity
import cu.android.chatapp.data.local.entity.UserEntity
import cu.android.chatapp.data.remote.LocalDevice
import cu.android.chatapp.di.TigreChatWorkerFactory
import cu.android.chatapp.domain.model.CallState
import cu.android.chatapp.domain.model.CallType
import cu.android.chatapp.service.XmppConnectionService
import cu.android.chatapp.stubs.auth.SignInStandIn
import cu.android.chatapp.ui.ComposeScreen
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.runBlocking
import cu.android.chatapp.data.remote.xmpp.jingle.JingleMessageManager
import java.util.concurrent.atomic.AtomicInteger
import org.jivesoftware.smack.filter.StanzaExtensionFilter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** 1:1 calls of the signed-in app (MainActivity against the local servers) with ana on a phone of her own. */
@RunWith(RobolectricTestRunner::class)
class CallScreenTest {
    private val app = RuntimeEnvironment.getApplication()
    // The app is pointed at it before the phone lets its workers run, which may build its sign-in client.
    private val signIn = SignInStandIn.start(0, System.out).also { System.setProperty("chatapp.api.baseUrl", it.baseUrl()) }
    private val phone = (System.nanoTime() % 100_000_000).toString().padStart(8, '5')
    private val me = "53$phone"
    private val device = Phone(app)
    private val deps = EntryPointAccessors.fromApplication(app, TigreChatWorkerFactory.WorkerDependencies::class.java)
    private val ana = LocalDevice("ana", Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java).build())

    @Before
    fun signUpBesideAna() {
        signUp(app, signIn, phone)
        // As a user allows them when the app asks.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
        check(ana.user.login())
        ana.calls.initialize(ana.context)
    }

    @After
    fun stop() {
        ana.user.close()
        signIn.close()
        System.clearProperty("chatapp.api.baseUrl")
    }

    @Test
    fun aVoiceCallThatEndsLeavesTheCallScreenAndTheNextCallRings() {
        val screen = online()
        ana.calls.startCall(ana.context, "$me@chat.example", CallType.AUDIO, isUserInitiated = true)
        screen.await({ screen.hasText("Incoming voice call") }) { it }
        // Not a contact: the caller shows as the address, without its resource.
        screen.await({ screen.texts() }) { ana.user.jid in it }
        screen.click("Rechazar")
        screen.await({ screen.texts() }) { "Chats" in it && "Call declined" !in it }

        // Past the few seconds after a call in which the app turns the same caller away.
        Thread.sleep(5_000)
        ana.calls.startCall(ana.context, "$me@chat.example", CallType.AUDIO, isUserInitiated = true)
        screen.await({ screen.hasText("Incoming voice call") }) { it }
    }

    @Test
    fun aCallerWhoHangsUpWhileTheAppRingsStopsTheRinging() {
        val screen = online()
        ana.calls.startCall(ana.context, "$me@chat.example", CallType.AUDIO, isUserInitiated = true)
        screen.await({ screen.hasText("Incoming voice call") }) { it }

        ana.calls.endCall()

        // The hang-up's "Call ended", not the "No answer" of the app's own timeout 30 s later.
        screen.await({ screen.texts() }) { "Call ended" in it && "Incoming voice call" !in it }
    }

    @Test
    fun aVideoCallFromTheChatHeaderConnectsAtTheOtherAccount() {
        runBlocking { deps.appDatabase().chatDao().upsertChat(ChatEntity(id = ana.user.jid, contactJid = ana.user.jid, name = ana.user.name)) }
        val screen = online()
        screen.click(ana.user.name)
        screen.await({ screen.hasText("Chats") }) { !it }
        // The header's call button (an unlabelled icon, the last in the bar) opens the call menu.
        val call = screen.nodes().filter { SemanticsActions.OnClick in it.config && it.boundsInRoot.top < 100f }.maxBy { it.boundsInRoot.right }
        call.config[SemanticsActions.OnClick].action!!()
        screen.click("Video call")

        screen.await({ ana.calls.callState.value }) { it is CallState.Ringing }
        ana.calls.acceptCall(ana.context)
        screen.await({ ana.calls.callState.value }) { it is CallState.Connected }
    }

    @Test
    fun anIncomingVideoCallShowsTheContactsName() {
        runBlocking { deps.appDatabase().userDao().upsertUser(UserEntity(ana.user.jid, "Ana Calls", status = 0)) }
        val screen = online()
        ana.calls.startCall(ana.context, "$me@chat.example", CallType.VIDEO, isUserInitiated = true)
        screen.await({ screen.texts() }) { "Ana Calls" in it }
    }

    @Test
    fun aVoiceCallAnsweredFromTheNotificationShowsTheContactsNameAndEndsOnce() = answerFromTheNotificationAndHangUp(CallType.AUDIO, "Incoming voice call")

    @Test
    fun aVideoCallAnsweredFromTheNotificationEndsOnce() = answerFromTheNotificationAndHangUp(CallType.VIDEO, "Ana Calls")

    /** Ana calls, the app answers from the notification, ana hangs up: one call screen, left once, no call back. */
    private fun answerFromTheNotificationAndHangUp(type: CallType, ringing: String) {
        runBlocking { deps.appDatabase().userDao().upsertUser(UserEntity(ana.user.jid, "Ana Calls", status = 0)) }
        val proposals = AtomicInteger()
        ana.user.connection.getConnection()!!.addAsyncStanzaListener({ proposals.incrementAndGet() }, StanzaExtensionFilter("propose", JingleMessageManager.NAMESPACE))
        val screen = online()
        ana.calls.startCall(ana.context, "$me@chat.example", type, isUserInitiated = true)
        screen.await({ screen.hasText(ringing) }) { it }
        // The incoming-call notification's answer action, tapped.
        device.deliver(shadowOf(ringingNotification().actions[0].actionIntent).savedIntent)
        screen.eventually({ ana.calls.callState.value }) { it is CallState.Connected }
        screen.await({ screen.texts() }) { "Ana Calls" in it }
        // The service carries the call as one that uses the microphone, as it may while the app is in the background.
        screen.await({ device.service(XmppConnectionService::class.java).foregroundServiceType }) { it == ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE }

        ana.calls.endCall()
        screen.eventually({ screen.texts() }) { "Chats" in it }
        repeat(4) { screen.idle() }
        assertTrue(screen.hasText("Chats"))
        assertEquals(0, proposals.get())
    }

    @Test
    fun theRingingNotificationTappedAfterBackOpensTheRingingScreenOnce() {
        val screen = online()
        ana.calls.startCall(ana.context, "$me@chat.example", CallType.AUDIO, isUserInitiated = true)
        screen.await({ screen.hasText("Incoming voice call") }) { it }
        screen.activity.onBackPressedDispatcher.onBackPressed()
        screen.await({ screen.hasText("Incoming voice call") }) { !it }

        device.deliver(shadowOf(ringingNotification().contentIntent).savedIntent)
        screen.await({ screen.hasText("Incoming voice call") }) { it }
        // Not stacked: one Back leaves it.
        screen.activity.onBackPressedDispatcher.onBackPressed()
        screen.await({ screen.texts() }) { "Chats" in it && "Incoming voice call" !in it }
    }

    @Test
    fun aRingingCallTappedOrAnsweredOnANewMainActivityShowsItsCallScreen() {
        runBlocking { deps.appDatabase().userDao().upsertUser(UserEntity(ana.user.jid, "Ana Calls", status = 0)) }
        val screen = online()
        ana.calls.startCall(ana.context, "$me@chat.example", CallType.AUDIO, isUserInitiated = true)
        screen.await({ screen.hasText("Incoming voice call") }) { it }
        val notification = ringingNotification()

        device.leave()
        val ringing = device.open(shadowOf(notification.contentIntent).savedIntent)
        ringing.eventually({ ringing.hasText("Incoming voice call") }) { it }

        device.leave()
        val call = device.open(shadowOf(notification.actions[0].actionIntent).savedIntent)
        call.eventually({ ana.calls.callState.value }) { it is CallState.Connected }
        call.await({ call.texts() }) { "Ana Calls" in it && "Chats" !in it }
        ana.calls.endCall()
        call.eventually({ call.texts() }) { "Chats" in it }
    }

    /** The incoming call's notification (the one with an answer action). */
    private fun ringingNotification() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single { it.actions != null }

    /** The app open on the Chats tab, online. */
    private fun online(): ComposeScreen {
        val screen = device.open("launcher")
        screen.eventually({ screen.hasText("Connected") }) { it }
        return screen
    }
}
