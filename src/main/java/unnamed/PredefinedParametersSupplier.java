/*
 * Returns one predefined Tink parameter set chosen by index, through the ThrowingSupplier
 * interface, so the choice can be passed around and evaluated later. The indices are grouped by
 * primitive: 0 to 4 are MAC, 5 to 8 are PRF, 9 to 23 are signature, and 24 and above are streaming
 * AEAD.
 */
package unnamed;

import com.google.crypto.tink.internal.TinkBugException;
import com.google.crypto.tink.mac.PredefinedMacParameters;
import com.google.crypto.tink.prf.PredefinedPrfParameters;
import com.google.crypto.tink.signature.PredefinedSignatureParameters;
import com.google.crypto.tink.streamingaead.PredefinedStreamingAeadParameters;

public final class PredefinedParametersSupplier implements TinkBugException.ThrowingSupplier {
    /**
     * No range check is made. Any value outside 0 to 28, including a negative one, returns the
     * default streaming AEAD preset.
     */
    public final int index;

    /**
     * The index is stored as it is and is only interpreted when get is called.
     */
    public PredefinedParametersSupplier(int i) {
        this.index = i;
    }

    @Override // com.google.crypto.tink.internal.TinkBugException.ThrowingSupplier
    public final Object get() {
        // Nothing is cached here: each call invokes the factory method again. Whether the same
        // object comes back depends on the factory, so callers should not rely on object identity.
        switch (this.index) {
            case 0:
                return PredefinedMacParameters.c();
            case 1:
                return PredefinedMacParameters.d();
            case 2:
                return PredefinedMacParameters.b();
            case 3:
                return PredefinedMacParameters.e();
            case 4:
                return PredefinedMacParameters.a();
            case 5:
                return PredefinedPrfParameters.c();
            case 6:
                return PredefinedPrfParameters.a();
            case 7:
                return PredefinedPrfParameters.b();
            case 8:
                return PredefinedPrfParameters.d();
            // Index 9 starts the signature block. For example, index 15 is the seventh signature
            // preset in this order, because 15 minus 9 is 6 and counting starts at zero.
            case 9:
                return PredefinedSignatureParameters.l();
            case 10:
                return PredefinedSignatureParameters.d();
            case 11:
                return PredefinedSignatureParameters.k();
            case 12:
                return PredefinedSignatureParameters.g();
            case 13:
                return PredefinedSignatureParameters.c();
            case 14:
                return PredefinedSignatureParameters.i();
            case 15:
                return PredefinedSignatureParameters.n();
            case 16:
                return PredefinedSignatureParameters.j();
            case 17:
                return PredefinedSignatureParameters.h();
            case 18:
                return PredefinedSignatureParameters.m();
            case 19:
                return PredefinedSignatureParameters.e();
            case 20:
                return PredefinedSignatureParameters.f();
            case 21:
                return PredefinedSignatureParameters.b();
            case 22:
                return PredefinedSignatureParameters.a();
            case 23:
                return PredefinedSignatureParameters.o();
            // Index 24 is the first streaming AEAD preset. Indices 29 and up all share the last
            // one below.
            case 24:
                return PredefinedStreamingAeadParameters.d();
            case 25:
                return PredefinedStreamingAeadParameters.e();
            case 26:
                return PredefinedStreamingAeadParameters.h();
            case 27:
                return PredefinedStreamingAeadParameters.g();
            case 28:
                return PredefinedStreamingAeadParameters.c();
            default:
                return PredefinedStreamingAeadParameters.a();
        }
    }
}
