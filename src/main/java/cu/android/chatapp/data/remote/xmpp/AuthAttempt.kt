/*
 * Immutable value pairing a secret with a mechanism string; equality compares both.
 */
package cu.android.chatapp.data.remote.xmpp

data class AuthAttempt(val secret: String, val mechanism: String)
