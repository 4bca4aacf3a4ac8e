package cu.android.chatapp.data.local.omemo

import cu.android.chatapp.data.local.dao.OmemoStoreDao
import cu.android.chatapp.data.local.entity.omemo.OmemoTrustEntity
import kotlinx.coroutines.runBlocking
import org.jivesoftware.smackx.omemo.internal.OmemoDevice
import org.jivesoftware.smackx.omemo.trust.OmemoFingerprint
import org.jivesoftware.smackx.omemo.trust.OmemoTrustCallback
import org.jivesoftware.smackx.omemo.trust.TrustState
import java.util.concurrent.ConcurrentHashMap

/**
 * Persists OMEMO trust decisions per device.
 * Default policy: auto-trust any new device on first encounter (TOFU),
 * and report trustState as "trusted" for those devices.
 *
 * If autoTrust=false, new devices default to undecided.
 */
class RoomOmemoTrustCallback(
    private val dao: OmemoStoreDao,
    private val accountJid: String,
    private val autoTrust: Boolean = true
) : OmemoTrustCallback {

    // In-process cache keyed by "recipientJid:deviceId:fingerprint"
    private val trustCache = ConcurrentHashMap<String, TrustState>()

    /**
     * Cache key is the device jid and device id joined by a colon; the fingerprint is not part of
     * it.
     */
    private fun cacheKey(device: OmemoDevice): String =
        "${device.jid}:${device.deviceId}"

    /**
     * Own devices are recognised only when accountJid uses the same string form as device.jid.
     */
    override fun getTrust(device: OmemoDevice, fingerprint: OmemoFingerprint): TrustState {
        // Always trust our own device
        if (device.jid.toString() == accountJid) return TrustState.trusted

        val key = "${cacheKey(device)}:$fingerprint"
        // A cached state is returned only for the same fingerprint, and it lasts as long as this
        // instance.
        trustCache[key]?.let { return it }

        val deviceJid = device.jid.toString()
        val fpStr = fingerprint.toString()
        // runBlocking holds the calling thread until the DAO read completes.
        val stored = runBlocking {
            dao.getTrust(accountJid, deviceJid, device.deviceId)
        }
        val state = when {
            // A fingerprint mismatch yields untrusted without writing it, so the row keeps its old
            // fingerprint. valueOf throws if trustState is not a TrustState name.
            stored != null -> {
                // If the stored fingerprint changed, downgrade to untrusted
                if (stored.fingerprint != fpStr) TrustState.untrusted
                else TrustState.valueOf(stored.trustState)
            }
            autoTrust -> {
                // First encounter — persist as trusted (TOFU)
                runBlocking {
                    // The literal "trusted" must match TrustState.trusted.name so valueOf can read
                    // it back.
                    dao.upsertTrust(
                        OmemoTrustEntity(
                            accountJid  = accountJid,
                            contactJid  = deviceJid,
                            deviceId    = device.deviceId,
                            fingerprint = fpStr,
                            trustState  = "trusted"
                        )
                    )
                }
                TrustState.trusted
            }
            else -> TrustState.undecided
        }
        // Undecided and mismatch results are cached here but never persisted.
        trustCache[key] = state
        return state
    }

    override fun setTrust(device: OmemoDevice, fingerprint: OmemoFingerprint, state: TrustState) {
        runBlocking {
            dao.upsertTrust(
                OmemoTrustEntity(
                    accountJid  = accountJid,
                    contactJid  = device.jid.toString(),
                    deviceId    = device.deviceId,
                    fingerprint = fingerprint.toString(),
                    trustState  = state.name
                )
            )
        }
        // The cache is updated only after the upsert returns; if it throws, the cache keeps its
        // old state.
        trustCache["${cacheKey(device)}:$fingerprint"] = state
    }
}
