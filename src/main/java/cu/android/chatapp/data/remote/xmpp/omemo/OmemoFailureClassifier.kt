package cu.android.chatapp.data.remote.xmpp.omemo

import org.jivesoftware.smack.XMPPException
import org.jivesoftware.smack.packet.StanzaError
import org.jivesoftware.smackx.omemo.exceptions.UndecidedOmemoIdentityException
import org.jivesoftware.smackx.omemo.exceptions.UntrustedOmemoIdentityException
import org.jivesoftware.smackx.omemo.internal.OmemoDevice
import org.jivesoftware.smackx.pubsub.PubSubException

/**
 * Turns an OMEMO throwable into a domain verdict: permanent vs. transient absence of a PubSub
 * node or item, `subscription-required` anywhere in the cause chain, and trust failures with
 * the blocking devices mapped to the app-local [UntrustedOmemoDevice].
 */
internal object OmemoFailureClassifier {

    /** Hard bound on the cause-chain walk, so a self-referential throwable terminates. */
    private const val MAX_CAUSE_DEPTH = 16

    /** True for errors that say the queried PubSub node or item does not exist. */
    private fun isDeterministicallyAbsent(cause: Throwable): Boolean =
        when (cause) {
            is PubSubException.NotAPubSubNodeException -> true
            is PubSubException.NotALeafNodeException -> true
            // item-not-found stanza error.
            is XMPPException.XMPPErrorException ->
                cause.stanzaError?.condition == StanzaError.Condition.item_not_found
            else -> false
        }

    /** Whether a device-list refresh failure is permanent or may heal on a retry. */
    enum class RefreshVerdict { TRANSIENT, PERMANENT }

    /**
     * Only the three "does not exist" errors are permanent; timeouts, network errors and every
     * other stanza error fall through as transient.
     */
    fun classifyRefreshFailure(cause: Throwable): RefreshVerdict {
        if (isDeterministicallyAbsent(cause)) return RefreshVerdict.PERMANENT
        return RefreshVerdict.TRANSIENT
    }

    /** Was this error a "does not exist" verdict for the queried node or item? */
    fun isBundleVerifiedAbsent(cause: Throwable): Boolean = isDeterministicallyAbsent(cause)

    /**
     * Does this error chain carry the `subscription-required` condition? Walks at most
     * [MAX_CAUSE_DEPTH] causes and stops on a throwable that is its own cause.
     */
    fun isSubscriptionRequired(cause: Throwable): Boolean {
        // Starts at the given throwable, so a top-level subscription-required error counts too.
        var current: Throwable? = cause
        var depth = 0
        // Pre-increment caps the body at 16 passes: in a 20-link chain, links 17 to 20 are never
        // inspected, and a deeper subscription-required yields false.
        while (current != null && ++depth <= MAX_CAUSE_DEPTH) {
            if (current is XMPPException.XMPPErrorException &&
                current.stanzaError?.condition == StanzaError.Condition.subscription_required
            ) {
                return true
            }
            // This only catches a throwable that is directly its own cause; a longer cycle such as
            // A→B→A is ended by the depth cap instead.
            current = current.cause.takeIf { it !== current }
        }
        return false
    }

    /** Is this error an untrusted or undecided OMEMO identity? Checks the given throwable only. */
    fun isTrustFailure(cause: Throwable): Boolean =
        cause is UntrustedOmemoIdentityException || cause is UndecidedOmemoIdentityException

    /**
     * Extracts every blocked device from a trust failure, mapped to the app-local
     * [UntrustedOmemoDevice]. Returns null when [cause] is not a trust failure.
     */
    fun trustDevicesOf(cause: Throwable): List<UntrustedOmemoDevice>? =
        when (cause) {
            is UntrustedOmemoIdentityException -> listOf(cause.device.toPublic())
            is UndecidedOmemoIdentityException -> cause.undecidedDevices.map { it.toPublic() }
            else -> null
        }

    /**
     * The JID is flattened to its string form so callers need no Smack types.
     */
    private fun OmemoDevice.toPublic() =
        UntrustedOmemoDevice(jid = jid.toString(), deviceId = deviceId)
}
