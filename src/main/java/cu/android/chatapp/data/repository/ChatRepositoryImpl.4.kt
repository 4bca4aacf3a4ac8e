package cu.android.chatapp.data.repository

import android.util.Log
import cu.android.chatapp.data.remote.xmpp.EncryptedEnvelope
import cu.android.chatapp.data.remote.xmpp.JidCanonicalizer
import cu.android.chatapp.data.remote.xmpp.OwnMucEchoSanitizer
import cu.android.chatapp.data.remote.xmpp.XmppConnectionManager
import cu.android.chatapp.data.remote.xmpp.XmppRosterManager
import cu.android.chatapp.data.remote.xmpp.omemo.OmemoEncryptOutcome
import cu.android.chatapp.data.remote.xmpp.omemo.OmemoFailureClassifier
import cu.android.chatapp.data.remote.xmpp.omemo.OmemoNoDevicesException
import cu.android.chatapp.data.remote.xmpp.omemo.OmemoNotReadyException
import cu.android.chatapp.domain.repository.ChatRepository
import javax.inject.Inject
import javax.inject.Singleton
import org.jivesoftware.smack.packet.Message
import org.jivesoftware.smackx.eme.element.ExplicitMessageEncryptionElement
import org.jivesoftware.smackx.hints.element.StoreHint
import org.jivesoftware.smackx.omemo.OmemoConfiguration
import org.jivesoftware.smackx.sid.element.OriginIdElement
import org.jxmpp.jid.impl.JidCreate

