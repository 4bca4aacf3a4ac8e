package cu.android.chatapp.data.remote

import android.Manifest
import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import cu.android.chatapp.data.remote.webrtc.MediaManager
import cu.android.chatapp.data.remote.webrtc.WebRtcManager
import cu.android.chatapp.data.remote.xmpp.LocalXmppUser
import cu.android.chatapp.data.remote.xmpp.extdisco.ExtdiscoManager
import cu.android.chatapp.data.remote.xmpp.jingle.JingleManager
import cu.android.chatapp.data.remote.xmpp.jingle.JingleMessageManager
import cu.android.chatapp.di.CoroutineScopeModule
import cu.android.chatapp.di.DatabaseModule
import cu.android.chatapp.domain.model.CallEndReason
import cu.android.chatapp.domain.model.CallState
import cu.android.chatapp.domain.model.CallType
import cu.android.chatapp.domain.repository.CallHistoryRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities

/** 1:1 calls between two accounts on the local Prosody, signalled with Jingle Message and Jingle. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CallManagerTest {

    /** One device: the account's XMPP connection and the call classes wired as the app wires them. */
    private class Phone(prefix: String) {
        val user = LocalXmppUser(prefix, db)
        private val media = MediaManager()
        val calls = CallManager(
            JingleManager(user.connection),
            WebRtcManager(media),
            media,
            user.connection,
            JingleMessageManager(user.connection),
            ExtdiscoManager(user.connection),
            dagger.Lazy<CallHistoryRepository> { error("no call history in this test") },
            CoroutineScope(SupervisorJob() + Dispatchers.IO),
            context,
        )

        fun awaitState(predicate: (CallState) -> Boolean): CallState =
            runBlocking { withTimeout(15_000) { calls.callState.first(predicate) } }
    }

    private val ana = Phone("ana")
    private val bob = Phone("bob")

    @Before
    fun connectBoth() {
        shadowOf(context as Application).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val cm = context.getSystemService(ConnectivityManager::class.java)!!
        val internet = ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        }
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, internet)
        for (phone in listOf(ana, bob)) {
            assertTrue(phone.user.login())
            phone.calls.initialize(context)
        }
    }

    @After
    fun close() {
        ana.user.close()
        bob.user.close()
    }

    @Test
    fun audioCallConnectsAndEndsOnBothSides() {
        ana.calls.startCall(context, bob.user.jid, CallType.AUDIO, isUserInitiated = true)
        bob.awaitState { it is CallState.Ringing }

        bob.calls.acceptCall(context)

        ana.awaitState { it is CallState.Connected }
        bob.awaitState { it is CallState.Connected }
        ana.calls.endCall()
        assertEquals(CallState.Ended(CallEndReason.LOCAL_HANGUP), ana.calls.callState.value)
        assertEquals(CallState.Ended(CallEndReason.REMOTE_HANGUP), bob.awaitState { it is CallState.Ended })
    }

    @Test
    fun declinedCallEndsAsDeclined() {
        ana.calls.startCall(context, bob.user.jid, CallType.AUDIO, isUserInitiated = true)
        bob.awaitState { it is CallState.Ringing }

        bob.calls.rejectCall()

        assertEquals(CallState.Ended(CallEndReason.DECLINED), ana.awaitState { it is CallState.Ended })
    }

    private companion object {
        val context: Context = RuntimeEnvironment.getApplication()
        val db = DatabaseModule.provideAppDatabase(context, CoroutineScopeModule.provideApplicationScope())
    }
}
