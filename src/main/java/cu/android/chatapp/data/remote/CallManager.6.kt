package cu.android.chatapp.data.remote

import cu.android.chatapp.data.remote.webrtc.AudioRoute
import cu.android.chatapp.data.remote.webrtc.WebRtcManager
import cu.android.chatapp.data.remote.xmpp.jingle.JingleAction
import cu.android.chatapp.data.remote.xmpp.jingle.JingleIQ
import cu.android.chatapp.data.remote.xmpp.jingle.JingleManager
import cu.android.chatapp.data.remote.xmpp.jingle.JingleReason
import cu.android.chatapp.data.remote.xmpp.jingle.JingleSession
import cu.android.chatapp.domain.model.CallEndReason
import cu.android.chatapp.domain.model.CallState
import cu.android.chatapp.domain.model.CallType
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.Triple
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import org.jivesoftware.smack.packet.IQ
import org.jxmpp.jid.impl.JidCreate
import org.webrtc.EglBase
import org.webrtc.VideoTrack

/**
 * CallManager — orchestrador central de llamadas VoIP/video.
 *
 * Mantiene el estado de llamada (CallState) que observan ViewModels y UI,
 * envía la señalización Jingle mediante JingleManager y delega la capa
 * WebRTC a WebRtcManager.
 */
@Singleton
class CallManager @Inject constructor(
    private val jingleManager: JingleManager,
    private val webRtcManager: WebRtcManager
) {

    // ── Estado observable ────────────────────────────────────────────────────

    private val _callState = MutableStateFlow<CallState>(CallState.Idle)
    val callState: StateFlow<CallState> = _callState

    private val _elapsedSeconds = MutableStateFlow(0)
    val elapsedSeconds: StateFlow<Int> = _elapsedSeconds

    /** Rutas de audio disponibles */
    val availableAudioRoutes: StateFlow<Set<AudioRoute>> = webRtcManager.availableRoutes

    /** Ruta de audio actualmente seleccionada */
    val audioRoute: StateFlow<AudioRoute> = webRtcManager.audioRoute

    /** Eventos one-shot del ciclo de vida de la llamada. */
    private val _callEvents = MutableSharedFlow<CallEvent>(extraBufferCapacity = 8)
    val callEvents: SharedFlow<CallEvent> = _callEvents

    /**
     * 0 means no start time is recorded. endCall() relies on this to report a duration of 0.
     */
    private var callStartTime: Long = 0L

    // JID del contacto de la llamada actual
    private var currentJid: String = ""

    // JID y datos de la última llamada terminada
    private var lastCallJid: String? = null
    private var lastCallType: CallType? = null
    private var lastCallDuration: Int = 0

    /**
     * Datos del último Call Summary de un contacto: duración en segundos y si
     * fue video.
     */
    data class CallSummaryInfo(
        val durationSeconds: Int,
        val isVideo: Boolean,
        /** true si el resultado fue una no-contestada (ambas partes) */
        val isMissed: Boolean = false
    )

    // JID del contacto con quien se inició la llamada
    private var callTargetJid: String = ""

    // Contexto EGL de WebRtcManager para inicializar los renderers de video
    val eglContext: EglBase.Context? get() = webRtcManager.getEglContext()

    // Tracks de video para suscribir renderers en la UI
    val localVideoTrack: VideoTrack? get() = webRtcManager.getLocalVideoTrack()
    val remoteVideoTrack: VideoTrack? get() = webRtcManager.getRemoteVideoTrack()

    // Sesión Jingle actual
    private var currentSession: JingleSession? = null

    // Estado extendido del flujo MUC Propose/Proceed:
    // - awaitingProceed: el initiator envió Propose y espera Proceed
    // - proposeTimeoutJob: cancela si no llega Proceed a tiempo
    private var awaitingProceed = false
    private var lastProposeId: String? = null
    private var proposeTimeoutJob: Job? = null

    /** Info de un Propose MUC entrante que permite crear la sesión Jingle
     *  cuando el usuario acepta. */
    data class JingleMessagePropose(
        val from: String,          // full JID MUC del initiator (room/nick)
        val roomJid: String,       // bare JID de la sala
        val nick: String,          // nick del initiator
        val sid: String,           // Jingle session id
        val callType: CallType
    )

    // Datos del último Propose recibido mientras esperábamos acceptCall().
    // Se usa para enviar Proceed al momento de aceptar.
    private var pendingPropose: JingleMessagePropose? = null

    // Flag: el usuario tocó Aceptar pero aún no se ha enviado el Proceed.
    private var acceptPending = false

    /** Cuelga la llamada actual: envía session-terminate y limpia el estado. */
    fun endCall() {
        // With no active session this returns at once. No terminate is sent and the call state
        // stays as it is.
        val session = currentSession ?: return
        val iq = JingleIQ()
        iq.type = IQ.Type.set
        iq.action = JingleAction.SESSION_TERMINATE
        iq.sid = session.sessionId
        iq.reason = JingleReason.SUCCESS
        try {
            iq.to = JidCreate.from(currentJid)
        } catch (e: Exception) {
            // JID inválido: el IQ se envía sin destinatario
        }
        jingleManager.sendJingleIQ(iq)
        jingleManager.removeSession(session.sessionId)
        jingleManager.clearIncomingSession()
        // Clears the Propose/Proceed state and cancels the timeout. A late timeout or Proceed then
        // has nothing pending to act on once the call is ended.
        awaitingProceed = false
        lastProposeId = null
        proposeTimeoutJob?.cancel()
        pendingPropose = null
        acceptPending = false
        // Duration is whole seconds, truncated. A start at 10_000 ms and a hang-up at 75_500 ms
        // gives 65. A start time of 0 means the call never started, so the duration is 0.
        lastCallDuration = if (callStartTime > 0L) {
            ((System.currentTimeMillis() - callStartTime) / 1000L).toInt()
        } else {
            0
        }
        val reason = CallEndReason.LOCAL_HANGUP
        // The state becomes Ended before the event is emitted. Collectors reacting to the event
        // already see Ended in callState.
        _callState.value = CallState.Ended(reason)
        emitCallEndedEvent(reason)
        // Uses currentJid, which is read before cleanup() runs.
        armCooldown(currentJid)
        cleanup()
    }

    fun ensureVideoSpeakerIfNeeded() {
        // Only video calls are switched to the speaker. Audio calls keep their current route.
        if (isCurrentCallVideo()) {
            forceVideoSpeaker()
        }
    }

    /** JID, tipo y duración en segundos de la última llamada, o null si no hubo ninguna. */
    fun getLastCallInfo(): Triple<String, CallType?, Int>? {
        // Returns null until a call has been recorded. The type inside the result can still be
        // null.
        val jid = lastCallJid ?: return null
        return Triple(jid, lastCallType, lastCallDuration)
    }

}
