package cu.android.chatapp.data.remote.xmpp.omemo

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withTimeoutOrNull

/**
 * OMEMO init barrier: tracks whether OMEMO initialization is still running, finished or failed.
 *
 * STATE MACHINE ([state]): [OmemoInitState.INITIALIZING] → { [markReady] or [markFailed] };
 * [reset] returns to [OmemoInitState.INITIALIZING].
 */
class OmemoInitGate {
    private val _state = MutableStateFlow(OmemoInitState.INITIALIZING)
    val state: StateFlow<OmemoInitState> = _state.asStateFlow()

    /**
     * Suspends until [state] leaves [OmemoInitState.INITIALIZING] or [timeoutMs] elapses.
     *
     * @param timeoutMs deadline in ms.
     * @return true only if the state became `READY` within [timeoutMs]; false on `FAILED` or timeout.
     */
    suspend fun awaitReady(timeoutMs: Long): Boolean {
        // An already-FAILED state returns false at once without waiting; a timeout yields null,
        // which is not READY, so also false.
        return withTimeoutOrNull(timeoutMs) { state.first { it != OmemoInitState.INITIALIZING } } ==
            OmemoInitState.READY
    }

    /**
     * Writes a constant regardless of the prior state, so any transition is allowed, including
     * READY to FAILED.
     */
    fun markFailed() {
        _state.update { OmemoInitState.FAILED }
    }

    fun markReady() {
        _state.update { OmemoInitState.READY }
    }

    /**
     * A caller already in awaitReady keeps waiting after a reset.
     */
    fun reset() {
        _state.update { OmemoInitState.INITIALIZING }
    }
}
