package cu.android.chatapp.data.remote.xmpp.jingle

/** Lifecycle states for a [JingleSession]. */
enum class JingleSessionState { PENDING, ACTIVE, ENDED }
