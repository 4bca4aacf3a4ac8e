package cu.android.chatapp.data.remote.xmpp.omemo

/** Smack-free view of one OMEMO device: its JID and device id. */
data class UntrustedOmemoDevice(
    val jid: String,
    val deviceId: Int,
)
