package cu.android.chatapp.domain.model

/**
 * Status of a call history entry.
 *
 *  - COMPLETED — the call was answered.
 *  - MISSED   — the callee never picked up.
 *  - REJECTED — the callee declined.
 *  - CANCELED — the caller gave up before the callee picked up.
 *  - FAILED   — the call could not be established.
 */
enum class CallHistoryStatus {
    COMPLETED,
    /**
     * Adding a value breaks exhaustive when expressions over this enum, so each one must handle
     * the new status.
     */
    MISSED,
    REJECTED,
    CANCELED,
    FAILED,
    /** Callee was already on another call. */
    BUSY,
    /** Callee didn't answer in time. */
    NO_ANSWER,
}
