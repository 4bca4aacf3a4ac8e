/*
 * Single activity that hosts the Compose shell. Intents that arrive at launch or while running
 * become values in the companion's StateFlows (room joins, call accepts, incoming calls, chat
 * openings), and share payloads go to PendingShareHolder; the shell reads these and clears them.
 * The activity is bound to the XMPP connection manager only while it is resumed. At launch it also
 * sets up edge-to-edge system bars and asks for notification permission where the platform
 * requires it.
 */
package cu.android.chatapp

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.material3.Surface
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import cu.android.chatapp.data.local.datastore.AppSettingsDataStore
import cu.android.chatapp.data.local.datastore.ThemeMode
import cu.android.chatapp.data.remote.xmpp.XmppConnectionManager
import cu.android.chatapp.ui.navigation.ChatAppShell
import cu.android.chatapp.ui.share.PendingShareHolder
import cu.android.chatapp.ui.theme.TigreChatTheme
import cu.android.chatapp.util.parseXmppInviteUri
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {

    /**
     * Both fields are injected during super.onCreate(). The manager is used only in onResume and
     * onPause, and the settings only inside setContent.
     */
    @Inject lateinit var xmppManager: XmppConnectionManager
    @Inject lateinit var settingsDataStore: AppSettingsDataStore

    companion object {
        /**
         * These live in the companion, so values posted from intents survive activity recreation.
         * The shell sets each back to null once it has acted on it.
         */
        internal val pendingJoinRoom = MutableStateFlow<String?>(null)
        val pendingJoinRoomFlow: StateFlow<String?> = pendingJoinRoom.asStateFlow()

        /**
         * Set from an intent carrying the "accept_call" extra.
         * Pair = (fromJid, callType).
         */
        internal val pendingAcceptCall = MutableStateFlow<Pair<String, String?>?>(null)
        val pendingAcceptCallFlow: StateFlow<Pair<String, String?>?> = pendingAcceptCall.asStateFlow()

        /**
         * Set from an intent carrying the "incoming_call" extra.
         */
        internal val pendingIncomingCall = MutableStateFlow<IncomingCallLaunch?>(null)
        val pendingIncomingCallFlow: StateFlow<IncomingCallLaunch?> = pendingIncomingCall.asStateFlow()

        /**
         * Set from an intent carrying the "chatId" extra (reminder and transfer notifications); the
         * shell opens that chat and clears it.
         */
        internal val pendingOpenChat = MutableStateFlow<String?>(null)
        val pendingOpenChatFlow: StateFlow<String?> = pendingOpenChat.asStateFlow()

        /**
         * A null intent or a missing chatId leaves any earlier pending value in place. StateFlow
         * drops a value equal to the current one, so the same chat posted twice before the shell
         * clears it reaches collectors only once.
         */
        fun handleOpenChatIntent(intent: Intent?) {
            val chatId = intent?.getStringExtra("chatId") ?: return
            pendingOpenChat.value = chatId
        }

        internal fun handleXmppUri(uri: Uri?) {
            // A missing or non-xmpp scheme gives null, and the scheme check ignores case.
            val uriStr = uri?.let { val s = uri.scheme; if (s != null && s.equals("xmpp", ignoreCase = true)) uri.toString() else null }
            // Only accept MUC join URIs: xmpp:room@conf?join  or  xmpp:room@conf;join
            val isJoin = uriStr != null &&
                (uriStr.contains("?join", ignoreCase = true) || uriStr.contains(";join", ignoreCase = true))
            // Only join-style URIs are parsed. If the parse yields no room JID, pendingJoinRoom
            // stays unchanged.
            val roomJid = if (isJoin) parseXmppInviteUri(uriStr!!)?.roomJid else null
            if (roomJid != null) pendingJoinRoom.value = roomJid
        }

        fun handleAcceptCallIntent(intent: Intent?) {
            // The flag must be true and a jid must be present, or nothing is posted. call_type may
            // be absent, in which case it is null.
            if (intent?.getBooleanExtra("accept_call", false) == true) {
                val fromJid = intent.getStringExtra("jid") ?: return
                val callType = intent.getStringExtra("call_type")
                pendingAcceptCall.value = fromJid to callType
            }
        }

        /**
         * Same rules as the accept handler, plus an optional session_id that is passed into
         * IncomingCallLaunch.
         */
        fun handleIncomingCallIntent(intent: Intent?) {
            if (intent?.getBooleanExtra("incoming_call", false) == true) {
                val fromJid = intent.getStringExtra("jid") ?: return
                val callType = intent.getStringExtra("call_type")
                val sessionId = intent.getStringExtra("session_id")
                pendingIncomingCall.value = IncomingCallLaunch(fromJid, callType, sessionId)
            }
        }

        data class IncomingCallLaunch(
            val jid: String,
            val callType: String?,
            val sessionId: String?,
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Enable edge-to-edge
        val isDark = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q
        enableEdgeToEdge(
            statusBarStyle = if (isDark) SystemBarStyle.auto(Color.Transparent.toArgb(), Color.Transparent.toArgb())
                             else SystemBarStyle.auto(
                                 cu.android.chatapp.ui.theme.BackgroundLight.toArgb(),
                                 cu.android.chatapp.ui.theme.BackgroundDark.toArgb()
                             )
        )

        // Disable the system's navigation bar contrast scrim on API 29+.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            window.isNavigationBarContrastEnforced = false
        }

        // Intents are handled only on a fresh start. After recreation the launch intent is still
        // there, and handling it again would repost values the shell has already cleared.
        if (savedInstanceState == null) {
            handleXmppUri(intent?.data)
            handleAcceptCallIntent(intent)
            handleIncomingCallIntent(intent)
            handleOpenChatIntent(intent)
        }

        // Capture a pending share payload and mark the intent as consumed
        // so it isn't captured again.
        if (PendingShareHolder.capture(intent)) {
            // capture runs whatever savedInstanceState holds, so the intent is replaced with an
            // empty one to keep a later recreation from capturing the same share again.
            setIntent(Intent())
        }

        setContent {
            // The appearance setting (SYSTEM / LIGHT / DARK) picks the scheme.
            val themeMode by settingsDataStore.themeMode.collectAsState(initial = ThemeMode.SYSTEM)
            TigreChatTheme(themeMode = themeMode) {
                Surface {
                    ChatAppShell()
                }
            }
        }

        // The POST_NOTIFICATIONS runtime permission exists only from API 33, so older versions
        // skip the request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS)
                != PackageManager.PERMISSION_GRANTED
            ) {
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                    1001
                )
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * Unlike onCreate, there is no saved-state check here, so every new intent is handled.
     * setIntent then makes it the activity's current intent.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleXmppUri(intent.data)
        handleAcceptCallIntent(intent)
        handleIncomingCallIntent(intent)
        handleOpenChatIntent(intent)
        // Capture a share payload delivered to the running activity.
        PendingShareHolder.capture(intent)
        setIntent(intent)
    }

    override fun onPause() {
        // The manager is unbound before super.onPause(), and onResume binds it after
        // super.onResume(), so the binding covers only the resumed period.
        xmppManager.unbindActivity(this)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        xmppManager.bindActivity(this)
    }
}
