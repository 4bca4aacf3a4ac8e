/*
 * Binds a Function3 callback and one OmemoDeviceFingerprint so they can run later as a no-argument
 * action. invoke passes both to FingerprintScreenKt.notifyTrustRevoked when kind is 0 and to
 * notifyTrusted for every other value.
 */
package unnamed;

import cu.android.chatapp.domain.model.OmemoDeviceFingerprint;
import cu.android.chatapp.ui.screens.contact.fingerprint.FingerprintScreenKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

// One class backs both fingerprint trust callbacks; kind selects which one runs.
public final class FingerprintActionLambda implements Function0 {
    public final int kind;
    public final Function3 callback;
    public final OmemoDeviceFingerprint fingerprint;

    /**
     * The constructor takes its arguments in the order callback, fingerprint, kind, which differs
     * from the field order; only invoke reads kind.
     */
    public FingerprintActionLambda(Function3 function3, OmemoDeviceFingerprint omemoDeviceFingerprint, int i) {
        this.kind = i;
        this.callback = function3;
        this.fingerprint = omemoDeviceFingerprint;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        OmemoDeviceFingerprint omemoDeviceFingerprint = this.fingerprint;
        Function3 function3 = this.callback;
        switch (i) {
            case 0:
                return FingerprintScreenKt.notifyTrustRevoked(function3, omemoDeviceFingerprint);
            default:
                return FingerprintScreenKt.notifyTrusted(function3, omemoDeviceFingerprint);
        }
    }
}
