package cu.android.chatapp.data.remote.xmpp

import android.util.Log
import cu.android.chatapp.data.remote.xmpp.extension.ForwardedMark
import cu.android.chatapp.domain.Result
import cu.android.chatapp.util.toLocalPart
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.jivesoftware.smack.SmackException
import org.jivesoftware.smack.packet.Message
import org.jivesoftware.smackx.muc.MultiUserChat
import org.jivesoftware.smackx.sid.element.OriginIdElement

@Singleton
class XmppMucManager @Inject constructor(
    private val xmppConnectionManager: XmppConnectionManager,
    private val ownMucEchoSanitizer: OwnMucEchoSanitizer
) {
    private val TAG = "XmppMucManager"

    internal val activeRooms = ConcurrentHashMap<String, MultiUserChat>()
    private val roomNicknames = ConcurrentHashMap<String, String>()

    /**
     * Sends a pre-built stanza to a MUC room, joining the room first if it is not joined.
     */
    suspend fun sendMediaStanza(roomJid: String, stanza: Message): Boolean {
        // Smack sends block the calling thread, so the work runs on the IO dispatcher. Every
        // failure returns false rather than throwing.
        return withContext(Dispatchers.IO) {
            try {
                var muc = activeRooms[roomJid]
                if (muc == null || !muc.isJoined) {
                    // The nickname comes from the stored room nickname first, then the local part
                    // of the user's own JID, then "user".
                    val nickname = roomNicknames[roomJid] ?: xmppConnectionManager.getUserJid()?.toLocalPart() ?: "user"
                    val joined = joinRoom(roomJid, nickname, fetchHistory = false)
                    if (joined is Result.Success) {
                        muc = activeRooms[roomJid]
                    } else {
                        return@withContext false
                    }
                }
                // A successful join can still leave no joined room in activeRooms, so the room is
                // checked again before sending.
                if (muc == null || !muc.isJoined) return@withContext false

                // The stanza id is copied into an origin-id only when the stanza has one and no
                // origin-id exists, so it is never added twice.
                if (stanza.stanzaId != null && OriginIdElement.getOriginId(stanza) == null) {
                    stanza.addExtension(OriginIdElement(stanza.stanzaId))
                }
                muc.sendMessage(stanza)
                true
            } catch (e: SmackException) {
                Log.w(TAG, "Smack error sending media stanza to $roomJid", e)
                false
            } catch (e: InterruptedException) {
                // Catching InterruptedException clears the thread's interrupt flag, so it is set
                // again here for callers further up.
                Thread.currentThread().interrupt()
                false
            } catch (e: Exception) {
                Log.w(TAG, "Error sending media stanza to $roomJid", e)
                false
            }
        }
    }

    /**
     * @param encrypt When true, the body is wrapped in an envelope carrying the reply/edit
     *   references and encrypted via OMEMO. When false, the body is sent as-is.
     * @param replyTo Reference to the message this one replies to (null if not a reply).
     * @param replaces Reference to the message being edited (null if not an edit).
     */
    suspend fun sendMessage(
        roomJid: String,
        text: String,
        messageId: String,
        encrypt: Boolean = true,
        addForwardedMark: Boolean = false,
        replyTo: EncryptedEnvelope.Reference? = null,
        replaces: EncryptedEnvelope.Reference? = null
    ): Result<Unit> {
        return withContext(Dispatchers.IO) {
            try {
                var muc = activeRooms[roomJid]
                if (muc == null || !muc.isJoined) {
                    // Try to rejoin
                    val nickname = roomNicknames[roomJid] ?: xmppConnectionManager.getUserJid()?.toLocalPart() ?: "user"
                    val joined = joinRoom(roomJid, nickname, fetchHistory = false)
                    if (joined is Result.Success) {
                        muc = activeRooms[roomJid]
                    } else {
                        return@withContext Result.Error(Exception("Room not joined"))
                    }
                }

                // joinRoom reporting success does not guarantee the room is now in activeRooms and
                // joined.
                if (muc == null || !muc.isJoined) {
                    return@withContext Result.Error(Exception("Room not joined"))
                }

                val body = if (encrypt) {
                    EncryptedEnvelope.wrap(EncryptedEnvelope.Content(text, replyTo, replaces))
                } else {
                    text
                }

                // Plain message, sent when encryption is off.
                val inner = Message().apply {
                    this.body = body
                    stanzaId = messageId
                }

                // This is null only on the encrypting path, when both build attempts fail.
                val encrypted = if (encrypt) {
                    // First try to build an encrypted message for current participants
                    var encryptedInner = buildEncryptedGroupMessage(muc, body, messageId)

                    // If building fails, ensure the room supports OMEMO and try again
                    if (encryptedInner == null) {
                        val ensureResult = ensureRoomSupportsOmemo(roomJid)

                        if (ensureResult is Result.Success) {
                            // If this second attempt also returns null, the null check below
                            // reports the failure.
                            encryptedInner = buildEncryptedGroupMessage(muc, body, messageId)
                        } else if (ensureResult is Result.Error) {
                            // Return the ensureRoomSupportsOmemo error message when present
                            return@withContext Result.Error(Exception("OMEMO encryption failed: ${ensureResult.exception.message ?: "sala no compatible"}"))
                        }
                    }

                    encryptedInner
                } else {
                    inner
                }

                // The inner message is never null, so only a failed encryption reaches this.
                if (encrypted == null) {
                    return@withContext Result.Error(Exception("OMEMO encryption failed"))
                }

                // Record encrypted sends so their echo from the room can be recognized.
                if (encrypt) {
                    // This stores the raw text under messageId, not the envelope. It runs only
                    // after encryption has succeeded.
                    ownMucEchoSanitizer.record(messageId, text)
                }

                // Add an origin-id (XEP-0359) carrying the stanza id if it is missing.
                if (encrypted.stanzaId != null && OriginIdElement.getOriginId(encrypted) == null) {
                    encrypted.addExtension(OriginIdElement(encrypted.stanzaId))
                }
                // The mark is added after encryption, so it goes on the outer stanza and is never
                // encrypted.
                if (addForwardedMark) {
                    encrypted.addExtension(ForwardedMark)
                }

                muc.sendMessage(encrypted)
                Result.Success(Unit)
            } catch (e: SmackException) {
                Log.e(TAG, "Smack error sending message to $roomJid", e)
                Result.Error(Exception("XMPP error: ${e.message}"))
            } catch (e: InterruptedException) {
                Thread.currentThread().interrupt()
                Result.Error(Exception("Operation cancelled"))
            } catch (e: Exception) {
                Log.e(TAG, "Error sending message to $roomJid", e)
                Result.Error(e)
            }
        }
    }

}
