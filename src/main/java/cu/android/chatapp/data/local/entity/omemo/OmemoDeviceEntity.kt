/*
 * Room row storing one OMEMO device per account and device id, with its identity key pair held as
 * a String.
 */
package cu.android.chatapp.data.local.entity.omemo

import androidx.room.Entity

@Entity(
    tableName = "omemo_devices",
    primaryKeys = ["accountJid", "deviceId"]
)
data class OmemoDeviceEntity(
    val accountJid: String,
    val deviceId: Int,
    val identityKeyPair: String
)
