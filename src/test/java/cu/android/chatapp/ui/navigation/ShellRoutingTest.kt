package cu.android.chatapp.ui.navigation

import android.app.Application
import android.content.Intent
import android.net.Uri
import androidx.activity.compose.setContent
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import androidx.navigation.compose.rememberNavController
import androidx.navigation.toRoute
import cu.android.chatapp.MainActivity
import cu.android.chatapp.ui.ComposeScreen
import cu.android.chatapp.ui.share.PendingShareHolder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * What the shell does with what MainActivity received: only a join link leaves a room pending (the
 * start test opens it), a share opens the share target.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ShellRoutingTest {

    private val auth = mutableStateOf(AuthState.UNAUTHENTICATED)
    private lateinit var nav: NavHostController
    private lateinit var screen: ComposeScreen

    private fun shell() {
        screen = ComposeScreen {
            nav = rememberNavController()
            // The effects navigate once the signed-in graph is set, as the app's shell sets it.
            NavHost(nav, startDestination = HomeGraph) {
                navigation<HomeGraph>(startDestination = ChatsListRoute) {
                    composable<ChatsListRoute> {}
                    composable<GroupChatRoute> {}
                    composable<ShareTargetRoute> {}
                }
            }
            chatAppShellDeepLinkEffect(nav, MainActivity.pendingJoinRoomFlow.collectAsState(), auth)
            chatAppShellShareEffect(nav, PendingShareHolder.pending.collectAsState(), auth)
        }
    }

    // The pending holders are process-wide: the next test's shell must be the only one watching.
    @After
    fun closeShell() {
        if (!::screen.isInitialized) return
        screen.activity.setContent {}
        screen.idle()
    }

    @Test
    fun onlyAJoinLinkLeavesARoomPending() {
        // Only join links count; a plain xmpp address leaves nothing pending.
        MainActivity.handleXmppUri(Uri.parse("xmpp:alice@chat.example"))
        assertNull(MainActivity.pendingJoinRoomFlow.value)

        MainActivity.handleXmppUri(Uri.parse("xmpp:room@conference.chat.example?join"))
        assertEquals("room@conference.chat.example", MainActivity.pendingJoinRoomFlow.value)
        MainActivity.pendingJoinRoom.value = null
    }

    @Test
    fun sharedTextOpensTheShareTarget() {
        auth.value = AuthState.AUTHENTICATED
        shell()
        PendingShareHolder.capture(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "hello"))
        screen.idle()

        assertEquals(ShareTargetRoute(emptyList(), "hello"), nav.currentBackStackEntry!!.toRoute<ShareTargetRoute>())
        assertNull(PendingShareHolder.pending.value)
    }
}