@Singleton
class ChatRepositoryImpl @Inject constructor(
    private val xmppConnectionManager: XmppConnectionManager,
    private val xmppRosterManager: XmppRosterManager,
    private val ownMucEchoSanitizer: OwnMucEchoSanitizer,
    private var omemoReadyTimeoutMs: Long
) : ChatRepository {

    private companion object {
        const val TAG = "ChatRepositoryImpl"
    }

    /**
     * Encrypt [text] for the OMEMO devices of [rawToJid] and package
     * it as a stanza. Returns a sealed [OmemoEncryptOutcome] discriminating
     * Encrypted / Retryable / Failed / TrustVerification.
     *
     * Retryable means the send can be attempted again later (bootstrap not
     * ready, manager null, missing subscription, transient failure); the
     * row stays PENDING. Failed means encryption is not possible for this
     * recipient (no OMEMO devices, no device with a usable bundle).
     */
    private suspend fun buildEncryptedMessage(
        rawToJid: String,
        text: String,
        stanzaId: String,
        replyTo: EncryptedEnvelope.Reference? = null,
        replaces: EncryptedEnvelope.Reference? = null
    ): OmemoEncryptOutcome {
        // Canonicalize the recipient against our own domain; keep the raw JID
        // when canonicalization yields nothing.
        val ownDomain = xmppConnectionManager.userJid?.let { JidCanonicalizer.domainOf(it) }
        // The recipient falls back to rawToJid when canonicalization returns null, so a JID it
        // cannot resolve is still attempted instead of being rejected here.
        val toJid = JidCanonicalizer.canonicalize(rawToJid, ownDomain) ?: rawToJid
        // Wait for OMEMO bootstrap before touching the manager.
        if (!xmppConnectionManager.awaitOmemoReady(omemoReadyTimeoutMs)) {
            val cause = OmemoNotReadyException()
            // Not a hard failure: the row stays PENDING and is retried later.
            Log.w(TAG, "OMEMO encrypt deferred for $toJid: bootstrap not ready; queued as PENDING", cause)
            return OmemoEncryptOutcome.Retryable(cause)
        }
        // The manager can still be null after the ready check. That case is also treated as
        // retryable, not as a failure.
        val omemoManager = xmppConnectionManager.omemoManager
            ?: return OmemoEncryptOutcome.Retryable(OmemoNotReadyException())

        return try {
            val peer = JidCreate.bareFrom(toJid)

            // Device discovery needs a presence subscription. Without one,
            // encrypt against cached devices if there are any, otherwise defer.
            val ensured = xmppRosterManager.ensurePresenceSubscription(peer)
            if (!ensured) {
                // A failed cache read counts as an empty cache, so lookup errors defer the send
                // rather than abort it.
                val cachedDevices = runCatching { omemoManager.getDevicesOf(peer) }.getOrDefault(setOf())
                if (cachedDevices.isEmpty()) {
                    val cause = OmemoNotReadyException()
                    Log.w(TAG, "OMEMO: presence subscription to $toJid requested; queued as PENDING", cause)
                    return OmemoEncryptOutcome.Retryable(cause)
                }
                Log.w(
                    TAG,
                    "OMEMO: sin suscripción para $toJid pero hay ${cachedDevices.size} device(s) cacheados; se cifra con caché (offline soportado)"
                )
            }

            // InterruptedException must be caught before Exception; otherwise the generic branch
            // would swallow it and fall back to the cache.
            val supported = try {
                omemoManager.contactSupportsOmemo(peer)
            } catch (e: InterruptedException) {
                Thread.currentThread().interrupt()
                // This return exits buildEncryptedMessage, not just the try expression.
                return OmemoEncryptOutcome.Retryable(e)
            } catch (e: Exception) {
                // The refresh failed: cached devices are still a valid fallback.
                // With an empty cache, classify the failure as retryable or final.
                val cached = runCatching { omemoManager.getDevicesOf(peer) }.getOrDefault(setOf())
                if (cached.isEmpty()) {
                    // The server still reports a missing subscription: request it
                    // again and retry later.
                    if (OmemoFailureClassifier.isSubscriptionRequired(e)) {
                        Log.w(
                            TAG,
                            "OMEMO: subscription-required pese al ensure previo para $toJid; repair y queued as PENDING",
                            e
                        )
                        // The result of this second request is ignored. The outcome is Retryable
                        // whether or not it succeeds.
                        xmppRosterManager.ensurePresenceSubscription(peer)
                        return OmemoEncryptOutcome.Retryable(e)
                    }
                    // Both verdicts return, so an empty cache never reaches the devices check
                    // below.
                    return when (OmemoFailureClassifier.classifyRefreshFailure(e)) {
                        OmemoFailureClassifier.RefreshVerdict.TRANSIENT -> {
                            Log.w(TAG, "OMEMO refresh failed transiently for $toJid; queued as PENDING", e)
                            OmemoEncryptOutcome.Retryable(e)
                        }
                        OmemoFailureClassifier.RefreshVerdict.PERMANENT -> {
                            Log.e(TAG, "OMEMO: $toJid device list verified empty; not sending", e)
                            OmemoEncryptOutcome.Failed(e)
                        }
                    }
                }
                Log.w(TAG, "OMEMO refresh falló para $toJid (${e.javaClass.simpleName}) pero hay ${cached.size} device(s) cacheados; se cifra con caché", e)
                // Returning true treats the peer as supported, so a non-empty cache continues to
                // bundle pruning despite the refresh failure.
                true
            }
            if (!supported) {
                val cause = OmemoNoDevicesException(toJid)
                Log.e(TAG, "OMEMO: $toJid no tiene dispositivos OMEMO activos; no se envía mensaje cifrado", cause)
                return OmemoEncryptOutcome.Failed(cause)
            }
            // Devices left after dropping those without a bundle. When none are
            // left, the device cache decides between retrying and failing.
            val usableDevices = xmppConnectionManager.pruneDevicesWithoutBundle(peer)
            if (usableDevices.isEmpty()) {
                val cached = runCatching { omemoManager.getDevicesOf(peer) }.getOrDefault(setOf())
                // An empty cache here means devices vanished between the checks, which is worth
                // retrying. A non-empty cache with no usable bundle is final.
                return if (cached.isEmpty()) {
                    val cause = OmemoNotReadyException()
                    Log.w(TAG, "OMEMO device cache raced empty for $toJid; queued as PENDING", cause)
                    OmemoEncryptOutcome.Retryable(cause)
                } else {
                    val cause = OmemoNoDevicesException("$toJid (${cached.size} device(s) without verifiable bundle)")
                    Log.e(TAG, "OMEMO: $cause", cause)
                    OmemoEncryptOutcome.Failed(cause)
                }
            }

            // text, replyTo and replaces are wrapped together, so the references are inside the
            // encrypted payload.
            val workload = EncryptedEnvelope.wrap(EncryptedEnvelope.Content(text, replyTo, replaces))
            val encrypted = encryptWithSelfHealRepair(omemoManager, peer, workload, toJid)
            // Without per-device keys no recipient device could decrypt the
            // message; let noKeysOutcome decide instead of sending it.
            if (encrypted.element.header.keys.isEmpty()) {
                return noKeysOutcome(toJid, encrypted)
            }
            if (encrypted.skippedDevices.isNotEmpty()) {
                Log.w(
                    TAG,
                    "OMEMO: ${encrypted.skippedDevices.size} dispositivo(s) omitido(s) para $toJid: ${encrypted.skippedDevices.keys.joinToString { it.deviceId.toString() }}"
                )
            }

            // Record the stanza id before sending so the MUC echo of this
            // message can be recognised as our own.
            ownMucEchoSanitizer.record(stanzaId, text)

            // The stanza is addressed to the bare canonical JID, not to a specific resource.
            val msg = Message(peer, Message.Type.chat).apply {
                // Same stanza id as recorded above; also sent as origin id (XEP-0359).
                setStanzaId(stanzaId)
                addExtension(OriginIdElement(stanzaId))
                addExtension(encrypted.element)
                // Store hint (XEP-0334) so the server archives the message.
                addExtension(StoreHint.INSTANCE)
                // Explicit Message Encryption (XEP-0380) marks the stanza as OMEMO.
                addExtension(
                    ExplicitMessageEncryptionElement(
                        "eu.siacs.conversations.axolotl",
                        "omemo"
                    )
                )
                // This body is sent in plain text alongside the encrypted element, and only when
                // the global OMEMO configuration enables it.
                if (OmemoConfiguration.getAddOmemoHintBody()) {
                    setBody("I sent you an OMEMO encrypted message but your client doesn't seem to support that. Find more information on https://conversations.im/omemo")
                }
            }

            OmemoEncryptOutcome.Encrypted(msg)
        } catch (e: InterruptedException) {
            // Restore the interrupt flag and retry the send later.
            Thread.currentThread().interrupt()
            Log.e(TAG, "OMEMO encrypt interrupted for $toJid", e)
            OmemoEncryptOutcome.Retryable(e)
        } catch (e: Exception) {
            // Changed fingerprints need the user to verify the listed devices.
            val devices = OmemoFailureClassifier.trustDevicesOf(e)
            // Trust problems are checked before transient classification, so a changed fingerprint
            // always surfaces as TrustVerification, never as Retryable or Failed.
            if (devices != null) {
                Log.e(
                    TAG,
                    "OMEMO: fingerprint changed for $toJid; verify fingerprints for " +
                        devices.joinToString { it.deviceId.toString() },
                    e
                )
                return OmemoEncryptOutcome.TrustVerification(devices, e)
            }
            // Transient failures keep the row PENDING; everything else fails.
            if (isTransientEncryptFailure(e)) {
                Log.w(TAG, "OMEMO encrypt failed transiently for $toJid; queued as PENDING", e)
                return OmemoEncryptOutcome.Retryable(e)
            } else {
                Log.e(TAG, "OMEMO encrypt failed for $toJid", e)
                OmemoEncryptOutcome.Failed(e)
            }
        }
    }
}
