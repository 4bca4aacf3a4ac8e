package cu.android.chatapp.call.group

import cu.android.chatapp.data.remote.xmpp.XmppMucManager

import java.util.concurrent.ConcurrentHashMap

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow

import org.jxmpp.jid.Jid

/**
 * Group calls held in MUC rooms: the peer sessions of each room's active call and the events
 * about them. The operations live in the GroupCallManager*.kt extension files beside this one.
 */
@Singleton
class GroupCallManager @Inject constructor(
    internal val xmppMucManager: XmppMucManager,
) {
    internal val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** Room-call events, buffered so emitters never wait on slow collectors. */
    internal val events = MutableSharedFlow<GroupCallEvent>(extraBufferCapacity = 64)

    /** Room JID -> the peer session of each participant in that room's call. */
    internal val activeCalls = ConcurrentHashMap<String, MutableMap<Jid, GroupPeerSession>>()
}
