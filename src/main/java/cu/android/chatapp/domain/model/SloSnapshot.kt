package cu.android.chatapp.domain.model

/**
 * Snapshot agregado de SLO de llamadas: muestras con relay, éxito ICE,
 * latencia p95 de setup y motivos de finalización.
 */
data class SloSnapshot(
    val samples: Int,
    val relayedSamples: Int,
    val iceSuccess: Int,
    val iceAttempts: Int,
    val setupLatencyP95Ms: Long,
    val endReasons: Map<CallEndReason, Int>,
)
