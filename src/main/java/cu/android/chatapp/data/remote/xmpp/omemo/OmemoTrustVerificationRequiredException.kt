package cu.android.chatapp.data.remote.xmpp.omemo

/**
 * Thrown when one or more recipient device identities need verification before sending.
 * The message is a Spanish, user-facing line with the device count and `jid #deviceId` hints;
 * [devices] carries the affected devices.
 */
class OmemoTrustVerificationRequiredException(
    val devices: List<UntrustedOmemoDevice>,
) : Exception(
    "La identidad OMEMO cambio en ${devices.size} dispositivo(s) " +
        "(${devices.joinToString { "${it.jid} #${it.deviceId}" }}). " +
        "Verifica las huellas digitales antes de enviar.",
)
