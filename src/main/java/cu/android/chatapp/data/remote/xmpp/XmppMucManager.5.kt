package cu.android.chatapp.data.remote.xmpp

import android.content.Context
import android.util.Log
import cu.android.chatapp.data.local.dao.MessageDao
import cu.android.chatapp.data.local.dao.ParticipantDao
import cu.android.chatapp.domain.Result
import cu.android.chatapp.domain.model.GroupMember
import cu.android.chatapp.domain.model.MucAffiliation
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.jivesoftware.smackx.bookmarks.BookmarkedConference
import org.jivesoftware.smackx.mam.MamManager
import org.jivesoftware.smackx.muc.MultiUserChat
import org.jxmpp.jid.EntityBareJid
import org.jxmpp.jid.impl.JidCreate

@Singleton
class XmppMucManager @Inject constructor(
    private val context: Context,
    private val xmppConnectionManager: XmppConnectionManager,
    private val messageDao: MessageDao,
    private val participantDao: ParticipantDao
) {

    /**
     * Keyed by room JID string. Room operations here only work for rooms present in this map.
     */
    private val activeRooms = ConcurrentHashMap<String, MultiUserChat>()

    /**
     * Our nickname per room, needed to look up our own affiliation.
     */
    private val roomNicknames = ConcurrentHashMap<String, String>()

    // OMEMO multi-sesión vía MUC
    private val roomOmemoEnabled = ConcurrentHashMap<String, Boolean>()

    companion object {
        private const val TAG = "XmppMucManager"
    }

    /**
     * Verificar que la sala cumple los criterios de OMEMO
     * (members-only + non-anonymous) y, si no, y si SOMOS el
     * propietario, intentar reconfigurarla.
     */
    suspend fun ensureRoomSupportsOmemo(roomJid: String): Result<Unit> = withContext(Dispatchers.IO) {
        try {
            val mucManager = getMucManager() ?: return@withContext Result.Error(Exception("No XMPP connection"))
            // A JID without a local part fails this cast. The outer catch then turns it into
            // Result.Error.
            val roomEntityJid = JidCreate.bareFrom(roomJid) as EntityBareJid
            val stats = mucManager.getRoomInfo(roomEntityJid)
            val compliant = stats.isMembersOnly && stats.isNonanonymous
            if (compliant) {
                return@withContext Result.Success(Unit)
            }

            val chat = activeRooms[roomJid]
            // Reconfiguration only happens through a joined room instance. Otherwise control falls
            // through to the error below, even if we own the room.
            if (chat != null && chat.isJoined) {
                val nick = roomNicknames[roomJid]
                // Without a stored nickname, our own affiliation cannot be looked up, so it counts
                // as NONE and no reconfiguration is attempted.
                val ownAffiliation = if (nick != null) getMyAffiliation(chat, nick) else MucAffiliation.NONE
                if (ownAffiliation == MucAffiliation.OWNER) {
                    try {
                        configureRoomForOmemo(chat)
                        // Re-verificar: el servidor puede rechazar los ajustes
                        val refreshed = mucManager.getRoomInfo(roomEntityJid)
                        // Re-query because the server may ignore or partly apply the new
                        // configuration. Success requires both flags to hold after the change.
                        return@withContext if (refreshed.isMembersOnly && refreshed.isNonanonymous) {
                            Result.Success(Unit)
                        } else {
                            Result.Error(Exception("La sala se reconfiguró pero el servidor no aplicó los ajustes OMEMO"))
                        }
                    } catch (e: Exception) {
                        Log.w(TAG, "OMEMO: no se pudo reconfigurar la sala $roomJid", e)
                        return@withContext Result.Error(Exception("No se pudo configurar la sala para OMEMO (¿permisos?): ${e.message}"))
                    }
                }
            }

            return@withContext Result.Error(Exception("La sala no es members-only y no anónima (XEP-0384 §7); solo el propietario puede configurarla para OMEMO"))
        } catch (e: Exception) {
            Log.e(TAG, "OMEMO: error comprobando soporte OMEMO de la sala $roomJid", e)
            Result.Error(e)
        }
    }

    suspend fun fetchRoomHistory(roomJid: EntityBareJid): Result<Unit> {
        return withContext(Dispatchers.IO) {
            try {
                val connection = xmppConnectionManager.getConnection()
                    ?: return@withContext Result.Error(Exception("No connection"))

                val mamManager = MamManager.getInstanceFor(connection)
                // Stop before querying when the server does not advertise MAM support.
                val serverSupportsMam = mamManager.isSupported()
                if (!serverSupportsMam) {
                    Log.w(TAG, "MAM not supported by server for $roomJid")
                    return@withContext Result.Error(Exception("MAM not supported"))
                }
                // Asks for at most the 50 most recent archived messages of this room.
                val mamQuery = mamManager.queryMostRecentPage(roomJid, 50)
                mamQuery.getMessageCount()

                Result.Success(Unit)
            } catch (e: Exception) {
                Log.e(TAG, "Error fetching MAM history for $roomJid", e)
                Result.Error(e)
            }
        }
    }

    suspend fun getBookmarkedConferences(): List<BookmarkedConference> = withContext(Dispatchers.IO) {
        try {
            // Sin conexión se consulta la caché local de BookmarkManager.
            val conn = xmppConnectionManager.getConnection()
            if (conn == null) {
                Log.w(TAG, "getBookmarkedConferences sin conexión; se usa caché de BookmarkManager")
                val bm = getBookmarkManager() ?: return@withContext emptyList()
                // Cached entries pass if shared, or if they have both a JID and a non-blank name.
                return@withContext bm.bookmarkedConferences?.filter {
                    it.isShared || (it.jid != null && !it.name.isNullOrBlank())
                } ?: emptyList()
            }

            // Leer los bookmarks desde el servidor (private storage); si falla,
            // se cae a la caché de BookmarkManager.
            val stanzaBookmarks = try {
                // Any failure reading private storage yields null, which selects the cache
                // fallback below.
                fetchBookmarks(conn)
            } catch (e: Exception) {
                Log.w(TAG, "getBookmarkedConferences: fallo el private storage, se usa caché de BookmarkManager", e)
                null
            }
            // Server data takes precedence over the cache. Here only JID-less entries are dropped;
            // unlike the cache path, entries without a name are kept.
            if (stanzaBookmarks != null) {
                val raw = stanzaBookmarks.bookmarkedConferences
                // Se descartan los bookmarks que no traen JID.
                val filtered = raw.filter { it.jid != null }
                if (filtered.size != raw.size) {
                    Log.w(TAG, "getBookmarkedConferences: ${raw.size} bookmarks crudos, ${filtered.size} con JID válido")
                }
                return@withContext filtered
            }

            val bm = getBookmarkManager() ?: return@withContext emptyList()
            bm.bookmarkedConferences?.filter {
                // Los bookmarks compartidos se conservan aunque no tengan JID o nombre.
                it.isShared || (it.jid != null && !it.name.isNullOrBlank())
            } ?: emptyList()
        } catch (e: Exception) {
            Log.e(TAG, "Error fetching bookmarks", e)
            emptyList()
        }
    }

    fun getInvitationLink(roomJid: String, inviterJid: String?, approverJids: List<String>) : String {
        // Normalizar los JIDs: limpiar resource y descartar entradas malformadas
        val cleanedInviter = inviterJid
            ?.trim()
            ?.substringBefore('/')
            ?.takeIf { it.contains('@') }

        // Trim first, then strip the resource, then de-duplicate, so "u1@h/pc" and " u1@h"
        // collapse into one entry. The inviter is removed after the same normalisation. Example:
        // inviter "u1@h/pc", approvers ["u1@h", "u2@h/x", "u2@h", "bad"] gives
        // "xmpp:room@conf?join;inviter=u1@h;approvers=u2@h".
        val cleanedApprovers = approverJids
            .map { it.trim() }
            .map { it.substringBefore('/') }
            .filter { it.contains('@') }
            .distinct()
            .filter { it != cleanedInviter }

        // An inviter without '@' is dropped, and the link then carries no inviter parameter.
        val base = if (cleanedInviter.isNullOrBlank())
            "xmpp:$roomJid?join"
        else
            "xmpp:$roomJid?join;inviter=$cleanedInviter"

        return if (cleanedApprovers.isNullOrEmpty())
            base
        else
            "$base;approvers=${cleanedApprovers.joinToString(",")}"
    }

    suspend fun getMembers(roomJid: String): Result<List<GroupMember>> {
        return withContext(Dispatchers.IO) {
            try {
                // Rooms never joined through this map produce an error rather than an empty list.
                val muc = activeRooms[roomJid] ?: return@withContext Result.Error(Exception("Room not joined"))
                val allOccupants = getOccupants(muc)

                Result.Success(allOccupants)
            } catch (e: Exception) {
                Log.e(TAG, "Error getting members for $roomJid", e)
                Result.Error(e)
            }
        }
    }

    suspend fun getRoomApprovers(roomJid: String): List<GroupMember> = withContext(Dispatchers.IO) {
        try {
            val muc = activeRooms[roomJid] ?: run {
                Log.w(TAG, "getRoomApprovers: room $roomJid not joined")
                return@withContext emptyList()
            }
            // Occupants whose real JID is unknown are dropped. The rest are compared by bare JID
            // against the prefix.
            muc.occupants.mapNotNull { muc.getOccupant(it)?.jid?.asBareJid()?.toString() }.filter { it.startsWith("factura.") }.let { approvers ->
                if (approvers.isEmpty()) {
                    Log.i(TAG, "getRoomApprovers: room $roomJid has no jabberd2 components in roster")
                    return@withContext emptyList()
                }
                // Only locally stored participants whose id exactly matches one of those bare JIDs
                // are returned.
                participantDao.getParticipantsForRoom(roomJid)
                    .filter { !approvers.isNullOrEmpty() && it.id in approvers }
                    .map {
                        val jid = JidCreate.bareFrom(it.id)
                        GroupMember(
                            jid = jid,
                            name = "AIF(${ it.fullName})",
                            role = MucAffiliation.NONE
                        )
                    }
            }
        } catch (e: Exception) {
            Log.e(TAG, "Error resolving approvers for $roomJid", e)
            emptyList()
        }
    }

    /**
     * Obtiene el nombre de visualización de una sala.
     *
     * Devuelve null si no hay conexión, si la sala no está accesible
     * o si no tiene un nombre configurado.
     */
    suspend fun getRoomDisplayName(roomJid: String): String? = withContext(Dispatchers.IO) {
        try {
            val mucManager = getMucManager() ?: return@withContext null
            // A JID without a local part fails this cast, and the catch below returns null.
            val entity = JidCreate.bareFrom(roomJid) as EntityBareJid
            val info = mucManager.getRoomInfo(entity)
            // A blank name is treated the same as no name.
            info.name?.takeIf { it.isNotBlank() }
        } catch (e: Exception) {
            Log.w(TAG, "Could not resolve display name of $roomJid", e)
            null
        }
    }

}
