/*
 * Bundles three unrelated services behind one class. Static helpers build a message and throw a
 * specific exception; get, as a Tink ThrowingSupplier, returns a predefined AEAD, deterministic
 * AEAD or hybrid parameter set chosen by the variant; and log, as an OkHttp logging sink, forwards
 * each line to NetworkModule.logHttpMessage. Only get reads the variant. Every helper is declared
 * void but always throws, so a caller can use one to end a branch.
 */
package unnamed;

import com.google.crypto.tink.aead.PredefinedAeadParameters;
import com.google.crypto.tink.daead.PredefinedDeterministicAeadParameters;
import com.google.crypto.tink.hybrid.PredefinedHybridParameters;
import com.google.crypto.tink.internal.TinkBugException;

import cu.android.chatapp.di.NetworkModule;

import java.io.IOException;
import java.security.cert.CertPath;

import okhttp3.logging.HttpLoggingInterceptor;

import org.bouncycastle.crypto.OutputLengthException;
import org.bouncycastle.jce.exception.ExtCertPathValidatorException;
import org.bouncycastle.jce.provider.AnnotatedException;
import org.bouncycastle.openpgp.PGPException;

public final class CryptoParameterSupplier implements HttpLoggingInterceptor.Logger, TinkBugException.ThrowingSupplier {
    public final int variant;

    public CryptoParameterSupplier(int i) {
        this.variant = i;
    }

    /**
     * Calls toString on message, so a null message throws NullPointerException instead of the
     * IllegalArgumentException.
     */
    public static void throwIllegalArgument(Object message) {
        throw new IllegalArgumentException(message.toString());
    }

    public static void throwIllegalStateConcat(Object first, Object second) {
        String message = "" + first + second;
        throw new IllegalStateException(message);
    }

    public static void throwIllegalStateWithPrefix(Object value, String prefix) {
        // StringBuilder.append renders a null value as the text null, so prefix "id=" with a null
        // value gives the message "id=null".
        String message = new StringBuilder(prefix).append(value).toString();
        throw new IllegalStateException(message.toString());
    }

    public static void throwPgpException(String message) throws PGPException {
        throw new PGPException(message);
    }

    /**
     * The int is appended in decimal, so prefix "count ", number 3 and suffix " too big" give
     * "count 3 too big".
     */
    public static void throwIllegalStateWithNumber(String prefix, int number, Object suffix) {
        throw new IllegalStateException(new StringBuilder(prefix).append(number).append(suffix).toString().toString());
    }

    public static void throwIllegalStateWithTwo(String prefix, Object first, Object second) {
        throw new IllegalStateException(new StringBuilder(prefix).append(first).append(second).toString());
    }

    public static void throwIllegalStateWithThree(String prefix, Object first, Object second, Object third) {
        String message = new StringBuilder(prefix).append(first).append(second).append(third).toString();
        throw new IllegalStateException(message.toString());
    }

    public static void throwAnnotatedException(String message, Throwable cause) throws AnnotatedException {
        throw new AnnotatedException(message, cause);
    }

    public static void throwCertPathValidatorException(String message, Throwable cause, CertPath certPath, int index)
            throws ExtCertPathValidatorException {
        throw new ExtCertPathValidatorException(message, cause, certPath, index);
    }

    /**
     * Appends to the caller's builder in place, so the builder keeps the added text afterward. The
     * message is the builder's whole contents, including whatever it already held.
     */
    public static void throwIllegalArgumentAppendingTwo(StringBuilder builder, Object first, Object second) {
        builder.append(first);
        builder.append(second);
        String message = builder.toString();
        throw new IllegalArgumentException(message.toString());
    }

    public static void throwIllegalArgumentAppendingThree(StringBuilder builder, Object first, Object second,
            Object third) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        String message = builder.toString();
        throw new IllegalArgumentException(message.toString());
    }

    /**
     * Unlike the StringBuilder helpers, this one calls value.toString() directly, so a null value
     * raises NullPointerException rather than the IOException.
     */
    public static void throwIOException(Object value, String prefix) throws IOException {
        throw new IOException(new StringBuilder(prefix).append(value.toString()).toString());
    }

    public static void throwOutputLengthException(String message) {
        throw new OutputLengthException(message);
    }

    public static void throwIllegalArgumentWithTwo(String prefix, Object first, Object second) {
        throw new IllegalArgumentException(new StringBuilder(prefix).append(first).append(second).toString());
    }

    public static void throwIllegalArgumentWithThree(String prefix, Object first, Object second, Object third) {
        String message = new StringBuilder(prefix).append(first).append(second).append(third).toString();
        throw new IllegalArgumentException(message.toString());
    }

    /**
     * Builds the same message as throwIllegalStateWithTwo: prefix, then first, then second.
     */
    public static void failIllegalState(String prefix, Object first, Object second) {
        String message = new StringBuilder(prefix).append(first).append(second).toString();
        throw new IllegalStateException(message);
    }

    @Override // com.google.crypto.tink.internal.TinkBugException.ThrowingSupplier
    public Object get() {
        // Variants 17 to 28 select explicit parameter sets. Variant 29 and every other value,
        // including numbers below 17, fall to PredefinedHybridParameters.a.
        switch (this.variant) {
            case 17:
                return PredefinedAeadParameters.e();
            case 18:
                return PredefinedAeadParameters.i();
            case 19:
                return PredefinedAeadParameters.g();
            case 20:
                return PredefinedAeadParameters.b();
            case 21:
                return PredefinedAeadParameters.h();
            case 22:
                return PredefinedAeadParameters.a();
            case 23:
                return PredefinedAeadParameters.c();
            case 24:
                return PredefinedAeadParameters.f();
            case 25:
                return PredefinedAeadParameters.d();
            case 26:
                return PredefinedDeterministicAeadParameters.a();
            case 27:
                return PredefinedHybridParameters.b();
            case 28:
                return PredefinedHybridParameters.c();
            default:
                return PredefinedHybridParameters.a();
        }
    }

    @Override // okhttp3.logging.HttpLoggingInterceptor.Logger
    public void log(String str) {
        // Each line is passed through unchanged, whatever the variant.
        NetworkModule.logHttpMessage(str);
    }
}
