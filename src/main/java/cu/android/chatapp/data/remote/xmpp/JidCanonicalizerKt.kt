package cu.android.chatapp.data.remote.xmpp

/**
 * Fallback domain used when no session domain is available.
 */
const val DEPLOYMENT_XMPP_DOMAIN = "xmpp.example"
