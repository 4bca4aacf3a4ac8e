package cu.android.chatapp.data.remote.xmpp.omemo

/** Thrown when the recipient [contact] has no active OMEMO devices, so nothing was sent. */
class OmemoNoDevicesException(contact: String) : Exception(
    "OMEMO: $contact has no active OMEMO devices; encrypted message not sent",
)
