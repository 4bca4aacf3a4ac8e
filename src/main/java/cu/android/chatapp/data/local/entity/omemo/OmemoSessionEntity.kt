/*
 * Room row storing one session string per account, contact and contact device, so each remote
 * device has one session.
 */
package cu.android.chatapp.data.local.entity.omemo

import androidx.room.Entity

@Entity(primaryKeys = ["accountJid", "contactJid", "contactDeviceId"])
data class OmemoSessionEntity(
    val accountJid: String,
    val contactJid: String,
    val contactDeviceId: Int,
    val session: String,
)
