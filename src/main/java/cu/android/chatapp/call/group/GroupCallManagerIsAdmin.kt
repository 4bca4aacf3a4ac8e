/*
 * Treats the user as admin only when the room-info lookup succeeds and reports an ADMIN or OWNER
 * affiliation; a failed lookup returns false.
 */
package cu.android.chatapp.call.group

import cu.android.chatapp.domain.model.MucAffiliation

internal suspend fun GroupCallManager.isAdmin(roomJid: String): Boolean {
    // Check if user is admin via MUC affiliation
    val result = xmppMucManager.getRoomInfo(roomJid)
    return if (result is cu.android.chatapp.domain.Result.Success) {
        val info = result.data
        info.myAffiliation == MucAffiliation.ADMIN || info.myAffiliation == MucAffiliation.OWNER
    } else {
        false
    }
}
