/*
 * Room row holding one string value under a string key per account and device, so each key has one
 * value.
 */
package cu.android.chatapp.data.local.entity.omemo

import androidx.room.Entity

@Entity(primaryKeys = ["accountJid", "deviceId", "key"])
data class OmemoMetadataEntity(
    val accountJid: String,
    val deviceId: Int,
    val key: String,
    val value: String,
)
