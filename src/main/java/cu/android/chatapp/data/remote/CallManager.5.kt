package cu.android.chatapp.data.remote

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.util.Log
import androidx.core.content.ContextCompat
import cu.android.chatapp.data.remote.webrtc.WebRtcManager
import cu.android.chatapp.data.remote.xmpp.XmppConnectionManager
import cu.android.chatapp.data.remote.xmpp.extdisco.ExtdiscoManager
import cu.android.chatapp.data.remote.xmpp.jingle.JingleAction
import cu.android.chatapp.data.remote.xmpp.jingle.JingleIQ
import cu.android.chatapp.data.remote.xmpp.jingle.JingleManager
import cu.android.chatapp.data.remote.xmpp.jingle.JingleMessageManager
import cu.android.chatapp.data.remote.xmpp.jingle.JingleReason
import cu.android.chatapp.data.remote.xmpp.jingle.JingleSdpMapper
import cu.android.chatapp.data.remote.xmpp.jingle.JingleSession
import cu.android.chatapp.domain.model.CallEndReason
import cu.android.chatapp.domain.model.CallState
import cu.android.chatapp.domain.model.CallType
import cu.android.chatapp.domain.model.ConnectionState
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import org.jivesoftware.smack.packet.IQ
import org.jxmpp.jid.impl.JidCreate
import org.webrtc.PeerConnection
import org.webrtc.SessionDescription
import org.webrtc.SurfaceViewRenderer

