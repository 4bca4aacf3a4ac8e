/*
 * Turns incoming XMPP group chat (MUC) stanzas into typed events and message records published on
 * four shared flows. Smack delivers stanzas through processStanza or processMessage. Messages pass
 * a duplicate filter and are then split into retractions, invitations, status-code notices,
 * subject changes, OMEMO ciphertext, attachments and plain messages. Presences carrying muc#user
 * update per-room occupant caches and are classified into join, leave or reconcile events. Callers
 * call beginJoin before joining a room, give setLocalUser and setStoredNickname so their own
 * messages are recognized, and call removeRoom to drop a room's state.
 */
package cu.android.chatapp.data.remote.xmpp

import android.util.Log
import cu.android.chatapp.data.remote.xmpp.extension.ForwardedMark
import cu.android.chatapp.data.remote.xmpp.extension.MessageRetractionExtension
import java.time.Instant
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import org.jivesoftware.smack.packet.Message
import org.jivesoftware.smack.packet.StandardExtensionElement
import org.jivesoftware.smackx.delay.DelayInformationManager
import org.jivesoftware.smackx.muc.packet.GroupChatInvitation
import org.jivesoftware.smackx.muc.packet.MUCUser
import org.jivesoftware.smackx.omemo.element.OmemoElement
import org.jivesoftware.smackx.sid.element.OriginIdElement
import org.jxmpp.jid.BareJid

@Singleton
class XmppMucListener @Inject constructor() : org.jivesoftware.smack.StanzaListener, org.jivesoftware.smack.MessageListener {

    /**
     * Every emission is launched here rather than emitted inline, because emit suspends and the
     * Smack callbacks are not suspending. Each launch is a separate coroutine on the IO pool, so
     * collectors may see events in a different order than the stanzas arrived. SupervisorJob keeps
     * one failing launch from cancelling the others.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Per-room nickname set through setStoredNickname; nicknameFor reads it and falls back to
     * defaultNickname.
     */
    private val roomNicknames = ConcurrentHashMap<String, String>()
    private var defaultNickname: String? = null
    /**
     * Bare JID only: setLocalUser strips anything after the first "/". It is compared
     * case-insensitively with the occupant item JID in group messages.
     */
    private var localJid: String? = null

    /**
     * Role and affiliation as the strings of Smack's enums; either is null when the presence item
     * lacks it.
     */
    data class OccupantItem(val role: String?, val affiliation: String?)

    // room -> nick -> item of the last available presence. Used to detect role/affiliation changes
    // without mistaking a join for a change.
    private val roomOccupantItems = ConcurrentHashMap<String, ConcurrentHashMap<String, OccupantItem>>()
    /**
     * room -> nick -> true for occupants currently seen available. A missing nick means unseen or
     * gone, and that absence is what PresenceStateMachine gets as previouslyOnline = null.
     */
    private val roomOccupantState = ConcurrentHashMap<String, ConcurrentHashMap<String, Boolean>>()
    /**
     * Rooms registered through beginJoin. Removed only by removeRoom.
     */
    private val roomKnownJoined = ConcurrentHashMap.newKeySet<String>()

    /**
     * Call before sending the join presence. For example, beginJoin at 10000 ms sets the deadline
     * to 13000 ms, so presences handled before then are classified inside the reconcile window.
     */
    fun beginJoin(roomJid: String) {
        roomKnownJoined.add(roomJid)
        roomReconcilingUntil[roomJid] = System.currentTimeMillis() + INITIAL_OCCUPANT_FLOOD_MS
    }

    /**
     * Per-room deadline in epoch milliseconds, written by beginJoin and read by
     * isWithinReconcileWindow.
     */
    private val roomReconcilingUntil = ConcurrentHashMap<String, Long>()

    /**
     * Key "room/newNick" -> time the 303 rename was seen. It is consumed by the next JOIN for that
     * nick.
     */
    private val roomExpectedRenames = ConcurrentHashMap<String, Long>()

    /**
     * mutableSetOf keeps insertion order, so first() is the oldest key. Dropping it after each
     * insert past 128 keeps a sliding window of the latest 128 keys.
     */
    private val processedStanzaKeys = mutableSetOf<String>()
    private val maxProcessedStanzas = 128

    /**
     * No replay and no buffer: emit waits for every current collector, and values emitted with no
     * collector are lost.
     */
    private val _mucEvents = MutableSharedFlow<MucEvent>()
    val mucEvents: SharedFlow<MucEvent> = _mucEvents.asSharedFlow()

