/*
 * Keeps the OMEMO state that Smack's Signal store asks for in rows reached through OmemoStoreDao:
 * own identity key pairs, pre-keys, signed pre-keys, contact identity keys, sessions, cached
 * device lists and per-device metadata. On save, every key or session is turned into bytes by
 * keyUtil(), Base64-encoded, then passed through tinkManager.encrypt. On load, the same steps run
 * in reverse. The overridden library methods are synchronous, so each one wraps its suspending DAO
 * call in runBlocking and blocks the calling thread until the query ends. Extra methods add
 * time-limited caches for bundle availability and device lists, plus trust and fingerprint lookups
 * that run on Dispatchers.IO.
 */
package cu.android.chatapp.data.local.omemo

import android.util.Base64

import cu.android.chatapp.data.local.dao.OmemoStoreDao
import cu.android.chatapp.data.local.datastore.TinkManager
import cu.android.chatapp.data.local.entity.omemo.OmemoBundleCacheEntity
import cu.android.chatapp.data.local.entity.omemo.OmemoDeviceEntity
import cu.android.chatapp.data.local.entity.omemo.OmemoDeviceListEntity
import cu.android.chatapp.data.local.entity.omemo.OmemoKeyEntity
import cu.android.chatapp.data.local.entity.omemo.OmemoKeyType
import cu.android.chatapp.data.local.entity.omemo.OmemoMetadataEntity
import cu.android.chatapp.data.local.entity.omemo.OmemoSessionEntity
import cu.android.chatapp.data.local.entity.omemo.OmemoTrustEntity
import cu.android.chatapp.domain.model.OmemoDeviceFingerprint

import java.io.IOException
import java.util.Date
import java.util.SortedSet
import java.util.TreeMap

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

import org.jivesoftware.smackx.omemo.exceptions.CorruptedOmemoKeyException
import org.jivesoftware.smackx.omemo.internal.OmemoCachedDeviceList
import org.jivesoftware.smackx.omemo.internal.OmemoDevice
import org.jivesoftware.smackx.omemo.signal.SignalOmemoStore
import org.jxmpp.jid.BareJid
import org.whispersystems.libsignal.IdentityKey
import org.whispersystems.libsignal.IdentityKeyPair
import org.whispersystems.libsignal.state.PreKeyRecord
import org.whispersystems.libsignal.state.SessionRecord
import org.whispersystems.libsignal.state.SignedPreKeyRecord
import org.jxmpp.jid.impl.JidCreate

/**
 * Holds no OMEMO state in fields; everything lives in the database. Each call therefore reads or
 * writes rows directly, and the only members kept across calls are dao and tinkManager.
 */