@Singleton
class CallManager @Inject constructor(
    private val xmppConnectionManager: XmppConnectionManager,
    private val jingleManager: JingleManager,
    private val webRtcManager: WebRtcManager,
    private val jingleMessageManager: JingleMessageManager,
    private val extdiscoManager: ExtdiscoManager
) {
    companion object {
        private const val TAG = "CallManager"
    }

    /**
     * SupervisorJob keeps a failing timeout or timer coroutine from cancelling the others in this
     * scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    private val _callState = MutableStateFlow<CallState>(CallState.Idle)

    /** Último JID de llamada. */
    private var lastCallJid: String? = null
    private var lastCallType: CallType = CallType.AUDIO
    /**
     * In seconds.
     */
    private var lastCallDuration: Int = 0
    /** true si este dispositivo fue el outgoing caller (false = incoming callee). */
    private var lastCallIsCaller: Boolean = false

    private val _elapsedSeconds = MutableStateFlow(0)

    private var currentJid: String? = null
    private var currentSession: JingleSession? = null

    /** JingleIQ de oferta diferida: se conserva hasta que el usuario acepta ("proceed" + acceptCall). */
    private var pendingIncomingIq: JingleIQ? = null
    /** Pending JingleMessage propose from caller (before session-initiate).
     *  Stores the propose parameters so we can send "reject" on timeout. */
    private var pendingPropose: JingleMessagePropose? = null

    // SDP remoto de la última oferta aplicada.
    @Suppress("unused")
    private var lastRemoteSdp: String? = null

    // Candidatos remotos recibidos antes del SDP remoto. Se drenan al aplicar el SDP.
    private val pendingRemoteCandidates =
        java.util.Collections.synchronizedList(mutableListOf<Triple<String, String, Int>>())

    /** Race guard — set while waiting for session-initiate after "proceed". */
    private var acceptPending = false

    // ICE servers usados en la sesión activa.
    private var currentIceServers: List<PeerConnection.IceServer>? = null
    private var relayFallbackApplied = false
    private var relayFallbackJob: Job? = null
    // Job del timeout de llamada sin respuesta.
    private var timeoutJob: Job? = null
    // Timer del contador de duración.
    private var timerJob: Job? = null
    /**
     * Epoch milliseconds. 0 means the call has not started, and durations then compute as 0.
     */
    private var callStartTime: Long = 0L

    /**
     * Fires 30 seconds after arming and acts only if the call is still Calling or Ringing, so an
     * answered or already ended call is left alone. Re-arming cancels the previous timeout.
     */
    private fun startTimeout(sessionId: String) {
        timeoutJob?.cancel()
        timeoutJob = scope.launch {
            delay(30_000L) // 30 segundos sin respuesta
            val isOutgoing = _callState.value is CallState.Calling
            val isIncoming = _callState.value is CallState.Ringing
            if (isIncoming || isOutgoing) {
                // A blank sessionId means no session-initiate exists yet, so the peer is answered
                // with a message-level "reject" instead of a session-terminate. If currentJid or
                // the propose's messageId is missing, this returns without ending the call.
                if (sessionId.isBlank()) {
                    // Timeout from PROPOSED state (no session-initiate received).
                    // Send XEP-0353 "reject" before ending the call.
                    val propJid = currentJid ?: return@launch
                    val propose = pendingPropose
                    val msgId = propose?.messageId ?: return@launch
                    val callType = pendingPropose?.callType
                    jingleMessageManager.sendSimpleAction(propJid, "reject", msgId)
                    pendingPropose = null
                    acceptPending = false
                    lastCallIsCaller = false
                    lastCallJid = propJid
                    lastCallType = callType ?: CallType.AUDIO
                    lastCallDuration = 0
                    val reason = CallEndReason.TIMEOUT
                    _callState.value = CallState.Ended(reason)
                    emitCallEndedEvent(reason)
                    // Called before cleanup, in the same order as the session path below.
                    armCooldown(currentJid)
                    cleanup()
                    return@launch
                }
                // Set lastCall fields BEFORE emitting CallEndedEvent.
                val callDuration = if (callStartTime > 0)
                    ((System.currentTimeMillis() - callStartTime) / 1000).toInt()
                else 0
                lastCallDuration = callDuration
                val reason = CallEndReason.TIMEOUT
                _callState.value = CallState.Ended(reason)
                emitCallEndedEvent(reason)
                // Falls back to the session's peer JID when currentJid was never set.
                val targetJid = currentJid ?: run {
                    val session = currentSession
                    session?.peerJid?.toString()
                }
                // Enviar session-terminate al peer remoto.
                val terminateIq = JingleIQ().apply {
                    type = IQ.Type.set
                    action = JingleAction.SESSION_TERMINATE
                    sid = sessionId
                    this.reason = JingleReason.TIMEOUT
                }
                if (targetJid != null) {
                    try {
                        terminateIq.to = JidCreate.from(targetJid)
                    } catch (_: Exception) {
                        // JID inválido — el session-terminate se envía sin destinatario.
                    }
                }
                jingleManager.sendJingleIQ(terminateIq)
                // Removed only after the terminate has been handed to jingleManager.
                jingleManager.removeSession(sessionId)
                // Armar cooldown antes de cleanup (necesitamos currentJid/currentSession).
                armCooldown(targetJid ?: currentJid)
                cleanup()
            }
        }
    }

    /**
     * Restarts the count at 0 and adds 1 per second until stopTimer. The count runs separately
     * from callStartTime.
     */
    private fun startTimer() {
        timerJob?.cancel()
        _elapsedSeconds.value = 0
        timerJob = scope.launch {
            while (true) {
                delay(1000L)
                _elapsedSeconds.value++
            }
        }
    }

    private fun stopTimer() {
        timerJob?.cancel()
        timerJob = null
    }

    /**
     * Valida las precondiciones de una llamada.
     * @return [CallEndReason] si falla alguna validación, null si todo OK.
     */
    private fun validateCallPreconditions(context: Context, callType: CallType): CallEndReason? {
        // 1. XMPP debe estar conectado
        if (xmppConnectionManager.connectionState.value !is ConnectionState.Authenticated) {
            return CallEndReason.NO_CONNECTION
        }
        // 2. Red debe estar disponible
        if (!isNetworkAvailable()) {
            return CallEndReason.NO_NETWORK
        }
        // 3. Permisos de audio
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO)
            != PackageManager.PERMISSION_GRANTED) {
            return CallEndReason.NO_PERMISSION
        }
        // 4. Si es video, permiso de cámara
        if (callType == CallType.VIDEO) {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
                return CallEndReason.NO_PERMISSION
            }
        }
        return null // todo OK
    }

    /**
     * Acts only while Ringing. With only a propose and no offer yet, it sends "proceed" and
     * returns. The full accept runs once the deferred session-initiate IQ is present.
     */
    fun acceptCall(context: Context) {
        val current = _callState.value
        if (current is CallState.Ringing) {
            // Sin session-initiate todavía: responder al propose con "proceed" y esperar la oferta.
            if (pendingIncomingIq == null && pendingPropose != null) {
                val toJid = pendingPropose?.fromJid ?: return
                val messageId = pendingPropose?.messageId ?: return
                jingleMessageManager.sendSimpleAction(toJid, "proceed", messageId)
                acceptPending = true
                return
            }

            val s = current
            // Validar precondiciones antes de aceptar
            val failReason = validateCallPreconditions(context, s.callType)
            if (failReason != null) {
                // The peer is rejected before the local state moves to Ended with the precondition
                // reason.
                rejectCall()
                lastCallDuration = 0
                _callState.value = CallState.Ended(failReason)
                emitCallEndedEvent(failReason)
                return
            }
            _callState.value = CallState.Connecting
            currentJid = s.jid
            // Durations are measured from acceptance, not from the first ring.
            callStartTime = System.currentTimeMillis()
            lastCallType = currentSession?.callType ?: CallType.AUDIO
            // Oferta diferida recibida en session-initiate.
            val iq = pendingIncomingIq ?: return
            if (iq.sid == null) return
            scope.launch {
                // Esperar a que ExtdiscoManager resuelva los ICE servers.
                // Dominio propio: el del servidor o el extraído del JID propio.
                val userServer = xmppConnectionManager.getUserDomain()
                    ?: xmppConnectionManager.getUserJid()
                        ?.substringAfter('@')
                        ?.substringBefore('/')
                        ?.substringBefore(' ')
                        ?.takeIf { it.isNotEmpty() }
                val iceServers = if (userServer != null) {
                    try {
                        // Waits up to 5000 ms. If the fetch throws, the cached list is used
                        // instead.
                        extdiscoManager.fetchIfNeededBlocking(userServer, 5_000L)
                    } catch (e: Exception) {
                        extdiscoManager.getIceServers()
                    }
                } else {
                    // Si no podemos extraer servidor, usar cache (si existe).
                    extdiscoManager.getIceServers()
                }
                // Asegurar que las credenciales no han expirado.
                try {
                    // Failures are ignored, so the call continues with the list obtained above.
                    extdiscoManager.ensureFreshIceServers()
                } catch (e: Exception) {
                }
                currentIceServers = iceServers
                // Resets the relay fallback so state from a previous call does not carry over.
                relayFallbackApplied = false
                relayFallbackJob?.cancel()
                relayFallbackJob = null
                Log.i(TAG, "acceptCall: using ${iceServers.size} ICE servers: ${iceServers.map { it.urls }}")
                // Only turn: and turns: URLs count as relays, compared case-insensitively. This
                // only logs and does not stop the call.
                if (iceServers.none { s -> s.urls.any { u -> u.startsWith("turn:", ignoreCase = true) || u.startsWith("turns:", ignoreCase = true) } }) {
                    Log.w(TAG, "ICE WARNING (acceptCall): no TURN relay after extdisco fetch - CHECKING may stall")
                }
                // Iniciar la sesión de audio antes de crear el PeerConnection.
                webRtcManager.startAudioSession()
                if (currentSession?.callType == CallType.VIDEO) {
                    forceVideoSpeaker()
                }
                // Reproducir tono de llamada entrante.
                webRtcManager.startIncomingCallTone()
                val ok = webRtcManager.createPeerConnection(context, iceServers)
                if (!ok) {
                    lastCallDuration = if (callStartTime > 0) ((System.currentTimeMillis() - callStartTime) / 1000).toInt() else 0
                    val reason = CallEndReason.ERROR
                    _callState.value = CallState.Ended(reason)
                    emitCallEndedEvent(reason)
                    return@launch
                }
                // The offer SDP is rebuilt from the Jingle contents of the deferred IQ.
                val remoteSdp = JingleSdpMapper.jingleToSdp(iq.contents)
                lastRemoteSdp = remoteSdp
                webRtcManager.setRemoteDescription(
                    remoteSdp,
                    SessionDescription.Type.OFFER,
                    onSuccess = {
                        // 1. SDP remoto ya se completó (setRemoteDescription)
                        // 2. Agregar tracks locales
                        val callType = currentSession?.callType ?: CallType.AUDIO
                        try {
                            // Local tracks are added after the remote offer is applied and before
                            // createAnswer, so the answer includes them.
                            webRtcManager.addLocalTracks(context, withVideo = callType == CallType.VIDEO)
                        } catch (e: SecurityException) {
                            Log.e(TAG, "acceptCall SecurityException creating video track", e)
                            lastCallDuration = if (callStartTime > 0) ((System.currentTimeMillis() - callStartTime) / 1000).toInt() else 0
                            val reason = CallEndReason.NO_PERMISSION
                            _callState.value = CallState.Ended(reason)
                            emitCallEndedEvent(reason)
                            cleanup()
                            return@setRemoteDescription
                        }
                        if (callType == CallType.VIDEO && webRtcManager.localVideoTrack == null) {
                            Log.e(TAG, "acceptCall: video track null after addLocalTracks – failing call visibly")
                            lastCallDuration = if (callStartTime > 0) ((System.currentTimeMillis() - callStartTime) / 1000).toInt() else 0
                            val reason = CallEndReason.ERROR
                            _callState.value = CallState.Ended(reason)
                            emitCallEndedEvent(reason)
                            cleanup()
                            return@setRemoteDescription
                        }
                        // 3. Aplicar ICE candidates pendientes
                        flushPendingCandidates()
                        // 4. Crear respuesta SDP y continuar el flujo accept
                        webRtcManager.createAnswer()
                    },
                    onFailure = { error ->
                        Log.e(TAG, "acceptCall setRemoteDescription OFFER failed: $error (P0-4) - clearing pending candidates")
                        pendingRemoteCandidates.clear()
                    }
                )
                jingleManager.clearIncomingSession()
                // With pendingPropose cleared, a later acceptCall cannot take the "proceed" branch
                // again.
                pendingPropose = null
                acceptPending = false
            }
        }
    }

    /** Adjunta la vista de video local al WebRtcManager para renderizar la cámara propia. */
    fun attachLocalVideo(renderer: SurfaceViewRenderer) {
        webRtcManager.attachLocalVideo(renderer)
    }

    /** Adjunta la vista de video remota al WebRtcManager para renderizar al peer. */
    fun attachRemoteVideo(renderer: SurfaceViewRenderer) {
        webRtcManager.attachRemoteVideo(renderer)
    }

    /** Detaches the video renderer. */
    fun detachVideo(renderer: SurfaceViewRenderer) {
        webRtcManager.detachVideo(renderer)
    }

    /** Detaches the local video renderer. */
    fun detachLocalVideo(renderer: SurfaceViewRenderer) {
        webRtcManager.detachLocalVideo(renderer)
    }

    /** Detaches the remote video renderer. */
    fun detachRemoteVideo(renderer: SurfaceViewRenderer) {
        webRtcManager.detachRemoteVideo(renderer)
    }

    /**
     * Limpia la información de la última llamada de memoria.
     */
    fun clearLastCallInfo() {
        lastCallJid = null
        callStartTime = 0L
        lastCallDuration = 0
        lastCallIsCaller = false
    }
}