    private val _groupMessages = MutableSharedFlow<GroupMessageData>()
    val groupMessages: SharedFlow<GroupMessageData> = _groupMessages.asSharedFlow()

    private val _groupAttachments = MutableSharedFlow<Message>()
    val groupAttachments: SharedFlow<Message> = _groupAttachments.asSharedFlow()

    private val _undecryptableOmemo = MutableSharedFlow<GroupMessageData>()
    val undecryptableOmemo: SharedFlow<GroupMessageData> = _undecryptableOmemo.asSharedFlow()

    companion object {
        private const val INITIAL_OCCUPANT_FLOOD_MS = 3000L
        private const val RENAME_GRACE_MS = 5000L // ventana tras un cambio de nick en la que su presencia no cuenta como UserJoined
    }

    /**
     * The stanza field is filled only for plain group messages. OMEMO records on
     * undecryptableOmemo leave it null.
     */
    data class GroupMessageData(
        val roomJid: String,
        val senderNick: String,
        val senderJid: String?,
        val body: String,
        val stanzaId: String?,
        val isMe: Boolean = false,
        val delayTimestamp: Long? = null,
        val isEncrypted: Boolean = false,
        val isForwarded: Boolean = false,
        val stanza: Message? = null,
        val originId: String? = null
    )

    /**
     * Every event carries the bare room JID as a string.
     */
    sealed interface MucEvent {
        data class UserJoined(val roomJid: String, val nickname: String, val isMe: Boolean = false, val isInitial: Boolean = false) : MucEvent
        data class UserLeft(val roomJid: String, val nickname: String, val isMe: Boolean = false) : MucEvent
        data class UserKicked(val roomJid: String, val nickname: String, val isMe: Boolean, val actorNickname: String? = null) : MucEvent
        data class UserBanned(val roomJid: String, val nickname: String, val isMe: Boolean = false, val actorNickname: String? = null) : MucEvent
        data class SubjectChanged(val roomJid: String, val subject: String) : MucEvent
        data class MessageRetracted(val roomJid: String, val messageId: String, val retractedBy: String? = null) : MucEvent
        data class SelfRemoved(val roomJid: String) : MucEvent
        data class RoleChanged(val roomJid: String, val nickname: String, val oldRole: String?, val newRole: String?, val oldAffiliation: String?, val newAffiliation: String?, val isMe: Boolean = false) : MucEvent
        data class NewInvitation(val roomJid: String, val inviterJid: String, val password: String? = null) : MucEvent

        /**
         * Presencia disponible de un ocupante MUC con su JID real, si el servidor la expone.
         */
        data class OccupantPresenceUpdate(val roomJid: String, val nickname: String, val realJid: BareJid?, val isAvailable: Boolean) : MucEvent
        /**
         * Emitted both for 303 presences and for 303 status codes inside messages.
         */
        data class NicknameChanged(val roomJid: String, val oldNickname: String, val newNickname: String, val isMe: Boolean = false) : MucEvent
    }

    /**
     * Only messages and presences are handled; any other stanza type is ignored.
     */
    override fun processStanza(packet: org.jivesoftware.smack.packet.Stanza) {
        when (packet) {
            is Message -> handleMessage(packet)
            is org.jivesoftware.smack.packet.Presence -> handlePresence(packet)
        }
    }

    /**
     * Shares handleMessage with processStanza. If the same stanza with an id reaches both entry
     * points, the duplicate check lets only the first call through.
     */
    override fun processMessage(message: Message) {
        handleMessage(message)
    }