@Singleton
class RoomOmemoStore @Inject constructor(
    internal val dao: OmemoStoreDao,
    private val tinkManager: TinkManager
) : SignalOmemoStore() {

    /**
     * NO_WRAP keeps the Base64 text on one line with no line breaks, matching how toBase64 writes
     * it.
     */
    private fun fromBase64(value: String): ByteArray = Base64.decode(value, Base64.NO_WRAP)

    private fun toBase64(value: ByteArray): String = Base64.encodeToString(value, Base64.NO_WRAP)

    /**
     * Reverses encryptBytes: tinkManager.decrypt turns the stored string back into Base64 text,
     * which is then decoded to the raw serialized bytes.
     */
    internal fun decryptBytes(value: String): ByteArray = fromBase64(tinkManager.decrypt(value))

    /**
     * Bytes go to Base64 first because tinkManager works on strings; the result is the text stored
     * in the key, session and identity columns.
     */
    private fun encryptBytes(value: ByteArray): String = tinkManager.encrypt(toBase64(value))

    override fun getDateOfLastDeviceIdPublication(
        userDevice: OmemoDevice,
        contactsDevice: OmemoDevice
    ): Date? {
        // Dates are kept as epoch milliseconds in text, so a stored "5000" comes back as
        // Date(5000). A missing row or a non-numeric value yields null.
        return loadMetadata(userDevice, metadataKey(contactsDevice, "lastPublication"))
            ?.toLongOrNull()
            ?.let(::Date)
    }

    override fun getDateOfLastReceivedMessage(
        userDevice: OmemoDevice,
        contactsDevice: OmemoDevice
    ): Date? {
        // Uses the same metadataKey prefix as setDateOfLastReceivedMessage, so a read finds
        // exactly what the setter wrote for that contact device.
        return loadMetadata(userDevice, metadataKey(contactsDevice, "lastReceived"))
            ?.toLongOrNull()
            ?.let(::Date)
    }

    /**
     * This key has no contact part, so there is one renewal date per user jid and device id.
     */
    override fun getDateOfLastSignedPreKeyRenewal(userDevice: OmemoDevice): Date? {
        return loadMetadata(userDevice, "lastSignedPreKeyRenewal")
            ?.toLongOrNull()
            ?.let(::Date)
    }

    /**
     * Only checks that a row exists and never decrypts it, so a stored session that cannot be
     * parsed still counts as present here.
     */
    override fun containsRawSession(
        userDevice: OmemoDevice,
        contactsDevice: OmemoDevice
    ): Boolean = runBlocking {
        // Session rows are keyed by account jid, contact jid and contact device id; the user's own
        // device id is not part of the key.
        dao.getSession(
            userDevice.jid.toString(),
            contactsDevice.jid.toString(),
            contactsDevice.deviceId
        ) != null
    }

    override fun setDateOfLastDeviceIdPublication(
        userDevice: OmemoDevice,
        contactsDevice: OmemoDevice,
        date: Date
    ) {
        // Stored as date.time in decimal text, which the getters read back with toLongOrNull.
        storeMetadata(
            userDevice,
            metadataKey(contactsDevice, "lastPublication"),
            date.time.toString()
        )
    }

    override fun setDateOfLastReceivedMessage(
        userDevice: OmemoDevice,
        contactsDevice: OmemoDevice,
        date: Date
    ) {
        storeMetadata(userDevice, metadataKey(contactsDevice, "lastReceived"), date.time.toString())
    }

    override fun setDateOfLastSignedPreKeyRenewal(userDevice: OmemoDevice, date: Date) {
        storeMetadata(userDevice, "lastSignedPreKeyRenewal", date.time.toString())
    }

    /**
     * toSortedSet orders the ids ascending and merges duplicates; contactFingerprints relies on
     * this order to pick the lowest id.
     */
    override fun localDeviceIdsOf(localUser: BareJid): SortedSet<Int> = runBlocking {
        dao.getLocalDeviceIds(localUser.toString()).toSortedSet()
    }

    @Throws(IOException::class)
    override fun loadAllRawSessionsOf(
        userDevice: OmemoDevice,
        contact: BareJid
    ): HashMap<Int, SessionRecord> = runBlocking {
        // Any single row that fails to decrypt or parse aborts the whole load with an IOException,
        // so no partial map is returned. If two rows share a contactDeviceId, associate keeps the
        // last one.
        dao.getSessions(userDevice.jid.toString(), contact.toString())
            .associate { entity ->
                entity.contactDeviceId to try {
                    keyUtil().rawSessionFromBytes(decryptBytes(entity.session))
                } catch (error: Exception) {
                    throw IOException(error)
                }
            }
            .toMap(HashMap())
    }

    override fun loadOmemoMessageCounter(
        userDevice: OmemoDevice,
        contactsDevice: OmemoDevice
    ): Int {
        // A missing or unparsable counter reads as 0, so a contact device with no history starts
        // counting from zero.
        return loadMetadata(userDevice, metadataKey(contactsDevice, "counter"))?.toIntOrNull() ?: 0
    }

    @Throws(IOException::class)
    override fun loadOmemoPreKey(userDevice: OmemoDevice, preKeyId: Int): PreKeyRecord? = runBlocking {
        // Key rows are addressed by user jid, user device id, the OmemoKeyType ordinal and the key
        // id. Reordering that enum would change which stored rows each type reads.
        dao.getKey(
            userDevice.jid.toString(),
            userDevice.deviceId,
            OmemoKeyType.PRE_KEY.ordinal,
            preKeyId
        )?.let { entity ->
            try {
                // A missing row yields null with no exception. A decrypt or parse failure is
                // wrapped in IOException with the original cause.
                keyUtil().preKeyFromBytes(decryptBytes(entity.key))
            } catch (error: Exception) {
                throw IOException(error)
            }
        }
    }

    @Throws(IOException::class)
    override fun loadOmemoSignedPreKey(
        userDevice: OmemoDevice,
        signedPreKeyId: Int
    ): SignedPreKeyRecord? = runBlocking {
        dao.getKey(
            userDevice.jid.toString(),
            userDevice.deviceId,
            OmemoKeyType.SIGNED_PRE_KEY.ordinal,
            signedPreKeyId
        )?.let { entity ->
            try {
                // Same path as pre-keys but with the signed pre-key parser. A row saved under the
                // wrong type would fail here and surface as IOException.
                keyUtil().signedPreKeyFromBytes(decryptBytes(entity.key))
            } catch (error: Exception) {
                throw IOException(error)
            }
        }
    }

    @Throws(IOException::class)
    override fun loadRawSession(
        userDevice: OmemoDevice,
        contactsDevice: OmemoDevice
    ): SessionRecord? = runBlocking {
        dao.getSession(
            userDevice.jid.toString(),
            contactsDevice.jid.toString(),
            contactsDevice.deviceId
        )?.let { entity ->
            try {
                keyUtil().rawSessionFromBytes(decryptBytes(entity.session))
            } catch (error: Exception) {
                throw IOException(error)
            }
        }
    }

    @Throws(IOException::class)
    override fun loadOmemoSignedPreKeys(
        userDevice: OmemoDevice
    ): TreeMap<Int, SignedPreKeyRecord> = runBlocking {
        // The TreeMap keeps the signed pre-keys ordered by ascending key id.
        dao.getKeys(
            userDevice.jid.toString(),
            userDevice.deviceId,
            OmemoKeyType.SIGNED_PRE_KEY.ordinal
        )
            .associate { entity ->
                entity.keyId to try {
                    keyUtil().signedPreKeyFromBytes(decryptBytes(entity.key))
                } catch (error: Exception) {
                    throw IOException(error)
                }
            }
            .toMap(TreeMap())
    }

    @Throws(CorruptedOmemoKeyException::class)
    override fun loadOmemoIdentityKey(
        userDevice: OmemoDevice,
        contactsDevice: OmemoDevice
    ): IdentityKey? = runBlocking {
        // Contact identity keys are also stored as key rows, but they carry the contact's device
        // id and jid in the id and extra columns.
        dao.getKeyForContact(
            userDevice.jid.toString(),
            userDevice.deviceId,
            OmemoKeyType.CONTACT_IDENTITY_KEY.ordinal,
            contactsDevice.deviceId,
            contactsDevice.jid.toString()
        )?.let { entity ->
            try {
                keyUtil().identityKeyFromBytes(decryptBytes(entity.key))
            } catch (error: Exception) {
                // Failures here surface as CorruptedOmemoKeyException rather than IOException,
                // matching this method's @Throws declaration.
                throw CorruptedOmemoKeyException(error)
            }
        }
    }

    override fun storeOmemoMessageCounter(
        userDevice: OmemoDevice,
        contactsDevice: OmemoDevice,
        counter: Int
    ) {
        storeMetadata(userDevice, metadataKey(contactsDevice, "counter"), counter.toString())
    }

    override fun storeOmemoPreKey(
        userDevice: OmemoDevice,
        preKeyId: Int,
        preKey: PreKeyRecord
    ) = runBlocking<Unit> {
        // The upsert replaces any stored pre-key with the same user device and id rather than
        // keeping both.
        dao.upsertKey(
            OmemoKeyEntity(
                userDevice.jid.toString(),
                userDevice.deviceId,
                OmemoKeyType.PRE_KEY.ordinal,
                preKeyId,
                key = encryptBytes(keyUtil().preKeyToBytes(preKey))
            )
        )
    }

    override fun storeOmemoSignedPreKey(
        userDevice: OmemoDevice,
        signedPreKeyId: Int,
        signedPreKey: SignedPreKeyRecord
    ) = runBlocking<Unit> {
        dao.upsertKey(
            OmemoKeyEntity(
                userDevice.jid.toString(),
                userDevice.deviceId,
                OmemoKeyType.SIGNED_PRE_KEY.ordinal,
                signedPreKeyId,
                key = encryptBytes(keyUtil().signedPreKeyToBytes(signedPreKey))
            )
        )
    }

    /**
     * Deletes every session with this contact jid, whatever the contact's device id.
     */
    override fun removeAllRawSessionsOf(userDevice: OmemoDevice, contact: BareJid) {
        runBlocking {
            dao.deleteAllSessions(userDevice.jid.toString(), contact.toString())
        }
    }

    override fun storeRawSession(
        userDevice: OmemoDevice,
        contactsDevice: OmemoDevice,
        session: SessionRecord
    ) = runBlocking<Unit> {
        // The session is serialized and encrypted before the upsert, so the row only ever holds
        // ciphertext.
        dao.upsertSession(
            OmemoSessionEntity(
                userDevice.jid.toString(),
                contactsDevice.jid.toString(),
                contactsDevice.deviceId,
                encryptBytes(keyUtil().rawSessionToBytes(session))
            )
        )
    }

    override fun loadOmemoIdentityKeyPair(userDevice: OmemoDevice): IdentityKeyPair? = runBlocking {
        // The identity key pair lives on the device row itself. When there is no row for this jid
        // and device id, the result is null.
        dao.getDevice(userDevice.jid.toString(), userDevice.deviceId)?.let { entity ->
            try {
                keyUtil().identityKeyPairFromBytes(decryptBytes(entity.identityKeyPair))
            } catch (error: Exception) {
                // Raised from inside runBlocking, it reaches the caller as
                // CorruptedOmemoKeyException.
                throw CorruptedOmemoKeyException(error)
            }
        }
    }

    @Throws(IOException::class)
    override fun loadOmemoPreKeys(userDevice: OmemoDevice): TreeMap<Int, PreKeyRecord> = runBlocking {
        // Same all-or-nothing decoding as loadOmemoSignedPreKeys, but filtered to pre-key rows.
        dao.getKeys(userDevice.jid.toString(), userDevice.deviceId, OmemoKeyType.PRE_KEY.ordinal)
            .associate { entity ->
                entity.keyId to try {
                    keyUtil().preKeyFromBytes(decryptBytes(entity.key))
                } catch (error: Exception) {
                    throw IOException(error)
                }
            }
            .toMap(TreeMap())
    }

    override fun removeOmemoIdentityKeyPair(userDevice: OmemoDevice) = runBlocking<Unit> {
        // The identity key pair has no row of its own, so removing it means deleting the device
        // row.
        dao.deleteDevice(userDevice.jid.toString(), userDevice.deviceId)
    }

    override fun storeOmemoIdentityKeyPair(
        userDevice: OmemoDevice,
        identityKeyPair: IdentityKeyPair
    ) = runBlocking<Unit> {
        dao.upsertDevice(
            OmemoDeviceEntity(
                userDevice.jid.toString(),
                userDevice.deviceId,
                identityKeyPair = encryptBytes(keyUtil().identityKeyPairToBytes(identityKeyPair))
            )
        )
    }

    override fun loadCachedDeviceList(
        userDevice: OmemoDevice,
        contact: BareJid
    ): OmemoCachedDeviceList = runBlocking {
        // A missing row gives an empty OmemoCachedDeviceList rather than null.
        val cached = dao.getDeviceList(userDevice.jid.toString(), contact.toString())
        if (cached == null) {
            OmemoCachedDeviceList()
        } else {
            OmemoCachedDeviceList(
                parseDeviceIds(cached.activeDeviceIds),
                parseDeviceIds(cached.inactiveDeviceIds)
            )
        }
    }

    override fun removeOmemoIdentityKey(userDevice: OmemoDevice, contactsDevice: OmemoDevice) {
        runBlocking {
            dao.deleteKeyForContact(
                userDevice.jid.toString(),
                userDevice.deviceId,
                OmemoKeyType.CONTACT_IDENTITY_KEY.ordinal,
                contactsDevice.deviceId,
                contactsDevice.jid.toString()
            )
        }
    }

    override fun purgeOwnDeviceKeys(userDevice: OmemoDevice) {
        runBlocking {
            dao.purgeOwnDeviceKeys(userDevice.jid.toString(), userDevice.deviceId)
        }
    }

    override fun removeOmemoPreKey(userDevice: OmemoDevice, preKeyId: Int) {
        runBlocking {
            dao.deleteKey(
                userDevice.jid.toString(),
                userDevice.deviceId,
                OmemoKeyType.PRE_KEY.ordinal,
                preKeyId
            )
        }
    }

    override fun removeOmemoSignedPreKey(userDevice: OmemoDevice, signedPreKeyId: Int) {
        runBlocking {
            dao.deleteKey(
                userDevice.jid.toString(),
                userDevice.deviceId,
                OmemoKeyType.SIGNED_PRE_KEY.ordinal,
                signedPreKeyId
            )
        }
    }

    override fun removeRawSession(
        userDevice: OmemoDevice,
        contactsDevice: OmemoDevice
    ) {
        runBlocking {
            dao.deleteSession(
                userDevice.jid.toString(),
                contactsDevice.jid.toString(),
                contactsDevice.deviceId
            )
        }
    }

    override fun storeCachedDeviceList(
        userDevice: OmemoDevice,
        contact: BareJid,
        contactsDeviceList: OmemoCachedDeviceList
    ) = runBlocking<Unit> {
        // Device ids are stored comma-joined, which parseDeviceIds reverses. lastFetchedAt is
        // stamped with the current time, and deviceListIsFresh reads it.
        dao.upsertDeviceList(
            OmemoDeviceListEntity(
                userDevice.jid.toString(),
                contact.toString(),
                activeDeviceIds = contactsDeviceList.activeDevices.joinToString(","),
                inactiveDeviceIds = contactsDeviceList.inactiveDevices.joinToString(","),
                lastFetchedAt = System.currentTimeMillis()
            )
        )
    }

    override fun storeOmemoIdentityKey(
        userDevice: OmemoDevice,
        contactsDevice: OmemoDevice,
        contactsKey: IdentityKey
    ) = runBlocking<Unit> {
        // Upserts keyed by both devices, so a new key for the same contact device replaces the old
        // one.
        dao.upsertKey(
            OmemoKeyEntity(
                userDevice.jid.toString(),
                userDevice.deviceId,
                OmemoKeyType.CONTACT_IDENTITY_KEY.ordinal,
                contactsDevice.deviceId,
                contactsDevice.jid.toString(),
                encryptBytes(keyUtil().identityKeyToBytes(contactsKey))
            )
        )
    }

    /** Cached bundle availability of a contact's device, or null when unknown or older than a day. */
    fun cachedBundleAvailability(
        userDevice: OmemoDevice,
        contactsDevice: OmemoDevice,
        now: Long = System.currentTimeMillis()
    ): Boolean? {
        // The entry counts as expired exactly at checkedAt plus the one-day TTL, because the
        // comparison is strict.
        return runBlocking {
            // There is one bundle-cache row per account jid, contact jid and contact device id;
            // the user's own device id is not in the key.
            val cached = dao.getBundleCache(
                userDevice.jid.toString(),
                contactsDevice.jid.toString(),
                contactsDevice.deviceId
            )
            // Returning null rather than false keeps an expired or unknown entry apart from a
            // fresh "not available" answer.
            if (cached != null && now - cached.checkedAt < OmemoBundleCacheEntity.OMEMO_BUNDLE_CACHE_TTL_MS) cached.available else null
        }
    }

    fun rememberBundleAvailability(
        userDevice: OmemoDevice,
        contactsDevice: OmemoDevice,
        available: Boolean
    ) {
        runBlocking {
            // Stamps checkedAt with the current time, so the answer stays valid for
            // OMEMO_BUNDLE_CACHE_TTL_MS from now.
            dao.upsertBundleCache(
                OmemoBundleCacheEntity(
                    userDevice.jid.toString(),
                    contactsDevice.jid.toString(),
                    contactsDevice.deviceId,
                    available,
                    System.currentTimeMillis()
                )
            )
        }
    }

    fun invalidateBundleCache(userDevice: OmemoDevice, contactsDevice: OmemoDevice) {
        runBlocking {
            // After this, cachedBundleAvailability returns null for that contact device until a
            // new value is remembered.
            dao.deleteBundleCache(
                userDevice.jid.toString(),
                contactsDevice.jid.toString(),
                contactsDevice.deviceId
            )
        }
    }

    /** True when the contact's device list was fetched less than five minutes before [now]. */
    fun deviceListIsFresh(
        userDevice: OmemoDevice,
        contact: BareJid,
        now: Long = System.currentTimeMillis()
    ): Boolean {
        // A missing row always counts as stale.
        return runBlocking {
            val cached = dao.getDeviceList(userDevice.jid.toString(), contact.toString())
            // With lastFetchedAt = 0, a now of TTL − 1 counts as fresh, while a now of exactly TTL
            // counts as stale.
            cached != null && now - cached.lastFetchedAt < OmemoDeviceListEntity.OMEMO_DEVICE_LIST_TTL_MS
        }
    }

    fun invalidateDeviceListCache(userDevice: OmemoDevice, contact: BareJid) {
        runBlocking {
            dao.deleteDeviceList(userDevice.jid.toString(), contact.toString())
            // Bundle-cache rows tied to this contact are dropped together with the list, so old
            // availability answers do not outlive it.
            dao.deleteBundleCacheOfDeviceList(userDevice.jid.toString(), contact.toString())
        }
    }

    /** Drops a contact's device from the cached list together with its session, identity key and metadata. */
    fun removeDeviceFromCache(userDevice: OmemoDevice, contactsDevice: OmemoDevice) {
        val accountJid = userDevice.jid.toString()
        val deviceId = userDevice.deviceId
        val contactJid = contactsDevice.jid.toString()
        runBlocking {
            // Without a cached list the rewrite is skipped, but the session, identity key and
            // metadata below are still deleted.
            val cached = dao.getDeviceList(accountJid, contactJid)
            if (cached != null) {
                val active = parseDeviceIds(cached.activeDeviceIds)
                // The id is removed from both sets because a device could be listed as active or
                // inactive.
                active.remove(contactsDevice.deviceId)
                val inactive = parseDeviceIds(cached.inactiveDeviceIds)
                inactive.remove(contactsDevice.deviceId)
                // The row is rewritten without passing lastFetchedAt, so that column takes
                // whatever OmemoDeviceListEntity gives by default.
                dao.upsertDeviceList(
                    OmemoDeviceListEntity(
                        accountJid,
                        contactJid,
                        activeDeviceIds = active.joinToString(","),
                        inactiveDeviceIds = inactive.joinToString(",")
                    )
                )
            }
            // The session delete uses no own device id, matching how sessions are keyed. The
            // identity-key delete does pass deviceId, matching how contact keys are stored.
            dao.deleteSession(accountJid, contactJid, contactsDevice.deviceId)
            dao.deleteKeyForContact(
                accountJid,
                deviceId,
                OmemoKeyType.CONTACT_IDENTITY_KEY.ordinal,
                contactsDevice.deviceId,
                contactJid
            )
            // These prefixes follow the format metadataKey produces for the "counter" and
            // "lastReceived" entries of this contact device.
            dao.deleteMetadataByPrefix(accountJid, deviceId, "counter:$contactJid:${contactsDevice.deviceId}")
            dao.deleteMetadataByPrefix(accountJid, deviceId, "lastReceived:$contactJid:${contactsDevice.deviceId}")
        }
    }

    suspend fun setContactTrust(
        accountJid: String,
        contactJid: String,
        deviceId: Int,
        fingerprint: String,
        trusted: Boolean
    ) {
        // Stores both the fingerprint and the state string. contactFingerprints needs both of them
        // to match before it reports a device as trusted.
        withContext<Unit>(Dispatchers.IO) {
            dao.upsertTrust(
                OmemoTrustEntity(
                    accountJid,
                    contactJid,
                    deviceId,
                    fingerprint,
                    if (trusted) "trusted" else "untrusted"
                )
            )
        }
    }

    /** Fingerprints of this account's own devices whose identity key pair is stored here. */
    suspend fun ownFingerprints(accountJid: String): List<OmemoDeviceFingerprint> = withContext(Dispatchers.IO) {
        // A device whose fingerprint cannot be computed is dropped by runCatching instead of
        // failing the whole list. Own devices are always reported as trusted.
        val account = JidCreate.bareFrom(accountJid)
        localDeviceIdsOf(account).mapNotNull { id ->
            runCatching { getFingerprint(OmemoDevice(account, id)) }.getOrNull()
                ?.let { OmemoDeviceFingerprint(id, it.toString(), isOwnDevice = true, trusted = true) }
        }
    }

    /**
     * Fingerprints of [contactJid]'s active devices whose identity key is stored, trusted when
     * the recorded trust for that same fingerprint is "trusted".
     */
    suspend fun contactFingerprints(accountJid: String, contactJid: String): List<OmemoDeviceFingerprint> =
        withContext(Dispatchers.IO) {
            val account = JidCreate.bareFrom(accountJid)
            // The lowest local device id stands in as the own device; with no local device the
            // result is empty.
            val ownId = localDeviceIdsOf(account).firstOrNull() ?: return@withContext emptyList()
            val ownDevice = OmemoDevice(account, ownId)
            val contact = JidCreate.bareFrom(contactJid)
            // Only active devices are listed, so devices marked inactive never appear.
            loadCachedDeviceList(ownDevice, contact).activeDevices.mapNotNull { id ->
                val fingerprint = runCatching { getFingerprint(ownDevice, OmemoDevice(contact, id)) }.getOrNull()
                    ?.toString() ?: return@mapNotNull null
                // There is one trust row per account, contact and device id. A key change makes
                // the stored fingerprint differ, so that device reads as untrusted.
                val trust = dao.getTrust(accountJid, contactJid, id)
                OmemoDeviceFingerprint(id, fingerprint, trusted = trust?.trustState == "trusted" && trust.fingerprint == fingerprint)
            }
        }

    fun trustCallbackFor(accountJid: String): RoomOmemoTrustCallback {
        // The callback shares this store's dao but is bound to a single account jid.
        return RoomOmemoTrustCallback(dao, accountJid)
    }

    private fun metadataKey(device: OmemoDevice, prefix: String): String {
        return "$prefix:${device.jid}:${device.deviceId}"
    }

    private fun loadMetadata(userDevice: OmemoDevice, key: String): String? = runBlocking {
        // Metadata rows are scoped to the user's jid and device id, so each own device keeps
        // separate counters and dates.
        dao.getMetadata(userDevice.jid.toString(), userDevice.deviceId, key)?.value
    }

    private fun parseDeviceIds(value: String): MutableSet<Int> {
        // For example, "3, 5,,x" parses to {3, 5}; blank text gives an empty set. The set is
        // mutable because removeDeviceFromCache edits it.
        return value.takeIf(String::isNotBlank)
            ?.split(",")
            ?.mapNotNull { it.trim().toIntOrNull() }
            ?.toMutableSet()
            ?: hashSetOf()
    }

    private fun storeMetadata(userDevice: OmemoDevice, key: String, value: String) {
        runBlocking {
            // The upsert overwrites any earlier value stored under the same user device and key.
            dao.upsertMetadata(
                OmemoMetadataEntity(
                    userDevice.jid.toString(),
                    userDevice.deviceId,
                    key,
                    value
                )
            )
        }
    }
}
