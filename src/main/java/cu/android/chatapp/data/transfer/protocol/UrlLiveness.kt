package cu.android.chatapp.data.transfer.protocol

/**
 * Three states, so an undetermined check need not be counted as DEAD.
 */
enum class UrlLiveness {
    ALIVE,
    DEAD,
    UNKNOWN,
}
