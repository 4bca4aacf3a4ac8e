package cu.android.chatapp.ui.components

/** Values used as a transfer's pause reason. */
object TransferPauseReasons {
    const val USER = "USER"
    /**
     * Stored strings differ from constant names, e.g. WIFI is "WIFI_ONLY".
     */
    const val WIFI = "WIFI_ONLY"
    const val NETWORK = "NETWORK_LOST"
    const val STORAGE = "STORAGE_FULL"
}
