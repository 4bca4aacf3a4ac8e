package cu.android.chatapp.data.remote.xmpp

import java.security.SecureRandom
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import javax.inject.Singleton
import org.jivesoftware.smack.SmackException
import org.jivesoftware.smack.XMPPException
import org.jivesoftware.smack.packet.StanzaError
import org.jivesoftware.smackx.muc.MultiUserChat
import org.jxmpp.jid.parts.Resourcepart

@Singleton
class XmppMucManager @Inject constructor(
    private val xmppConnectionManager: XmppConnectionManager,
    private val xmppRosterManager: XmppRosterManager,
    private val xmppMucListener: XmppMucListener,
    private val ownMucEchoSanitizer: OwnMucEchoSanitizer
) {

    companion object {
        private const val TAG = "XmppMucManager"
        // Characters used for randomly generated room localparts.
        private const val ROOM_LOCALPART_ALPHABET = "abcdefghijklmnopqrstuvwxyz0123456789"
    }

    internal val activeRooms = ConcurrentHashMap<String, MultiUserChat>()
    // Nickname used in each room, keyed by room.
    private val roomNicknames = ConcurrentHashMap<String, String>()
    private val roomLocalpartRandom = SecureRandom()

    /**
     * Never throws: each outcome is mapped to a NickJoinAttempt so the caller can decide whether
     * to retry with another nickname.
     */
    private fun attemptJoin(
        muc: MultiUserChat,
        nickPart: Resourcepart,
        roomJid: String,
        fetchHistory: Boolean
    ): NickJoinAttempt = try {
        val configBuilder = muc.getEnterConfigurationBuilder(nickPart)
        if (!fetchHistory) configBuilder.requestNoHistory()
        // Called before join() because room stanzas can arrive while join() is still blocking.
        xmppMucListener.beginJoin(roomJid)
        muc.join(configBuilder.build())
        // join() returning without isJoined being set is reported as a failure, not success.
        if (muc.isJoined) NickJoinAttempt.Joined
        else NickJoinAttempt.Failed(Exception("Failed to join room"))
    } catch (e: SmackException) {
        // Detected only by the message text; if it lacks this phrase, the error is reported as
        // Failed.
        if (e.message?.contains("already joined", ignoreCase = true) == true) {
            NickJoinAttempt.AlreadyJoined
        } else {
            NickJoinAttempt.Failed(e)
        }
    } catch (e: XMPPException.XMPPErrorException) {
        // A null error condition falls through to Failed.
        when (e.stanzaError?.condition) {
            StanzaError.Condition.conflict -> NickJoinAttempt.Conflict
            StanzaError.Condition.forbidden -> NickJoinAttempt.MembersOnly(e)
            StanzaError.Condition.item_not_found,
            StanzaError.Condition.recipient_unavailable,
            StanzaError.Condition.remote_server_not_found,
            StanzaError.Condition.jid_malformed -> NickJoinAttempt.NotFound(e)
            else -> NickJoinAttempt.Failed(e)
        }
    } catch (e: InterruptedException) {
        // Restore the interrupt flag before reporting the failure.
        Thread.currentThread().interrupt()
        NickJoinAttempt.Failed(e)
    } catch (e: Exception) {
        NickJoinAttempt.Failed(e)
    }

}
