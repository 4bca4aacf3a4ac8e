package cu.android.chatapp.data.remote

import android.util.Log
import cu.android.chatapp.data.remote.xmpp.XmppConnectionManager
import cu.android.chatapp.data.remote.xmpp.jingle.JingleAction
import cu.android.chatapp.data.remote.xmpp.jingle.JingleIQ
import cu.android.chatapp.data.remote.xmpp.jingle.JingleManager
import cu.android.chatapp.data.remote.xmpp.jingle.JingleMessageManager
import cu.android.chatapp.data.remote.xmpp.jingle.JingleSdpMapper
import cu.android.chatapp.data.remote.xmpp.jingle.JingleSession
import cu.android.chatapp.domain.model.CallEndReason
import cu.android.chatapp.domain.model.CallState
import cu.android.chatapp.domain.model.CallType
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import org.jivesoftware.smack.packet.IQ
import org.jivesoftware.smack.packet.Message
import org.jivesoftware.smack.packet.XmlEnvironment
import org.jxmpp.jid.impl.JidCreate
import org.webrtc.MediaStream
import org.webrtc.SessionDescription
import cu.android.chatapp.util.CommonHelpers

@Singleton
class CallManager @Inject constructor(
    private val jingleManager: JingleManager,
    private val xmppConnectionManager: XmppConnectionManager
) {
    private val _callState = MutableStateFlow<CallState>(CallState.Idle)

    private var currentSession: JingleSession? = null
    private var currentJid: String? = null
    private var pendingIncomingIq: JingleIQ? = null
    private var callStartTime: Long = 0L
    private var lastCallDuration: Int = 0
    /** Track si ya intentamos ICE restart una vez */
    private var restartAttempted = false

    // Raw ICE credentials extracted from SDP for JingleTransport injection.
    private var localUfrag: String? = null
    private var localPwd: String? = null

    // ==================== SDP Local → Enviar por Jingle ====================

    private fun onLocalSdpReady(sdp: SessionDescription) {
        // Extract the ICE credentials from the SDP and store them for later injection.
        val ufrag = sdp.description.lines().firstOrNull { it.startsWith("a=ice-ufrag:") }
            ?.removePrefix("a=ice-ufrag:")?.trim()
        val pwd = sdp.description.lines().firstOrNull { it.startsWith("a=ice-pwd:") }
            ?.removePrefix("a=ice-pwd:")?.trim()
        // ICE credentials under 4 characters count as invalid; a missing line leaves the field
        // null.
        localUfrag = if (ufrag != null && ufrag.length >= 4) ufrag else null
        localPwd = if (pwd != null && pwd.length >= 4) pwd else null
        if (ufrag != null && localUfrag == null) {
            CommonHelpers.logWarning("onLocalSdpReady invalid ufrag '", ufrag, "' -> fallback null", "CallManager")
        }
        if (pwd != null && localPwd == null) {
            // Unlike the ufrag, a pwd shorter than 4 characters is still kept and sent as is.
            Log.w("CallManager", "onLocalSdpReady invalid pwd len=${pwd.length} has +/=${pwd.contains("+") || pwd.contains("/")} -> using raw anyway")
            localPwd = pwd // fallback: usar raw aunque no pase la validación
        }

        // These checks run before the session lookup, so a blank or unusable SDP ends the call
        // even when no session is set.
        if (sdp.description.isBlank()) {
            Log.e("CallManager", "onLocalSdpReady: local SDP is blank type=${sdp.type}, aborting")
            // Whole seconds since the call started, truncated; start 10000 ms and now 73500 ms
            // gives 63. Zero when the call never started.
            lastCallDuration = if (callStartTime > 0) ((System.currentTimeMillis() - callStartTime) / 1000).toInt() else 0
            _callState.value = CallState.Ended(CallEndReason.ERROR)
            emitCallEndedEvent(CallEndReason.ERROR)
            cleanup()
            return
        }

        // Rechazar si no hay fingerprint en el ANSWER
        if (sdp.type == SessionDescription.Type.ANSWER && !sdp.description.contains("a=fingerprint:")) {
            Log.e("CallManager", "onLocalSdpReady: ANSWER missing fingerprint (fingerprint vacío), aborting")
            lastCallDuration = if (callStartTime > 0) ((System.currentTimeMillis() - callStartTime) / 1000).toInt() else 0
            _callState.value = CallState.Ended(CallEndReason.ERROR)
            emitCallEndedEvent(CallEndReason.ERROR)
            cleanup()
            return
        }

        val session = currentSession ?: return
        val jid = currentJid ?: return

        // ICE restart flujo: enviar transport-replace en vez de session-initiate/accept
        if (restartAttempted && sdp.type == SessionDescription.Type.OFFER) {
            val restartContents = JingleSdpMapper.sdpToJingleContents(sdp.description, session.callType)
                .map { c ->
                    // Eliminar description en transport-replace
                    val noDesc = c.copy(description = null)
                    // Completar ufrag/pwd faltantes del transport con las credenciales locales
                    val t = noDesc.transport
                    val withTransport = if (t != null && (t.ufrag == null || t.pwd == null)) {
                        noDesc.copy(
                            transport = t.copy(
                                ufrag = t.ufrag ?: localUfrag,
                                pwd = t.pwd ?: localPwd
                            )
                        )
                    } else {
                        noDesc
                    }
                    withTransport
                }
            // LATE GUARD: verificar ufrag/pwd post-mapeo
            val missingInRestart = restartContents.any { it.transport?.ufrag == null || it.transport?.pwd == null }
            if (missingInRestart) {
                Log.w("CallManager", "TRANSPORT_REPLACE still missing ufrag/pwd after injection: localUfrag=${localUfrag} localPwd=${localPwd?.takeLast(4)}...")
            }
            // Initiator or responder is set to our own connection JID, depending on
            // session.initiator, with the peer jid used when there is no connected user.
            val toJid = xmppConnectionManager.getConnection()?.user?.toString() ?: jid
            val iq = JingleIQ().apply {
                type = IQ.Type.set
                action = JingleAction.TRANSPORT_REPLACE
                sid = session.sessionId
                try { to = JidCreate.from(jid) } catch (_: Exception) {}
                try {
                    initiator = if (session.initiator) JidCreate.from(toJid) else null
                    responder = if (!session.initiator) JidCreate.from(toJid) else null
                } catch (_: Exception) {}
                contents = restartContents
            }
            jingleManager.sendJingleIQ(iq)
            return
        }

        // Other SDP types, such as PRANSWER, return without sending anything.
        val action = when (sdp.type) {
            SessionDescription.Type.OFFER -> JingleAction.SESSION_INITIATE
            SessionDescription.Type.ANSWER -> JingleAction.SESSION_ACCEPT
            else -> return
        }

        // Convert SDP to Jingle contents.
        val parsedContents = JingleSdpMapper.sdpToJingleContents(sdp.description, session.callType)
        var contents = parsedContents

        // Remote contents (cuando enviamos SESSION_ACCEPT respondiendo a un INITIATE):
        // completar telephone-event, header extensions, extmap-allow-mixed y ssrcs desde el peer.
        if (action == JingleAction.SESSION_ACCEPT) {
            val incoming = pendingIncomingIq
            if (incoming != null) {
                val remoteContents = incoming.contents
                contents = contents.map { local ->
                    val remote = remoteContents.firstOrNull { it.description?.media == local.description?.media }
                        ?: remoteContents.firstOrNull { it.name == local.name }
                        ?: remoteContents.firstOrNull()
                    val localDesc = local.description
                    val remoteDesc = remote?.description
                    if (localDesc == null || remoteDesc == null) return@map local

                    // Telephone-event payloads from the peer are appended only when their id is
                    // not already used locally; local 111 and remote 101 gives both.
                    val payloadTypes = localDesc.payloadTypes.toMutableList()
                    val localIds = payloadTypes.map { it.id }.toSet()
                    val missingTe = remoteDesc.payloadTypes.filter {
                        it.name.equals("telephone-event", ignoreCase = true) && it.id !in localIds
                    }
                    if (missingTe.isNotEmpty()) {
                        payloadTypes.addAll(missingTe)
                    }

                    val localExt = localDesc.headerExtensions
                    val mergedExt = if (localExt.isEmpty() && remoteDesc.headerExtensions.isNotEmpty()) {
                        remoteDesc.headerExtensions
                    } else {
                        val localUris = localExt.map { it.uri }.toSet()
                        val extraExt = remoteDesc.headerExtensions.filter { it.uri !in localUris }
                        // Remote extensions with new URIs are placed before the local ones; when
                        // there are no local extensions the remote list is used whole.
                        if (extraExt.isNotEmpty()) extraExt + localExt else localExt
                    }

                    val mixed = localDesc.extmapAllowMixed || remoteDesc.extmapAllowMixed

                    val localSsrcs = localDesc.ssrcs
                    // Remote SSRCs are used only when the local content has none.
                    val mergedSsrcs = if (localSsrcs.isEmpty() && remoteDesc.ssrcs.isNotEmpty()) remoteDesc.ssrcs else localSsrcs

                    // A copy is made only when something was merged; otherwise the original
                    // content is returned.
                    if (missingTe.isNotEmpty() || mergedExt != localExt ||
                        mixed != localDesc.extmapAllowMixed || mergedSsrcs != localSsrcs
                    ) {
                        local.copy(
                            description = localDesc.copy(
                                payloadTypes = payloadTypes,
                                headerExtensions = mergedExt,
                                extmapAllowMixed = mixed,
                                ssrcs = mergedSsrcs
                            )
                        )
                    } else {
                        local
                    }
                }
            }
        }

        // Alinear los nombres de los contents con los del INITIATE remoto
        if (action == JingleAction.SESSION_ACCEPT) {
            val incoming = pendingIncomingIq
            if (incoming != null) {
                val remoteContents = incoming.contents
                // Renaming runs after the merge above, which still matched remote contents by the
                // local names.
                contents = contents.map { local ->
                    val remote = remoteContents.firstOrNull { it.description?.media == local.description?.media }
                        ?: remoteContents.firstOrNull { it.name == local.name }
                    // A blank remote name never replaces the local one.
                    if (remote != null && !remote.name.isBlank() && remote.name != local.name) {
                        local.copy(name = remote.name)
                    } else {
                        local
                    }
                }
            }
        }

        // Built after renaming, so the group is formed from the final content list.
        val group = JingleSdpMapper.groupForSdp(sdp.description, contents)

        val iqToSend = JingleIQ().apply {
            type = IQ.Type.set
            this.action = action
            sid = session.sessionId
            try { to = JidCreate.from(jid) } catch (_: Exception) {}
            val toJid = xmppConnectionManager.getConnection()?.user?.toString() ?: jid
            try {
                initiator = if (session.initiator) JidCreate.from(toJid) else null
                responder = if (!session.initiator) JidCreate.from(toJid) else null
            } catch (_: Exception) {}
            this.group = group
            this.contents = contents
        }
        if (action == JingleAction.SESSION_INITIATE) {
            // Si el envío falla rápido mientras seguimos llamando, terminar la llamada
            jingleManager.sendSessionInitiateWithFastFail(iqToSend) {
                // Only ends the call if it is still Calling, so a send failure reported after the
                // call was answered or already ended changes nothing.
                if (_callState.value is CallState.Calling) {
                    lastCallDuration = if (callStartTime > 0) ((System.currentTimeMillis() - callStartTime) / 1000).toInt() else 0
                    _callState.value = CallState.Ended(CallEndReason.UNKNOWN)
                    emitCallEndedEvent(CallEndReason.UNKNOWN)
                    cleanup()
                }
            }
            // The timeout is armed only for session-initiate; session-accept has no timeout here.
            startTimeout(session.sessionId)
        } else {
            jingleManager.sendJingleIQ(iqToSend)
        }
    }

    private fun onRemoteStreamAdded(mediaStream: MediaStream) {
        // Este callback ya no se usa.
    }

    // ==================== Jingle PROPOSE — Video Call Invitation ====================

    /**
     * Parses a received Jingle PROPOSE to determine the call type.
     * Falls back to the element count and finally to the raw XML when no explicit media is found.
     */
    private fun readProposeCallType(message: Message): CallType {
        // A message without a propose element is treated as AUDIO.
        val propose = JingleMessageManager.getJingleExtension(message, "propose") ?: return CallType.AUDIO
        for (el in propose.elements) {
            when {
                el.getAttributeValue("media")?.equals("video", ignoreCase = true) == true ||
                (el.elementName == "description" && el.getAttributeValue("media")?.equals("video", ignoreCase = true) == true) ->
                    return CallType.VIDEO
                el.getAttributeValue("media")?.contains("video", ignoreCase = true) == true ->
                    return CallType.VIDEO
                el.elementName == "description" && el.getAttributeValue("name")?.equals("video", ignoreCase = true) == true ->
                    return CallType.VIDEO
            }
        }
        // More than one child element is taken as VIDEO even without an explicit video media
        // attribute.
        if (propose.elements.size > 1 || propose.elements.any { it.getAttributeValue("media")?.equals("video", ignoreCase = true) == true }) {
            Log.w("CallManager", "readProposeCallType: fallback size>1 but no explicit video media, assuming VIDEO")
            return CallType.VIDEO
        }
        // Raw XML fallback
        try {
            val xml = message.toXML(XmlEnvironment.EMPTY).toString()
            // Last resort: VIDEO if the serialized message mentions both "video" and "description"
            // anywhere; a serialization error falls through to AUDIO.
            if (xml.contains("video", ignoreCase = true) && xml.contains("description", ignoreCase = true)) return CallType.VIDEO
        } catch (_: Exception) {}
        return CallType.AUDIO
    }
}
