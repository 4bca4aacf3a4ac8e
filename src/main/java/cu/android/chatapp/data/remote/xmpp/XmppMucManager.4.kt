package cu.android.chatapp.data.remote.xmpp

import android.util.Log
import cu.android.chatapp.domain.Result
import cu.android.chatapp.domain.model.GroupChat
import cu.android.chatapp.domain.model.MucAffiliation
import cu.android.chatapp.domain.model.MucRole
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.jivesoftware.smack.SmackException
import org.jivesoftware.smack.XMPPException
import org.jivesoftware.smack.packet.StanzaError
import org.jivesoftware.smackx.muc.MultiUserChat
import org.jxmpp.jid.EntityBareJid
import org.jxmpp.jid.impl.JidCreate
import org.jxmpp.jid.parts.Resourcepart
import org.jxmpp.stringprep.XmppStringprepException

/**
 * Keeps per-room state keyed by the room's bare JID string: joined sessions in activeRooms and the
 * nickname used in each room in roomNicknames.
 */
@Singleton
class XmppMucManager @Inject constructor(
    private val xmppConnectionManager: XmppConnectionManager,
    private val xmppMucListener: XmppMucListener,
    internal val activeRooms: ConcurrentHashMap<String, MultiUserChat>,
    private val roomNicknames: ConcurrentHashMap<String, String>,
) {

    companion object {
        private const val TAG = "XmppMucManager"
    }

    /**
     * Bans the user by bare JID. The room must already be in activeRooms, otherwise an error is
     * returned without contacting the server.
     */
    suspend fun banUser(roomJid: String, userJid: String, reason: String): Result<Unit> =
        withContext(Dispatchers.IO) {
            try {
                val muc = activeRooms[roomJid] ?: return@withContext Result.Error(Exception("Room not joined"))
                muc.banUser(JidCreate.bareFrom(userJid), reason)
                Result.Success(Unit)
            } catch (e: SmackException) {
                Log.e(TAG, "Smack error banning user $userJid from $roomJid", e)
                Result.Error(Exception("XMPP error: ${e.message}"))
            } catch (e: XMPPException.XMPPErrorException) {
                Log.e(TAG, "XMPP error banning user $userJid from $roomJid", e)
                // Prefers the stanza error condition over the exception message, so callers see a
                // stable condition name.
                Result.Error(Exception("Server error: ${e.stanzaError?.condition?.toString() ?: e.message}"))
            } catch (e: Exception) {
                Log.e(TAG, "Error banning user $userJid from $roomJid", e)
                Result.Error(e)
            }
        }

    /**
     * Change the subject (topic) of a joined MUC room.
     */
    suspend fun changeSubject(roomJid: String, subject: String): Result<Unit> =
        withContext(Dispatchers.IO) {
            try {
                val muc = activeRooms[roomJid] ?: return@withContext Result.Error(Exception("Room not joined"))
                muc.changeSubject(subject)
                Result.Success(Unit)
            } catch (e: SmackException) {
                Log.e(TAG, "Smack error changing subject in $roomJid", e)
                Result.Error(Exception("XMPP error: ${e.message}"))
            } catch (e: XMPPException.XMPPErrorException) {
                Log.e(TAG, "XMPP error changing subject in $roomJid", e)
                Result.Error(Exception("Server error: ${e.stanzaError?.condition?.toString() ?: e.message}"))
            } catch (e: Exception) {
                Log.e(TAG, "Error changing subject in $roomJid", e)
                Result.Error(e)
            }
        }

    /**
     * Sanea los bookmarks XEP-0048 guardados y los vuelve a escribir si se
     * eliminó alguno. Devuelve `true` solo en ese caso; sin conexión, sin
     * bookmarks o ante un error devuelve `false`.
     */
    suspend fun cleanInvalidBookmarks(): Boolean = withContext(Dispatchers.IO) {
        // With no connection it returns false before any network call.
        val connection = xmppConnectionManager.getConnection() ?: return@withContext false
        try {
            val bookmarks = fetchBookmarks(connection) ?: return@withContext false
            val removed = sanitizeBookmarksInPlace(bookmarks)
            // Writes back only when an entry was removed, so an unchanged bookmark list is never
            // rewritten.
            if (removed > 0) {
                privateDataManager(connection).setPrivateData(bookmarks)
                true
            } else {
                false
            }
        } catch (e: Exception) {
            Log.w(TAG, "Failed to sanitize stored bookmarks", e)
            false
        }
    }

    /**
     * Create a new MUC room.
     */
    suspend fun createRoom(
        roomName: String,
        nickname: String,
        persistent: Boolean
    ): Result<GroupChat> =
        withContext(Dispatchers.IO) {
            try {
                val mucManager = getMucManager() ?: return@withContext Result.Error(Exception("No XMPP connection"))
                val mucServiceDomain = getMucService()
                val cleanedName = sanitizeRoomName(roomName)
                // The localpart is built from the raw roomName, not from cleanedName.
                val roomLocal = generateRoomLocalpart(roomName)
                val roomJid = try {
                    JidCreate.bareFrom("$roomLocal@$mucServiceDomain") as EntityBareJid
                } catch (e: XmppStringprepException) {
                    return@withContext Result.Error(Exception("Invalid room name: ${e.message}"))
                }
                val roomJidStr = roomJid.toString()

                val nicknameJid = try {
                    Resourcepart.from(nickname)
                } catch (e: XmppStringprepException) {
                    return@withContext Result.Error(Exception("Invalid nickname: ${e.message}"))
                }

                // Reusar sesión MUC si ya existe.
                val muc = activeRooms.getOrPut(roomJidStr) {
                    mucManager.getMultiUserChat(roomJid).also { chat ->
                        chat.addMessageListener(xmppMucListener)
                    }
                }

                try {
                    // Called before createOrJoin, so it still runs if the join then throws.
                    xmppMucListener.beginJoin(roomJidStr)
                    muc.createOrJoin(nicknameJid)
                } catch (e: SmackException) {
                    // Un "already joined" no es un fallo: la unión se comprueba más abajo;
                    // cualquier otro error se propaga.
                    if (e.message?.contains("already joined", ignoreCase = true) == true) {
                        // continuar
                    } else {
                        throw e
                    }
                } catch (e: XMPPException.XMPPErrorException) {
                    // conflict, registration_required and not_acceptable give a generic
                    // user-facing error. forbidden falls back to a plain join, and any exception
                    // from that join goes to the outer catches.
                    val condition = e.stanzaError?.condition
                    when (condition) {
                        StanzaError.Condition.conflict,
                        StanzaError.Condition.registration_required,
                        StanzaError.Condition.not_acceptable ->
                            return@withContext Result.Error(
                                Exception("No se ha podido crear el grupo. Inténtalo de nuevo.")
                            )
                        StanzaError.Condition.forbidden -> {
                            // Reintentar con un join normal.
                            muc.join(nicknameJid)
                        }
                        // Otros errores se propagan.
                        else -> throw e
                    }
                }

                // This is the only success check for the swallowed "already joined" case and for
                // the forbidden fallback.
                if (!muc.isJoined) {
                    return@withContext Result.Error(Exception("Failed to join room after creation"))
                }

                // Nicknames are recorded only after the join is confirmed, both locally and in the
                // listener.
                roomNicknames[roomJidStr] = nicknameJid.toString()
                xmppMucListener.setStoredNickname(roomJidStr, nicknameJid.toString())

                // This is outside the bookmark try, so a configuration failure returns an error
                // even though the room is already joined.
                configureRoom(muc, roomName, persistent)

                // Store the room as a bookmark; failures are only logged.
                try {
                    // The name falls back from the raw name to the sanitized name, then to the JID
                    // localpart. For example, a blank roomName with a blank sanitized form is
                    // bookmarked under the localpart.
                    val resolvedName = roomName.ifBlank { null }
                        ?: cleanedName.ifBlank { null }
                        ?: roomJid.localpart.toString()
                    xmppConnectionManager.getConnection()?.let { conn ->
                        upsertConferenceBookmark(
                            conn, resolvedName, roomJid, true, nicknameJid
                        )
                    } ?: Log.w(TAG, "createRoom: sin conexión al escribir bookmark de $roomJidStr")
                } catch (e: Exception) {
                    Log.w(TAG, "Failed to bookmark room", e)
                }

                // Occupants are read after joining and configuring, and occupantCount is their
                // list size.
                val occupants = getOccupants(muc)
                Result.Success(
                    GroupChat(
                        id = roomJidStr,
                        name = roomName,
                        subject = roomName,
                        occupants = occupants,
                        myRole = MucRole.OWNER,
                        myAffiliation = MucAffiliation.OWNER,
                        occupantCount = occupants.size
                    )
                )
            } catch (e: SmackException) {
                Log.e(TAG, "Smack error creating room", e)
                Result.Error(Exception("XMPP error: ${e.message}"))
            } catch (e: XMPPException.XMPPErrorException) {
                Log.e(TAG, "XMPP error creating room", e)
                Result.Error(Exception("Server error: ${e.stanzaError?.condition?.toString() ?: e.message}"))
            } catch (e: InterruptedException) {
                // Restores the interrupt flag that was cleared when InterruptedException was
                // thrown, so code further up can still see the interruption.
                Thread.currentThread().interrupt()
                Log.e(TAG, "Interrupted creating room", e)
                Result.Error(Exception("Operation cancelled"))
            } catch (e: Exception) {
                Log.e(TAG, "Error creating room", e)
                Result.Error(e)
            }
        }


}
