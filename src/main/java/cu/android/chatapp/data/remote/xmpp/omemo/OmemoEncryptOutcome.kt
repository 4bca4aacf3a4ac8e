package cu.android.chatapp.data.remote.xmpp.omemo

import org.jivesoftware.smack.packet.Message

/**
 * XEP-0384: outcome of OMEMO-encrypting an outbound chat stanza.
 *  - [Encrypted]         → the stanza is ready to be sent.
 *  - [Retryable]         → encryption failed for a reason that may heal on its own.
 *  - [Failed]            → encryption failed and a retry will not help.
 *  - [TrustVerification] → one or more recipient device identities are not trusted.
 */
internal sealed interface OmemoEncryptOutcome {
    /** Encryption succeeded. The caller may send [stanza] over the wire. */
    data class Encrypted(val stanza: org.jivesoftware.smack.packet.Message) : OmemoEncryptOutcome

    /** Encryption failed permanently; [cause] is the underlying error. */
    data class Failed(val cause: Throwable) : OmemoEncryptOutcome

    /** Encryption failed for a reason that may resolve on its own; [cause] is the underlying error. */
    data class Retryable(val cause: Throwable) : OmemoEncryptOutcome

    /** XEP-0384: the recipient [devices] are untrusted or undecided; [cause] is the underlying error. */
    data class TrustVerification(
        val devices: List<UntrustedOmemoDevice>,
        val cause: Throwable,
    ) : OmemoEncryptOutcome
}