    private fun handleMessage(packet: Message) {
        // Runs before every branch, so a repeated stanza produces no retraction, invitation or
        // message either.
        if (isDuplicateStanza(packet)) return

        // XEP-0424: mensaje retirado, vía la extensión tipada o el elemento apply-to
        // (urn:xmpp:fasten:0).
        val retraction = packet.getExtension(MessageRetractionExtension::class.java)
            ?: packet.getExtensionElement("apply-to", "urn:xmpp:fasten:0") as? MessageRetractionExtension

        if (retraction != null) {
            val retracted = retraction.targetId
            // With no sender the event carries an empty room JID.
            val roomJid = packet.from?.asBareJid()?.toString() ?: ""
            val retractedBy = packet.from?.toString()
            scope.launch {
                _mucEvents.emit(MucEvent.MessageRetracted(roomJid, retracted, retractedBy))
            }
            return
        }

        // XEP-0249: direct invitation (muc#user absent)
        val invite = packet.getExtension(GroupChatInvitation::class.java)
        // An invitation that also carries muc#user is left to the mediated-invitation branch
        // below.
        if (invite != null && packet.getExtension(MUCUser::class.java) == null) {
            scope.launch {
                _mucEvents.emit(
                    MucEvent.NewInvitation(
                        roomJid = invite.roomAddress.toString(),
                        inviterJid = packet.from?.asBareJid()?.toString() ?: "Unknown"
                    )
                )
            }
            return
        }

        val mucUser = packet.getExtension(MUCUser::class.java)
            ?: packet.getExtensionElement("x", "http://jabber.org/protocol/muc#user") as? MUCUser
        // After handling status codes this branch does not return. A message with muc#user, a
        // subject or a body still goes through the steps below.
        if (mucUser != null) {
            // XEP-0045: mediated invitation from a room member
            val invite = mucUser.invite
            if (invite != null) {
                scope.launch {
                    _mucEvents.emit(
                        MucEvent.NewInvitation(
                            roomJid = packet.from?.asBareJid()?.toString() ?: invite.to?.toString() ?: "",
                            inviterJid = invite.from?.asBareJid()?.toString() ?: packet.from?.asBareJid()?.toString() ?: "Unknown",
                            password = mucUser.password
                        )
                    )
                }
                return
            }

            val statusCodes = extractStatusCodes(mucUser)
            // Status 110 marks the stanza as concerning this client's own occupant.
            val isMe = statusCodes.contains(110)

            handleMUCStanza(packet, mucUser, statusCodes, isMe)
        }

        // Forward subject changes carried inside messages
        if (packet.subject != null && packet.type == Message.Type.groupchat) {
            val roomJid = packet.from?.asBareJid()?.toString()
            // An empty subject (what a room without one sends on join) is taken as none.
            if (roomJid != null && packet.subject.isNotBlank()) {
                scope.launch {
                    _mucEvents.emit(MucEvent.SubjectChanged(roomJid, packet.subject))
                }
            }
            // A subject-only message stops here. One that also has a body goes on to be delivered
            // as a group message.
            if (packet.body == null) return
        }

        // Past this point only groupchat messages with a body emit anything. Other messages fall
        // through and are dropped silently.
        val from = packet.from ?: return

        if (packet.type == Message.Type.groupchat && packet.body != null) {
            // XEP-0384: OMEMO ciphertext
            val omemoEl = packet.extensions
                .firstOrNull { el ->
                    el.elementName == "encrypted" &&
                    (el.namespace == "eu.siacs.conversations.axolotl" ||
                     el.namespace == "urn:xmpp:omemo:2")
                } as? OmemoElement

            val mucUser = packet.getExtension(MUCUser::class.java)
                ?: packet.getExtensionElement("x", "http://jabber.org/protocol/muc#user") as? MUCUser
            // The same extraction as extractStatusCodes, except that a missing muc#user gives an
            // empty set.
            val statusCodes = mucUser?.status?.map { it.code }?.toSet() ?: emptySet()
            val isMe = statusCodes.contains(110) ||
                (mucUser?.item?.jid != null && localJid?.let { mucUser.item.jid.toString().substringBefore("/").equals(it, ignoreCase = true) } == true)

            // Sin código 110 ni JID real propio, "soy yo" cuando el nick que llega == nick que yo
            // configuré para esa sala.
            val roomJidStr = from.asBareJid().toString()
            val actualNick = from.resourceOrNull?.toString()
            // If no nickname was stored for the room or set as default, nicknameFor returns null
            // and this is false.
            val isMeByNick = actualNick != null && actualNick.equals(nicknameFor(roomJidStr), ignoreCase = true)
            val isMeBySubjid = isMe || isMeByNick

            // Delay timestamp: Smack's DelayInformation first, else the raw urn:xmpp:delay stamp;
            // an unparsable stamp leaves it null.
            val modernDelay = DelayInformationManager.getDelayInformation(packet)?.stamp?.time
            // The fallback takes the raw stamp attribute through Instant.parse, which expects an
            // ISO-8601 instant. A parse error is caught by runCatching, and delayTimestamp then
            // stays null.
            val delay = modernDelay ?: runCatching {
                val ext = packet.getExtensionElement("delay", "urn:xmpp:delay") as? StandardExtensionElement
                ext?.getAttributeValue("stamp")?.let {
                    Instant.parse(it).toEpochMilli()
                }
            }.getOrNull()

            // The return below keeps OMEMO ciphertext off groupMessages and groupAttachments.
            if (omemoEl != null) {
                // OMEMO ciphertext that reached this listener undecrypted is reported on its own flow
                scope.launch {
                    _undecryptableOmemo.emit(GroupMessageData(
                        roomJid = roomJidStr,
                        senderNick = actualNick ?: "Unknown",
                        senderJid = mucUser?.item?.jid?.toString(),
                        body = packet.body ?: "",
                        stanzaId = packet.stanzaId,
                        isMe = isMeBySubjid,
                        delayTimestamp = delay,
                        isForwarded = ForwardedMark.isForwarded(packet),
                        originId = OriginIdElement.getOriginId(packet)?.id
                    ))
                }
                return
            }

            // Attachments are passed on as the whole Smack Message, not as GroupMessageData, so
            // collectors parse them themselves.
            val attachment = AttachmentXmpp.parse(packet)
            if (attachment.isAttachment) {
                scope.launch {
                    _groupAttachments.emit(packet)
                }
            } else {
                scope.launch {
                    _groupMessages.emit(GroupMessageData(
                        roomJid = roomJidStr,
                        senderNick = actualNick ?: "Unknown",
                        senderJid = mucUser?.item?.jid?.toString(),
                        body = packet.body ?: "",
                        stanzaId = packet.stanzaId,
                        isMe = isMeBySubjid,
                        delayTimestamp = delay,
                        isForwarded = ForwardedMark.isForwarded(packet),
                        stanza = packet,
                        originId = OriginIdElement.getOriginId(packet)?.id
                    ))
                }
            }
            return
        }
    }

