/*
 * Stores the arguments of a fingerprint composable so that Compose can re-run it from a
 * two-argument recompose callback. invoke passes the captured jid, name, fingerprints, content
 * lambda, modifier and the two stored ints, in that order, to one of two FingerprintScreenKt
 * functions chosen by variant. The Composer and Integer received from Compose are appended after
 * them.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import cu.android.chatapp.domain.model.OmemoFingerprints;
import cu.android.chatapp.ui.screens.contact.fingerprint.FingerprintScreenKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class FingerprintScreenFunction2
implements Function2 {
    private final int variant;
    private final Function3 content;
    private final int defaultFlags;
    private final Modifier modifier;
    private final String jid;
    private final String name;
    private final OmemoFingerprints fingerprints;
    private final int changed;

    /**
     * The last int becomes variant. The first two ints are stored as changed and defaultFlags and
     * keep that order when forwarded.
     */
    public FingerprintScreenFunction2(String string, String string2, OmemoFingerprints omemoFingerprints, Function3 function3, Modifier modifier, int n, int n2, int n3) {
        this.variant = n3;
        this.jid = string;
        this.name = string2;
        this.fingerprints = omemoFingerprints;
        this.content = function3;
        this.modifier = modifier;
        this.changed = n;
        this.defaultFlags = n2;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // Variant 0 re-runs the screen function. Any other value re-runs the content function with
        // identical arguments. In both branches a null Integer throws NullPointerException when it
        // is unboxed.
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer)object;
                int n = (Integer)object2;
                return FingerprintScreenKt.recomposeFingerprintScreen(this.jid, this.name, this.fingerprints, this.content, this.modifier, this.changed, this.defaultFlags, composer, n);
            }
            default: {
                Composer composer = (Composer)object;
                int n = (Integer)object2;
                return FingerprintScreenKt.recomposeFingerprintContent(this.jid, this.name, this.fingerprints, this.content, this.modifier, this.changed, this.defaultFlags, composer, n);
            }
        }
    }
}
