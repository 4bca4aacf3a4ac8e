package cu.android.chatapp.data.remote.xmpp

import android.util.Log
import cu.android.chatapp.domain.MucAffiliationForbiddenException
import cu.android.chatapp.domain.model.GroupMember
import cu.android.chatapp.domain.model.MucAffiliation
import cu.android.chatapp.util.toLocalPart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.jivesoftware.smack.XMPPException
import org.jivesoftware.smack.packet.StanzaError
import org.jivesoftware.smackx.muc.Affiliate
import org.jivesoftware.smackx.muc.MultiUserChat
import org.jxmpp.jid.EntityBareJid
import org.jxmpp.jid.impl.JidCreate
import org.jxmpp.stringprep.XmppStringprepException

/**
 * MUC room approver helpers. A room's approvers are derived from its two
 * administrative affiliations: OWNER and ADMIN. MUC exposes one listing
 * call per affiliation, so the owner and admin lists are merged into a
 * single deduplicated set, tagging each entry with the [MucAffiliation]
 * that granted it.
 *
 * A `forbidden` reply is treated as "not enough permission to see this
 * section", never as "empty room". If a list returned `forbidden` and no
 * approver could be read at all, the call fails with
 * [MucAffiliationForbiddenException]. A failing affiliation does not
 * discard the entries read from the other one.
 */
internal fun fetchOwners(chat: MultiUserChat): List<Affiliate> = chat.owners

internal fun fetchAdmins(chat: MultiUserChat): List<Affiliate> = chat.admins

suspend fun XmppMucManager.getRoomApprovers(roomJid: String): List<GroupMember> =
    withContext(Dispatchers.IO) {
        // Without a MUC manager the room has no readable approvers, so an empty list is returned.
        val manager = mucManager ?: return@withContext emptyList()
        val entityBare = try {
            // A JID that fails stringprep yields an empty list instead of an error.
            JidCreate.bareFrom(roomJid) as EntityBareJid
        } catch (_: XmppStringprepException) {
            return@withContext emptyList()
        }
        // A joined room instance is reused when one is cached under the same raw JID string.
        val chat = activeRooms[roomJid] ?: manager.getMultiUserChat(entityBare)
        // Insertion order is kept, so owners come before admins in the result.
        val merged = LinkedHashMap<String, GroupMember>()
        var forbiddenSeen = false

        // OWNER is read first, so a JID in both lists keeps OWNER through putIfAbsent.
        val sections = listOf(
            MucAffiliation.OWNER to ::fetchOwners,
            MucAffiliation.ADMIN to ::fetchAdmins
        )
        for ((affiliation, fetch) in sections) {
            val affiliates = try {
                fetch(chat)
            } catch (e: XMPPException.XMPPErrorException) {
                // forbidden is an explicit permission failure for THIS
                // affiliation section; we do not invent emptiness here and
                // we do not let it discard the other affiliation's entries
                // (preserve the other subsection).
                if (e.stanzaError?.condition == StanzaError.Condition.forbidden) {
                    forbiddenSeen = true
                }
                Log.w("XmppMucManager", "Could not list $affiliation of $roomJid", e)
                // Non-forbidden XMPP errors also give an empty section, but they never set
                // forbiddenSeen, so they cannot cause the final throw.
                emptyList<Affiliate>()
            } catch (e: Exception) {
                Log.w("XmppMucManager", "Could not list $affiliation of $roomJid", e)
                emptyList<Affiliate>()
            }
            affiliates.forEach { affiliate ->
                val jid = affiliate.jid?.asBareJid()?.toString() ?: return@forEach
                // The first affiliation seen for a JID wins. The nick is the display name, falling
                // back to the JID's local part.
                merged.putIfAbsent(
                    jid,
                    GroupMember(
                        jid = jid,
                        nickname = affiliate.nick?.toString() ?: jid.toLocalPart(),
                        affiliation = affiliation,
                        isOnline = false
                    )
                )
            }
        }

        // If any affiliation explicitly denied visibility AND we could not
        // read anything at all, that is a real failure — surface it as
        // such instead of silently rendering an empty room.
        if (forbiddenSeen && merged.isEmpty()) {
            throw MucAffiliationForbiddenException(roomJid)
        }
        merged.values.toList()
    }