    private fun handlePresence(packet: org.jivesoftware.smack.packet.Presence) {
        // Only the typed MUCUser extension is looked up here. Presences without it are ignored.
        val mucUser = packet.getExtension(MUCUser::class.java) ?: return
        handleMUCPresence(packet, mucUser)
    }

    private fun handleMUCPresence(packet: org.jivesoftware.smack.packet.Presence, mucUser: MUCUser) {
        try {
            val statusCodes = extractStatusCodes(mucUser)
            val from = packet.from ?: return
            // A presence from the bare room JID has no nickname and is skipped.
            if (!from.hasResource()) return

            val roomJid = from.asBareJid().toString()
            val nickname = from.resourceOrNull?.toString() ?: "Unknown"
            val isMe = statusCodes.contains(110)
            val isAvailable = packet.type != org.jivesoftware.smack.packet.Presence.Type.unavailable
            // 301 (ban), 307 (kick) and 303 (nick change) end the occupant under that nick, just
            // as an unavailable presence does.
            val isTerminating = !isAvailable ||
                statusCodes.contains(301) || statusCodes.contains(307) || statusCodes.contains(303)

            // Una presencia anuncia el rol y la afiliación del ocupante; al cambiar emitimos
            // RoleChanged. isMe=true cuando el cambio es sobre uno mismo.
            val newRole = mucUser.item?.role?.toString()
            val newAffiliation = mucUser.item?.affiliation?.toString()
            // Runs before the status-code branches, so even a ban, kick or rename first drops the
            // cached role and affiliation.
            trackOccupantItem(roomJid, nickname, isMe, newRole, newAffiliation, isTerminating)

            // Ban, kick and nickname change are decided from the MUC#user status codes.
            when {
                statusCodes.contains(301) -> {
                    roomOccupantState[roomJid]?.remove(nickname)
                    // The actor's nickname is preferred; otherwise its bare JID is used. Both are
                    // null when the item names no actor.
                    val bannedActor = mucUser.item?.actor?.resourceOrNull?.toString()
                        ?: mucUser.item?.actor?.asBareJid()?.toString()
                    scope.launch { _mucEvents.emit(MucEvent.UserBanned(roomJid, nickname, isMe, bannedActor)) }
                    if (isMe) scope.launch { _mucEvents.emit(MucEvent.SelfRemoved(roomJid)) }
                    // The checks run in the order 301, 307, 303, so a presence carrying several
                    // codes is reported once, under the first that matches.
                    return
                }
                statusCodes.contains(307) -> {
                    roomOccupantState[roomJid]?.remove(nickname)
                    val actor = mucUser.item?.actor?.resourceOrNull?.toString()
                        ?: mucUser.item?.actor?.asBareJid()?.toString()
                    scope.launch { _mucEvents.emit(MucEvent.UserKicked(roomJid, nickname, isMe, actor)) }
                    if (isMe) scope.launch { _mucEvents.emit(MucEvent.SelfRemoved(roomJid)) }
                    return
                }
                statusCodes.contains(303) -> {
                    // Nickname change: remember the new nick so its next presence is not reported as a join
                    roomOccupantState[roomJid]?.remove(nickname)
                    // Under XEP-0045 the new nick travels in the item of the unavailable presence
                    // for the old nick. Without it the old nick is reused.
                    val newNick = mucUser.item?.nick?.toString() ?: nickname
                    // The timestamp lets the JOIN branch tell the renamed occupant's arrival from
                    // a real join.
                    roomExpectedRenames["$roomJid/$newNick"] = System.currentTimeMillis()
                    scope.launch { _mucEvents.emit(MucEvent.NicknameChanged(roomJid, nickname, newNick, isMe)) }
                    return
                }
            }

            val occupants = roomOccupantState.getOrPut(roomJid) { ConcurrentHashMap() }
            // Read before the map is updated below, so the classifier sees the state from before
            // this presence.
            val wasAvailable = occupants[nickname]
            val type = PresenceStateMachine.classify(
                isRoomKnown = roomKnownJoined.contains(roomJid),
                withinReconcileWindow = isWithinReconcileWindow(roomJid),
                isAvailable = isAvailable,
                previouslyOnline = wasAvailable
            )

            // OccupantPresenceUpdate is sent for every available presence, whatever the
            // classification, including UNCHANGED; no update is sent for unavailable ones.
            if (isAvailable) {
                occupants[nickname] = true
                val realJid = mucUser.item?.jid?.asBareJid()
                scope.launch {
                    _mucEvents.emit(MucEvent.OccupantPresenceUpdate(roomJid, nickname, realJid, true))
                }
            } else {
                occupants.remove(nickname)
            }

            when (type) {
                PresenceStateMachine.EventType.JOIN -> {
                    // A join shortly after an announced nickname change is the rename, not a new user
                    val renameAt = roomExpectedRenames.remove("$roomJid/$nickname")
                    // The key is removed even when too old, so a rename suppresses at most one
                    // join. For example, a rename seen at 20000 ms followed by a join at 21200 ms
                    // gives 1200 < 5000, and no UserJoined is emitted.
                    if (renameAt == null || System.currentTimeMillis() - renameAt >= RENAME_GRACE_MS) {
                        scope.launch {
                            _mucEvents.emit(MucEvent.UserJoined(roomJid, nickname, isMe, false))
                        }
                    }
                }
                PresenceStateMachine.EventType.LEAVE -> {
                    scope.launch { _mucEvents.emit(MucEvent.UserLeft(roomJid, nickname, isMe)) }
                    if (isMe) scope.launch { _mucEvents.emit(MucEvent.SelfRemoved(roomJid)) }
                }
                // Presences of other occupants during reconciliation emit no join or leave. They
                // only update the occupant map above.
                PresenceStateMachine.EventType.RECONCILE -> {
                    // Our own available presence while reconciling is reported as an initial join
                    if (isMe && isAvailable) {
                        scope.launch { _mucEvents.emit(MucEvent.UserJoined(roomJid, nickname, true, isInitial = true)) }
                    }
                }
                PresenceStateMachine.EventType.UNCHANGED -> { }
            }
        } catch (e: Exception) {
            Log.e("XmppMucListener", "Error handling MUC presence", e)
        }
    }

