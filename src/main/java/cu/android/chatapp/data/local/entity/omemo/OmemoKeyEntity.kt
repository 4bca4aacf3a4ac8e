/*
 * Room row holding one key string, identified by account, device, type, key id and contact
 * together; rows sharing all five values collide.
 */
package cu.android.chatapp.data.local.entity.omemo

import androidx.room.Entity

@Entity(primaryKeys = ["accountJid", "deviceId", "type", "keyId", "contactJid"])
data class OmemoKeyEntity(
    val accountJid: String,
    val deviceId: Int,
    val type: Int,
    val keyId: Int = 0,
    val contactJid: String = "",
    val key: String,
)
