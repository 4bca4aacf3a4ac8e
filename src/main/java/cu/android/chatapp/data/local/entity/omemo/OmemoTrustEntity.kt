/*
 * Room row giving a trust state string to one fingerprint of a contact's device; with the
 * fingerprint in the key, one device can have several rows.
 */
package cu.android.chatapp.data.local.entity.omemo

import androidx.room.Entity

@Entity(primaryKeys = ["accountJid", "contactJid", "deviceId", "fingerprint"])
data class OmemoTrustEntity(
    val accountJid: String,
    val contactJid: String,
    val deviceId: Int,
    val fingerprint: String,
    val trustState: String,
)
