/*
 * Room row keeping, per account and contact, the contact's active and inactive OMEMO device ids,
 * each set held in one String column.
 */
package cu.android.chatapp.data.local.entity.omemo

import androidx.room.Entity

@Entity(
    tableName = "omemo_device_lists",
    primaryKeys = ["accountJid", "contactJid"]
)
data class OmemoDeviceListEntity(
    val accountJid: String,
    val contactJid: String,
    val activeDeviceIds: String,
    val inactiveDeviceIds: String,
    val lastFetchedAt: Long = 0L
) {
    companion object {
        /**
         * 5 × 60 × 1000 = 300,000 ms, five minutes, typed Long like lastFetchedAt.
         */
        const val OMEMO_DEVICE_LIST_TTL_MS = 5 * 60 * 1000L
    }
}