    /**
     * Unlike handleMUCPresence, this does not touch roomOccupantState or roomExpectedRenames, and
     * the ban and kick events it sends carry no actor.
     */
    private fun handleMUCStanza(packet: Message, mucUser: MUCUser, statusCodes: Set<Int>, isMe: Boolean) {
        try {
            val from = packet.from ?: return
            if (!from.hasResource()) return

            val roomJid = from.asBareJid().toString()
            val nickname = from.resourceOrNull?.toString() ?: "Unknown"

            // Status codes can also arrive in a message; on ban, kick or rename the occupant's cached item is dropped.
            if (statusCodes.contains(301) || statusCodes.contains(307) || statusCodes.contains(303)) trackOccupantItem(
                roomJid,
                nickname,
                isMe,
                mucUser.item?.role?.toString(),
                mucUser.item?.affiliation?.toString(),
                isTerminating = true
            )

            when {
                statusCodes.contains(301) -> {
                    scope.launch { _mucEvents.emit(MucEvent.UserBanned(roomJid, nickname, isMe)) }
                    if (isMe) scope.launch { _mucEvents.emit(MucEvent.SelfRemoved(roomJid)) }
                }
                statusCodes.contains(307) -> {
                    scope.launch { _mucEvents.emit(MucEvent.UserKicked(roomJid, nickname, isMe)) }
                    if (isMe) scope.launch { _mucEvents.emit(MucEvent.SelfRemoved(roomJid)) }
                }
                statusCodes.contains(303) -> {
                    val newNickname = mucUser.item?.nick?.toString() ?: nickname
                    scope.launch { _mucEvents.emit(MucEvent.NicknameChanged(roomJid, nickname, newNickname, isMe)) }
                }
            }
        } catch (e: Exception) {
            Log.e("XmppMucListener", "Error handling MUC stanza", e)
        }
    }

