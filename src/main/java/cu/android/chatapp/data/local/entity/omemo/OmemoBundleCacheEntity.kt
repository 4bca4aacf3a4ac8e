/*
 * Room row recording, per account, whether an OMEMO bundle was found for one device, with
 * checkedAt recording when.
 */
package cu.android.chatapp.data.local.entity.omemo

import androidx.room.Entity

@Entity(
    tableName = "omemo_bundle_cache",
    primaryKeys = ["accountJid", "deviceJid", "deviceId"]
)
data class OmemoBundleCacheEntity(
    val accountJid: String,
    val deviceJid: String,
    val deviceId: Int,
    val available: Boolean,
    val checkedAt: Long
) {
    companion object {
        /**
         * 24 × 60 × 60 × 1000 = 86,400,000 ms, one day, typed Long like checkedAt.
         */
        const val OMEMO_BUNDLE_CACHE_TTL_MS = 24 * 60 * 60 * 1000L
    }
}
