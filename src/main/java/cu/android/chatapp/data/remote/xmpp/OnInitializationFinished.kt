package cu.android.chatapp.data.remote.xmpp

suspend fun XmppConnectionManager.onInitializationFinished() {
        // Run the self-heal before marking OMEMO ready.
        runOmemoSelfHeal()
        // Ready is marked whatever the self-heal returns.
        omemoInitGate.markReady()
    }
