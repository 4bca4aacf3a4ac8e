package cu.android.chatapp.data.local.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Upsert
import cu.android.chatapp.data.local.entity.omemo.OmemoBundleCacheEntity
import cu.android.chatapp.data.local.entity.omemo.OmemoDeviceEntity
import cu.android.chatapp.data.local.entity.omemo.OmemoDeviceListEntity
import cu.android.chatapp.data.local.entity.omemo.OmemoKeyEntity
import cu.android.chatapp.data.local.entity.omemo.OmemoKeyType
import cu.android.chatapp.data.local.entity.omemo.OmemoMetadataEntity
import cu.android.chatapp.data.local.entity.omemo.OmemoSessionEntity
import cu.android.chatapp.data.local.entity.omemo.OmemoTrustEntity

/**
 * DAO for Room-backed OMEMO storage.
 *
 * Single-entity lookups return null when not found.
 */
@Dao
interface OmemoStoreDao {

    // ── Device ──────────────────────────────────────────────────────────────

    /** Insert or replace a device entry. */
    @Upsert
    suspend fun upsertDevice(entity: OmemoDeviceEntity)

    /** Find a device by id. */
    @Query("SELECT * FROM omemo_device WHERE accountJid = :accountJid AND id = :deviceId")
    suspend fun getDevice(accountJid: String, deviceId: Int): OmemoDeviceEntity?

    // ── Keys ────────────────────────────────────────────────────────────────

    /** Insert or replace a key entry. */
    @Upsert
    suspend fun upsertKey(entity: OmemoKeyEntity)

    /** Find a key by type and id. */
    @Query("SELECT * FROM omemo_key WHERE accountJid = :accountJid AND ownerDeviceId = :deviceId AND keyType = :type AND keyId = :keyId AND contactJid IS NULL LIMIT 1")
    suspend fun getKey(accountJid: String, deviceId: Int, type: Int, keyId: Int): OmemoKeyEntity?

    /** Find all keys of a given type. */
    @Query("SELECT * FROM omemo_key WHERE accountJid = :accountJid AND ownerDeviceId = :deviceId AND keyType = :type AND contactJid IS NULL")
    suspend fun getKeys(accountJid: String, deviceId: Int, type: Int): List<OmemoKeyEntity>

    /** Find a contact's key by type and id. */
    @Query("SELECT * FROM omemo_key WHERE accountJid = :accountJid AND ownerDeviceId = :deviceId AND keyType = :type AND keyId = :keyId AND contactJid = :contactJid LIMIT 1")
    suspend fun getKeyForContact(accountJid: String, deviceId: Int, type: Int, keyId: Int, contactJid: String): OmemoKeyEntity?

    /** Find all keys of a given type for one contact. */
    @Query("SELECT * FROM omemo_key WHERE accountJid = :accountJid AND ownerDeviceId = :deviceId AND keyType = :type AND contactJid = :contactJid")
    suspend fun getKeysForContact(accountJid: String, deviceId: Int, type: Int, contactJid: String): List<OmemoKeyEntity>

    /** Delete multiple keys matching a type. */
    @Query("DELETE FROM omemo_key WHERE accountJid = :accountJid AND ownerDeviceId = :deviceId AND keyType = :type AND contactJid IS NULL")
    suspend fun deleteKeysByType(accountJid: String, deviceId: Int, type: Int)

    /** Delete a single key by type and id. */
    @Query("DELETE FROM omemo_key WHERE accountJid = :accountJid AND ownerDeviceId = :deviceId AND keyType = :type AND keyId = :keyId AND contactJid IS NULL")
    suspend fun deleteKey(accountJid: String, deviceId: Int, type: Int, keyId: Int)

    /** Delete a contact's key by type and id. */
    @Query("DELETE FROM omemo_key WHERE accountJid = :accountJid AND ownerDeviceId = :deviceId AND keyType = :type AND keyId = :keyId AND contactJid = :contactJid")
    suspend fun deleteKeyForContact(accountJid: String, deviceId: Int, type: Int, keyId: Int, contactJid: String)

    /** Delete all keys of a given type for one contact. */
    @Query("DELETE FROM omemo_key WHERE accountJid = :accountJid AND ownerDeviceId = :deviceId AND keyType = :type AND contactJid = :contactJid")
    suspend fun deleteKeysForContact(accountJid: String, deviceId: Int, type: Int, contactJid: String)

    // ── Session ─────────────────────────────────────────────────────────────

    /** Insert or replace a session. */
    @Upsert
    suspend fun upsertSession(entity: OmemoSessionEntity)

    /** Find the session with a contact. */
    @Query("SELECT * FROM omemo_session WHERE accountJid = :accountJid AND contactJid = :contactJid AND contactDeviceId = :contactDeviceId")
    suspend fun getSession(accountJid: String, contactJid: String, contactDeviceId: Int): OmemoSessionEntity?

    /** All sessions known for [contactJid]. */
    @Query("SELECT * FROM omemo_session WHERE accountJid = :accountJid AND contactJid = :contactJid")
    suspend fun getSessions(accountJid: String, contactJid: String): List<OmemoSessionEntity>

    /** Delete a session. */
    @Query("DELETE FROM omemo_session WHERE accountJid = :accountJid AND contactJid = :contactJid AND contactDeviceId = :contactDeviceId")
    suspend fun deleteSession(accountJid: String, contactJid: String, contactDeviceId: Int)

