package cu.android.chatapp.data.remote.xmpp

import android.util.Log

import cu.android.chatapp.domain.model.ConnectionState

import org.jivesoftware.smack.ConnectionListener
import org.jivesoftware.smack.ReconnectionManager
import org.jivesoftware.smack.XMPPConnection
import org.jivesoftware.smack.XMPPException
import org.jivesoftware.smack.packet.StreamError
import org.jivesoftware.smackx.muc.MultiUserChat
import org.jivesoftware.smackx.muc.MultiUserChatManager
import org.jxmpp.jid.EntityBareJid

class ConnectionStateListener(
    private val manager: XmppConnectionManager,
    private val robustConnection: RobustXMPPTCPConnection
) : ConnectionListener {
    @Volatile private var roomsAtDrop = emptySet<EntityBareJid>()

    override fun authenticated(connection: XMPPConnection, resumed: Boolean) {
        // A new stream is in none of the rooms joined when the old one dropped, so Smack marks them
        // left before anything is sent to them: a leave would wait for a reply that never comes, the
        // room still counting as joined and its texts lost meanwhile. They are joined again after
        // login; a room already joined on this stream is kept.
        if (!resumed) roomsAtDrop.forEach {
            userHasLeft.invoke(MultiUserChatManager.getInstanceFor(connection).getMultiUserChat(it))
        }
        roomsAtDrop = emptySet()
        val currentState = manager._connectionState.value
        // Going through Connected turns a repeat Authenticated into a real change, so observers
        // that drop equal values still see re-authentication.
        if (currentState is ConnectionState.Authenticated) {
            manager._connectionState.value = ConnectionState.Connected
        }
        manager._connectionState.value = ConnectionState.Authenticated
    }

    override fun connected(connection: XMPPConnection) {
        manager._connectionState.value = ConnectionState.Connected
        // Automatic reconnection is switched on again on every connect, which undoes the disable
        // from a conflict.
        val rm = ReconnectionManager.getInstanceFor(robustConnection)
        rm.setReconnectionPolicy(ReconnectionManager.ReconnectionPolicy.RANDOM_INCREASING_DELAY)
        rm.enableAutomaticReconnection()
    }

    override fun connectionClosed() {
        manager._connectionState.value = ConnectionState.Disconnected
    }

    override fun connectionClosedOnError(e: Exception?) {
        roomsAtDrop = MultiUserChatManager.getInstanceFor(robustConnection).joinedRooms.toSet()
        // On a `<conflict/>` stream error, disable automatic reconnection.
        val isConflict = (e as? XMPPException.StreamErrorException)
            ?.streamError?.condition == StreamError.Condition.conflict
        if (isConflict) {
            Log.w("XmppConnectionManager",
                "<conflict>: sesión reemplazada por otra conexión; reconexión automática desactivada")
            // Reconnecting would take the session back and evict the other connection in turn.
            ReconnectionManager.getInstanceFor(robustConnection).disableAutomaticReconnection()
            manager._connectionState.value = ConnectionState.Error("Sesión iniciada en otro dispositivo")
            return
        }
        // A null exception still yields an Error with a fixed message.
        manager._connectionState.value = ConnectionState.Error(e?.message ?: "Connection closed on error")
    }

    private companion object {
        val userHasLeft = MultiUserChat::class.java.getDeclaredMethod("userHasLeft").apply { isAccessible = true }
    }
}
