/*
 * Holds one reading of call network quality, with relay and ICE state as strings.
 */
package cu.android.chatapp.domain.model

data class CallSample(
    val rttMs: Long,
    val jitterMs: Long,
    val lossPct: Float,
    val bitrateKbps: Long,
    val relayType: String,
    val iceState: String,
)
