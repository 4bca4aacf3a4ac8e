/*
 * Lists a fingerprint for each local OMEMO device of the account whose identity key pair loads,
 * marking each as own and trusted.
 */
package cu.android.chatapp.data.local.omemo

import cu.android.chatapp.domain.model.OmemoDeviceFingerprint

import org.jivesoftware.smackx.omemo.internal.OmemoDevice
import org.jxmpp.jid.impl.JidCreate

internal suspend fun RoomOmemoStore.ownFingerprints(accountJid: String): List<OmemoDeviceFingerprint> {
    val bareOwnJid = JidCreate.bareFrom(accountJid)
    // Devices with no loadable key pair are left out, not reported untrusted.
    return localDeviceIdsOf(bareOwnJid).mapNotNull { deviceId ->
        loadOmemoIdentityKeyPair(OmemoDevice(bareOwnJid, deviceId))
            ?.let { pair -> OmemoDeviceFingerprint(deviceId, keyUtil().getFingerprintOfIdentityKeyPair(pair).toString(), isOwnDevice = true, trusted = true) }
    }
}
