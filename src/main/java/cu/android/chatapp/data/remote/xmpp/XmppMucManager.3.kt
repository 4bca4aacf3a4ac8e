package cu.android.chatapp.data.remote.xmpp

import android.util.Log
import cu.android.chatapp.domain.model.GroupMember
import cu.android.chatapp.domain.model.MucAffiliation
import cu.android.chatapp.domain.model.MucRole
import cu.android.chatapp.util.toLocalPart
import java.security.SecureRandom
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import javax.inject.Singleton
import org.jivesoftware.smack.XMPPConnection
import org.jivesoftware.smack.packet.Presence
import org.jivesoftware.smack.packet.StandardExtensionElement
import org.jivesoftware.smackx.bookmarks.BookmarkManager
import org.jivesoftware.smackx.bookmarks.BookmarkedConference
import org.jivesoftware.smackx.bookmarks.Bookmarks
import org.jivesoftware.smackx.iqprivate.PrivateDataManager
import org.jivesoftware.smackx.muc.MultiUserChat
import org.jivesoftware.smackx.muc.MultiUserChatManager
import org.jxmpp.jid.EntityBareJid
import org.jxmpp.jid.impl.JidCreate
import org.jxmpp.jid.parts.Resourcepart

@Singleton
class XmppMucManager @Inject constructor(
    private val xmppConnectionManager: XmppConnectionManager
) {
    companion object {
        private const val TAG = "XmppMucManager"
        private const val ROOM_LOCALPART_SUFFIX_LENGTH = 6
        private val ROOM_LOCALPART_ALPHABET = ('a'..'z') + ('0'..'9')
    }

    /**
     * Keyed by room JID string. Read when leaving, to rebuild the occupant's full JID.
     */
    private val roomNicknames = ConcurrentHashMap<String, String>()
    private val roomLocalpartRandom = SecureRandom()

    /**
     * upsertConferenceBookmark builds new entries through this subclass of BookmarkedConference.
     */
    class WritableBookmarkedConference(
        name: String,
        jid: EntityBareJid,
        autoJoin: Boolean,
        nickname: Resourcepart?,
        password: String?
    ) : BookmarkedConference(name, jid, autoJoin, nickname, password)

    // ── MUC helpers ─────────────────────────────────────────────────────

    private val mucManager: MultiUserChatManager?
        get() {
            // Null while there is no connection, so callers must handle absence.
            val conn = xmppConnectionManager.getConnection() ?: return null
            return MultiUserChatManager.getInstanceFor(conn)
        }

    /**
     * With no connection, this derives the default from the user domain. Otherwise it prefers a
     * discovered domain starting with "conference." (any case), then the first discovered domain.
     * Discovery errors fall back to the default.
     */
    private val mucService: String
        get() {
            val conn = xmppConnectionManager.getConnection()
            if (conn == null) {
                return "conference.${xmppConnectionManager.getUserDomain() ?: "chat-server.example"}"
            }
            try {
                val mucManager = MultiUserChatManager.getInstanceFor(conn)
                val domains = mucManager.mucServiceDomains
                // Prefer the "conference." subdomain, fall back to first
                return domains.firstOrNull { it.toString().startsWith("conference.", ignoreCase = true) }?.toString()
                    ?: domains.firstOrNull()?.toString()
                    ?: "conference.${xmppConnectionManager.getUserDomain() ?: "conversations.im"}"
            } catch (e: Exception) {
                Log.w(TAG, "Could not discover MUC service, using default", e)
                return "conference.${xmppConnectionManager.getUserDomain() ?: "chat-server.example"}"
            }
        }

    private fun sanitizeRoomName(name: String): String {
        // Spaces become underscores first, so the space escape in escapeLocalpart never applies on
        // this path.
        val sanitized = name.trim().lowercase().replace(" ", "_")
        return escapeLocalpart(sanitized)
    }

    /**
     * Escape special JID localpart characters per XEP-0106 / JID escaping spec.
     */
    private fun escapeLocalpart(localpart: String): String {
        return localpart.trim().lowercase()
            .replace(" ", "\\20")
            .replace("\"", "\\22")
            .replace("&", "\\26")
            .replace("'", "\\27")
            .replace("/", "\\2f")
            .replace(":", "\\3a")
            .replace("<", "\\3c")
            .replace(">", "\\3e")
            .replace("@", "\\40")
    }

    /**
     * Appends six characters from a 36-symbol alphabet, giving 36^6 = 2,176,782,336 possible
     * suffixes. For example, "Mi Grupo" becomes "mi_grupo_" plus six characters. A blank name uses
     * "grupo" as the base.
     */
    private fun generateRoomLocalpart(roomName: String): String {
        val base = sanitizeRoomName(roomName).ifBlank { "grupo" }
        val suffix = buildString {
            repeat(ROOM_LOCALPART_SUFFIX_LENGTH) {
                append(
                    ROOM_LOCALPART_ALPHABET[roomLocalpartRandom.nextInt(ROOM_LOCALPART_ALPHABET.size)]
                )
            }
        }
        return "${base}_${suffix}"
    }

    /**
     * Falls back to MEMBER when the nickname is not a valid resourcepart or the lookup throws.
     */
    private fun getMyAffiliation(muc: MultiUserChat, nickname: String): MucAffiliation {
        return try {
            val occupant = muc.getOccupant(JidCreate.entityFullFrom(muc.room, Resourcepart.from(nickname)))
            MucAffiliation.fromXmpp(occupant?.affiliation?.toString())
        } catch (_: Exception) {
            MucAffiliation.MEMBER
        }
    }

    /**
     * Falls back to PARTICIPANT on the same failures as getMyAffiliation.
     */
    private fun getMyRole(muc: MultiUserChat, nickname: String): MucRole {
        return try {
            val occupant = muc.getOccupant(JidCreate.entityFullFrom(muc.room, Resourcepart.from(nickname)))
            MucRole.fromXmpp(occupant?.role?.toString())
        } catch (_: Exception) {
            MucRole.PARTICIPANT
        }
    }

    private val bookmarkManager: BookmarkManager?
        get() {
            val conn = xmppConnectionManager.getConnection() ?: return null
            return BookmarkManager.getBookmarkManager(conn)
        }

    private fun XMPPConnection.privateDataManager(): PrivateDataManager =
        PrivateDataManager.getInstanceFor(this)

    private fun fetchBookmarks(conn: XMPPConnection): Bookmarks? {
        val privStorageData = conn.privateDataManager().getPrivateData(
            "storage",
            "storage:bookmarks",
        )
        // Returns null when private storage holds something other than Bookmarks. Errors from
        // getPrivateData reach the caller.
        if (privStorageData is Bookmarks) {
            return privStorageData
        }

        return null
    }

    private fun getOccupants(muc: MultiUserChat): List<GroupMember> {
        val occupants = mutableListOf<GroupMember>()
        try {
            for (occupantJid in muc.occupants) {
                val occupant = muc.getOccupant(occupantJid)
                // The real bare JID is used when the room exposes it, otherwise the occupant's
                // room JID.
                val userBareJid = occupant?.jid?.asBareJid()?.toString() ?: occupantJid.toString()
                val nickname = occupantJid.resourcepart?.toString() ?: userBareJid.toLocalPart()
                occupants.add(
                    GroupMember(
                        jid = userBareJid,
                        nickname = nickname,
                        role = MucRole.fromXmpp(occupant?.role?.toString()),
                        affiliation = MucAffiliation.fromXmpp(occupant?.affiliation?.toString()),
                        isOnline = true
                    )
                )
            }
        } catch (e: Exception) {
            // If iteration fails partway, the occupants collected so far are still returned.
            Log.w(TAG, "Error getting occupants", e)
        }
        return occupants
    }

    /**
     * If an occupant with this nickname that belongs to the local user is
     * still present in the room, leave the room first to free the nickname.
     */
    private fun releaseStaleOccupancy(muc: MultiUserChat, nickname: String) {
        try {
            val userJid = xmppConnectionManager.getUserJid() ?: return
            val myLocal = userJid.toLocalPart() ?: return
            val normalizedNick = nickname.trim()
            val occupants = muc.occupants
            if (occupants.isEmpty()) return

            // Matches the nickname ignoring case, and requires the occupant's room JID string to
            // contain our local part.
            val sameSlot = occupants.firstOrNull { occupant ->
                occupant.resourcepart?.toString().equals(normalizedNick, ignoreCase = true) &&
                    occupant.toString().contains(myLocal)
            } ?: return

            Log.d(TAG, "Clearing stale occupancy '$nickname' from ${muc.room}")
            try {
                // Leave errors are ignored so the caller's join can still go ahead.
                muc.leave()
            } catch (_: Exception) {
                // Ignored
            }
        } catch (e: Exception) {
            Log.w(TAG, "Could not check occupants before join, proceeding", e)
        }
    }

    private fun upsertConferenceBookmark(
        conn: XMPPConnection,
        name: String,
        roomJid: EntityBareJid,
        autoJoin: Boolean,
        nickname: Resourcepart?,
        bookmarkPassword: String? = null
    ) {
        // A missing or unreadable bookmark storage starts from an empty Bookmarks, so the first
        // write still creates one.
        val bookmarks = fetchBookmarks(conn) ?: Bookmarks()
        sanitizeBookmarksInPlace(bookmarks)

        val conferences = bookmarks.bookmarkedConferences
        val conference = conferences.find { it.jid == roomJid }

        // Shared bookmarks are never altered. Otherwise the old entry is removed before adding, so
        // the room ends with one replaced entry rather than a duplicate.
        if (conference != null) {
            if (conference.isShared) return
            conferences.remove(conference)
        }

        conferences.add(
            WritableBookmarkedConference(
                name,
                roomJid,
                autoJoin,
                nickname,
                bookmarkPassword
            )
        )

        // setPrivateData replaces the whole storage:bookmarks document, so every conference and
        // URL fetched above is written back along with this one.
        conn.privateDataManager().setPrivateData(bookmarks)
    }

    private fun removeConferenceBookmark(conn: XMPPConnection, roomJid: EntityBareJid) {
        val bookmarks = fetchBookmarks(conn) ?: return
        sanitizeBookmarksInPlace(bookmarks)

        val conferences = bookmarks.bookmarkedConferences
        val conference = conferences.find { it.jid == roomJid } ?: return
        if (conference.isShared) return
        conferences.remove(conference)
        conn.privateDataManager().setPrivateData(bookmarks)
    }

    private fun sanitizeBookmarksInPlace(bookmarks: Bookmarks): Int {
        val conferences = bookmarks.bookmarkedConferences
        val bookmarkedUrls = bookmarks.bookmarkedURLS
        // Counts use the same predicates as the removals below and run before them. For example, 2
        // nameless conferences plus 1 empty URL returns 3. Shared entries are never counted or
        // removed.
        val removedConferences = conferences.count { conference ->
            !conference.isShared &&
                (conference.jid == null || conference.name.isNullOrBlank())
        }
        val removedUrls = bookmarkedUrls.count { url ->
            !url.isShared && url.url.isNullOrBlank()
        }
        conferences.removeAll { conference ->
            !conference.isShared && (conference.jid == null || conference.name.isNullOrBlank())
        }
        bookmarkedUrls.removeAll { url ->
            !url.isShared && url.url.isNullOrBlank()
        }
        return removedConferences + removedUrls
    }

    /**
     * Send an unavailable presence to a MUC room.
     */
    private fun sendLeavePresence(roomJid: String) {
        val conn = xmppConnectionManager.getConnection() ?: return
        // Uses the nickname recorded for the room, falling back to the account local part. With
        // neither, no presence is sent.
        val resourcePart = roomNicknames[roomJid]
            ?: conn.user?.asBareJid()?.localpartOrNull?.toString()
            ?: return
        try {
            val fullRoomJid = JidCreate.from("$roomJid/$resourcePart")
            val presence = Presence(Presence.Type.unavailable)
            presence.to = fullRoomJid
            // Add MUC exit extension
            presence.addExtension(
                StandardExtensionElement.builder(
                    "x", "http://jabber.org/protocol/muc#user"
                ).build()
            )
            // This is sent directly rather than through MultiUserChat. Failures are logged, not
            // thrown.
            conn.sendStanza(presence)
        } catch (e: Exception) {
            Log.w(TAG, "Could not send leave presence for $roomJid", e)
        }
    }

    /**
     * If the local user is the last remaining owner, transfer ownership to
     * an admin or member before leaving the room.
     */
    private fun transferOwnershipBeforeLeave(roomJid: String, muc: MultiUserChat) {
        // Returns early when no nickname is stored for the room, when we are not owner, or when
        // another owner is listed.
        try {
            val userJid = xmppConnectionManager.getUserJid() ?: return
            val localPart = userJid.substringAfterLast('/', userJid)
            val nick = roomNicknames[roomJid] ?: return

            // Only transfer if we're the owner
            if (getMyAffiliation(muc, nick) != MucAffiliation.OWNER) return

            // Check if we're the only remaining owner
            val remainingOwners = muc.owners.mapNotNull { it.jid?.asBareJid()?.toString() }
            if (remainingOwners.any { it != localPart }) return // another owner exists

            // Look for a candidate: admin first, then member
            val adminCandidates = muc.admins
                .mapNotNull { it.jid?.asBareJid()?.toString() }
                .filter { it != localPart }
            val memberCandidates = muc.members
                .mapNotNull { it.jid?.asBareJid()?.toString() }
                .filter { it != localPart }
            // Admins are preferred over members, taking the first one in the returned list.
            val candidate = adminCandidates.firstOrNull()
                ?: memberCandidates.firstOrNull()
                ?: return // no other admin or member

            // Promote candidate to owner
            muc.grantOwnership(JidCreate.bareFrom(candidate))
            // Remove ourselves from the owners list
            runCatching { muc.revokeMembership(JidCreate.bareFrom(localPart)) }.onFailure { e ->
                Log.w(TAG, "Could not remove departing owner $localPart from $roomJid", e)
            }
        } catch (e: Exception) {
            Log.w(TAG, "Could not transfer ownership of $roomJid before leaving", e)
        }
    }

}