    private fun extractStatusCodes(mucUser: MUCUser): Set<Int> {
        return mucUser.status.map { it.code }.toSet()
    }

    private fun isDuplicateStanza(message: Message): Boolean {
        // Messages without a stanza id are never treated as duplicates.
        val stanzaId = message.stanzaId ?: return false
        // The key combines the full sender and the id, so equal ids from different senders or
        // rooms do not clash.
        val key = "${message.from}/$stanzaId"
        synchronized(processedStanzaKeys) {
            if (key in processedStanzaKeys) return true
            processedStanzaKeys.add(key)
            if (processedStanzaKeys.size > maxProcessedStanzas) {
                // Only one key is evicted per insert, which keeps the set at 128 keys or fewer.
                processedStanzaKeys.remove(processedStanzaKeys.first())
            }
            return false
        }
    }

    private fun isWithinReconcileWindow(roomJid: String): Boolean {
        val until = roomReconcilingUntil[roomJid] ?: return false
        // False for rooms that never went through beginJoin and once the deadline has passed.
        return System.currentTimeMillis() < until
    }

    private fun nicknameFor(roomJid: String): String? =
        roomNicknames[roomJid] ?: defaultNickname

    /**
     * Registra en el cache de occupants el rol/afiliación de un ocupante y emite [MucEvent.RoleChanged]
     * si ya existían y difieren. Con isTerminating el ocupante se olvida.
     */
    private fun trackOccupantItem(
        roomJid: String,
        nickname: String,
        isMe: Boolean,
        newRole: String?,
        newAffiliation: String?,
        isTerminating: Boolean
    ) {
        // The room map is created even when the call only removes a nick.
        val occupants = roomOccupantItems.getOrPut(roomJid) { ConcurrentHashMap() }
        if (isTerminating) {
            occupants.remove(nickname)
            return
        }
        val old = occupants[nickname]
        occupants[nickname] = OccupantItem(newRole, newAffiliation)
        // For example, a cached participant/member that now arrives as moderator/member emits
        // RoleChanged(oldRole = participant, newRole = moderator), with the affiliation unchanged.
        // A nick's first presence only fills the cache.
        if (old != null && (old.role != newRole || old.affiliation != newAffiliation)) {
            scope.launch {
                _mucEvents.emit(
                    MucEvent.RoleChanged(
                        roomJid = roomJid,
                        nickname = nickname,
                        oldRole = old.role,
                        newRole = newRole,
                        oldAffiliation = old.affiliation,
                        newAffiliation = newAffiliation,
                        isMe = isMe
                    )
                )
            }
        }
    }

    /**
     * Clears every per-room cache. processedStanzaKeys is not keyed by room and is left as it is.
     */
    fun removeRoom(roomJid: String) {
        roomOccupantItems.remove(roomJid)
        roomOccupantState.remove(roomJid)
        roomKnownJoined.remove(roomJid)
        roomReconcilingUntil.remove(roomJid)
        // Rename keys are "room/nick"
        roomExpectedRenames.keys.removeIf { it.startsWith("$roomJid/") }
        roomNicknames.remove(roomJid)
    }

    /**
     * A null argument leaves the previous value in place; neither value can be cleared here.
     */
    fun setLocalUser(jid: String?, nickname: String? = null) {
        jid?.let { localJid = it.split("/")[0] }
        nickname?.let { defaultNickname = it }
    }

    // Nick used in this room; recognizes our own messages when no status code 110 arrives.
    fun setStoredNickname(roomJid: String, nickname: String) {
        roomNicknames[roomJid] = nickname
    }
}
