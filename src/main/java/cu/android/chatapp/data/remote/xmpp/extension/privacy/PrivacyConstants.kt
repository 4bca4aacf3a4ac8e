/*
 * Address that PrivacyIq parses into the bare JID it sends to.
 */
package cu.android.chatapp.data.remote.xmpp.extension.privacy

const val PRIVACY_SERVICE_JID = "chat.example"
