package cu.android.chatapp.data.local.omemo

import android.util.Log

import cu.android.chatapp.data.local.entity.omemo.OmemoKeyType
import cu.android.chatapp.domain.model.OmemoDeviceFingerprint

import org.jxmpp.jid.impl.JidCreate

/**
 * Fingerprints of the contact identity keys stored for each local device of [accountJid].
 * Keys that cannot be decoded are skipped. A device counts as trusted only when its stored
 * trust entry matches the current fingerprint and is marked "trusted".
 */
internal suspend fun RoomOmemoStore.contactFingerprints(
    accountJid: String,
    contactJid: String,
): List<OmemoDeviceFingerprint> =
    localDeviceIdsOf(JidCreate.bareFrom(accountJid)).flatMap { localDeviceId ->
        dao.getKeysForContact(
            accountJid = accountJid,
            deviceId = localDeviceId,
            type = OmemoKeyType.CONTACT_IDENTITY_KEY.ordinal,
            contactJid = contactJid,
        ).mapNotNull { entity ->
            val fingerprint = try {
                // Stored key bytes are decrypted before parsing; a failure in either step drops
                // only this key.
                keyUtil().getFingerprintOfIdentityKey(keyUtil().identityKeyFromBytes(decryptBytes(entity.key))).toString()
            } catch (e: Exception) {
                Log.w("RoomOmemoStore", "skip corrupt contact identity key", e)
                return@mapNotNull null
            }
            val trust = dao.getTrust(accountJid, contactJid, entity.keyId)
            // Results are flattened across local devices without deduplication, so one contact
            // device can appear once per local device, each with the same trust lookup.
            OmemoDeviceFingerprint(
                deviceId = entity.keyId,
                fingerprint = fingerprint,
                isOwnDevice = false,
                trusted = trust != null && trust.fingerprint == fingerprint && trust.trustState == "trusted",
            )
        }
    }
