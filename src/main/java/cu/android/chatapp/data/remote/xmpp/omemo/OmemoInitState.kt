package cu.android.chatapp.data.remote.xmpp.omemo

/** State of OMEMO initialization, as tracked by [OmemoInitGate]. */
enum class OmemoInitState { INITIALIZING, READY, FAILED }
