/*
 * Marks OMEMO failed first, then ready only if the self-heal succeeds.
 */
package cu.android.chatapp.data.remote.xmpp

suspend fun XmppConnectionManager.onInitializationFailed() {
        omemoInitGate.markFailed()
        if (runOmemoSelfHeal()) {
            omemoInitGate.markReady()
        }
    }
