package cu.android.chatapp.data.remote.xmpp.omemo

/** Thrown when OMEMO has not finished initializing yet. */
class OmemoNotReadyException : Exception(
    "OMEMO is still initializing; the message is queued for automatic retry",
)
