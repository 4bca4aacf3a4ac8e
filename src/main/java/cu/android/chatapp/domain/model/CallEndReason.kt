package cu.android.chatapp.domain.model

/**
 * Resultado final de una llamada. Usado en el historial para mapear al estado de display.
 */
enum class CallEndReason {
    /**
     * toHistoryStatus does this mapping, and its when has no else, so adding a constant needs a
     * new branch there.
     */
    LOCAL_HANGUP,      // nosotros colgamos → COMPLETED o CANCELED (depende de si estaba conectada)
    REMOTE_HANGUP,     // el otro colgó → COMPLETED o CANCELED
    DECLINED,          // el receptor nos rechazó → REJECTED
    BUSY,              // el receptor estaba ocupado → BUSY
    TIMEOUT,           // nadie contestó → MISSED o NO_ANSWER (si estábamos llamando)
    ERROR,             // error → FAILED
    UNKNOWN,           // fallback → FAILED
    UNAVAILABLE,       // → FAILED
    NO_CONNECTION,     // → FAILED
    NO_NETWORK,        // → FAILED
    NO_PERMISSION,     // → FAILED
    TURN_UNAVAILABLE   // → FAILED
}