    /** Delete all sessions for a contact. */
    @Query("DELETE FROM omemo_session WHERE accountJid = :accountJid AND contactJid = :contactJid")
    suspend fun deleteAllSessions(accountJid: String, contactJid: String)

    /** Delete all sessions for an account. */
    @Query("DELETE FROM omemo_session WHERE accountJid = :accountJid")
    suspend fun deleteAllSessionsOfAccount(accountJid: String)

    // ── Trust ───────────────────────────────────────────────────────────────

    /** Insert or replace a trust entry. */
    @Upsert
    suspend fun upsertTrust(entity: OmemoTrustEntity)

    /** Find the trust entry for a contact device. */
    @Query("SELECT * FROM omemo_trust WHERE accountJid = :accountJid AND contactJid = :contactJid AND contactDeviceId = :deviceId")
    suspend fun getTrust(accountJid: String, contactJid: String, deviceId: Int): OmemoTrustEntity?

    // ── Account metadata ────────────────────────────────────────────────────

    /** Insert or replace account metadata. */
    @Upsert
    suspend fun upsertMetadata(entity: OmemoMetadataEntity)

    /** Find account metadata. */
    @Query("SELECT * FROM omemo_metadata WHERE accountJid = :accountJid AND deviceId = :deviceId AND `key` = :key")
    suspend fun getMetadata(accountJid: String, deviceId: Int, key: String): OmemoMetadataEntity?

    /** Delete account metadata by key prefix. */
    @Query("DELETE FROM omemo_metadata WHERE accountJid = :accountJid AND deviceId = :deviceId AND `key` LIKE :prefix")
    suspend fun deleteMetadataByPrefix(accountJid: String, deviceId: Int, prefix: String)

    /** Discard the locally stored OMEMO state for [deviceId]. */
    @Transaction
    suspend fun purgeOwnDeviceKeys(accountJid: String, deviceId: Int) {
        // @Transaction makes these deletes apply together or not at all.
        deleteDevice(accountJid, deviceId)
        // keyType is stored as the enum ordinal, so reordering OmemoKeyType constants changes
        // which rows are deleted. Only pre-keys and signed pre-keys of this device with contactJid
        // NULL are removed; keys of other types and keys stored for contacts are kept.
        deleteKeysByType(accountJid, deviceId, OmemoKeyType.PRE_KEY.ordinal)
        deleteKeysByType(accountJid, deviceId, OmemoKeyType.SIGNED_PRE_KEY.ordinal)
        // This removes every session of the account, not only those tied to [deviceId].
        deleteAllSessionsOfAccount(accountJid)
        // Only metadata for this device goes. Trust entries, cached bundles and device lists are
        // left in place.
        deleteMetadata(accountJid, deviceId)
    }

    /** Delete all trust entries for an account. */
    @Query("DELETE FROM omemo_trust WHERE accountJid = :accountJid")
    suspend fun deleteTrustOfAccount(accountJid: String)

    // ── Bundle cache ────────────────────────────────────────────────────────

    /** Insert or replace a cached bundle. */
    @Upsert
    suspend fun upsertBundleCache(entity: OmemoBundleCacheEntity)

    /** Find a cached bundle. */
    @Query("SELECT * FROM omemo_bundle_cache WHERE accountJid = :accountJid AND deviceJid = :deviceJid AND deviceId = :deviceId")
    suspend fun getBundleCache(accountJid: String, deviceJid: String, deviceId: Int): OmemoBundleCacheEntity?

    /** Delete a cached bundle. */
    @Query("DELETE FROM omemo_bundle_cache WHERE accountJid = :accountJid AND deviceJid = :deviceJid AND deviceId = :deviceId")
    suspend fun deleteBundleCache(accountJid: String, deviceJid: String, deviceId: Int)

    /** Delete all bundles for a device list. */
    @Query("DELETE FROM omemo_bundle_cache WHERE accountJid = :accountJid AND deviceJid = :deviceJid")
    suspend fun deleteBundleCacheOfDeviceList(accountJid: String, deviceJid: String)

    /**
     * An existing row with the same key is overwritten as a whole, not merged.
     */
    @Upsert
    suspend fun upsertDeviceList(entity: OmemoDeviceListEntity)

    /**
     * Returns null when no list has been stored for this contact.
     */
    @Query("SELECT * FROM omemo_device_list WHERE accountJid = :accountJid AND contactJid = :contactJid")
    suspend fun getDeviceList(accountJid: String, contactJid: String): OmemoDeviceListEntity?

    @Query("DELETE FROM omemo_device_list WHERE accountJid = :accountJid AND contactJid = :contactJid")
    suspend fun deleteDeviceList(accountJid: String, contactJid: String)

    // ── Raw DELETE helpers ──────────────────────────────────────────────────

    /** Delete a device by id. */
    @Query("DELETE FROM omemo_device WHERE accountJid = :accountJid AND id = :deviceId")
    suspend fun deleteDevice(accountJid: String, deviceId: Int)

    /** Delete account metadata. */
    @Query("DELETE FROM omemo_metadata WHERE accountJid = :accountJid AND deviceId = :deviceId")
    suspend fun deleteMetadata(accountJid: String, deviceId: Int)

    // ── Raw query helpers ───────────────────────────────────────────────────

    /** Get all local device ids for an account. */
    @Query("SELECT DISTINCT ownerDeviceId FROM omemo_key WHERE accountJid = :accountJid AND contactJid IS NULL")
    suspend fun getLocalDeviceIds(accountJid: String): List<Int>
}
