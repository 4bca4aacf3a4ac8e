/*
 * Lets one class serve six Tink registration callbacks: a key-manager supplier, parameter and key
 * serializers and parsers, and a primitive constructor for hybrid encryption. Five of the
 * interface methods read the same kind field. They map it to an HMAC-PRF, HMAC or HPKE
 * proto-serialization call, or to an HPKE or legacy hybrid primitive factory. Each method has its
 * own case list, and any kind outside that list falls to the method's default. The static helpers
 * build exception messages by plain concatenation and never return normally.
 */
package unnamed;

import com.google.crypto.tink.Key;
import com.google.crypto.tink.Parameters;
import com.google.crypto.tink.SecretKeyAccess;
import com.google.crypto.tink.hybrid.HpkeParameters;
import com.google.crypto.tink.hybrid.HpkePrivateKey;
import com.google.crypto.tink.hybrid.HpkeProtoSerialization;
import com.google.crypto.tink.hybrid.HpkePublicKey;
import com.google.crypto.tink.hybrid.internal.HpkeDecrypt;
import com.google.crypto.tink.hybrid.internal.HpkeEncrypt;
import com.google.crypto.tink.hybrid.internal.LegacyFullHybridDecrypt;
import com.google.crypto.tink.hybrid.internal.LegacyFullHybridEncrypt;
import com.google.crypto.tink.internal.KeyParser;
import com.google.crypto.tink.internal.KeySerializer;
import com.google.crypto.tink.internal.LegacyProtoKey;
import com.google.crypto.tink.internal.ParametersParser;
import com.google.crypto.tink.internal.ParametersSerializer;
import com.google.crypto.tink.internal.PrimitiveConstructor;
import com.google.crypto.tink.internal.ProtoKeySerialization;
import com.google.crypto.tink.internal.ProtoParametersSerialization;
import com.google.crypto.tink.internal.Serialization;
import com.google.crypto.tink.internal.TinkBugException;
import com.google.crypto.tink.mac.HmacKey;
import com.google.crypto.tink.mac.HmacParameters;
import com.google.crypto.tink.mac.internal.HmacProtoSerialization;
import com.google.crypto.tink.prf.HmacPrfKey;
import com.google.crypto.tink.prf.HmacPrfKeyManager;
import com.google.crypto.tink.prf.HmacPrfParameters;
import com.google.crypto.tink.prf.internal.HmacPrfProtoSerialization;

import java.io.EOFException;
import java.io.IOException;
import java.security.GeneralSecurityException;

import org.bouncycastle.crypto.InvalidCipherTextException;

public final class TinkPrimitiveDispatcher implements TinkBugException.ThrowingSupplier, ParametersSerializer.ParametersSerializationFunction, ParametersParser.ParametersParsingFunction, KeySerializer.KeySerializationFunction, KeyParser.KeyParsingFunction, PrimitiveConstructor.PrimitiveConstructionFunction {
    /**
     * Shared by all five dispatching methods. For example, kind 3 selects
     * HmacPrfProtoSerialization.a in serializeKey, but the same kind passed to serializeParameters
     * hits the default HpkeProtoSerialization.f.
     */
    public final int kind;

    public TinkPrimitiveDispatcher(int kind) {
        this.kind = kind;
    }

    public static void throwArithmeticException(String message) {
        throw new ArithmeticException(message);
    }

    public static void throwCipherTextException(String message) throws InvalidCipherTextException {
        throw new InvalidCipherTextException(message);
    }

    // Throws the checked EOFException without declaring it.
    public static void throwEofException(String message) {
        // The catch hands the new EOFException straight to sneakyThrow, which rethrows it
        // unchanged. Writing throw before the call tells the compiler the method cannot complete
        // normally.
        try {
            throw new EOFException(message);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void throwGeneralSecurity(String message, Object first, Object second) throws GeneralSecurityException {
        // Message and both values are joined with no separator; for example ("bad ", "a", 3) gives
        // "bad a3", and null values appear as the text null.
        throw new GeneralSecurityException(new StringBuilder(message).append(first).append(second).toString());
    }

    public static void throwIllegalArgumentChar(String message, int suffix, Object value) {
        // suffix is appended as one UTF-16 char after value, not as decimal digits; for example,
        // suffix 46 adds '.'.
        String text = new StringBuilder(message).append(value).append((char) suffix).toString();
        throw new IllegalArgumentException(text.toString());
    }

    public static void throwIllegalArgumentValues(String message, Object first, Object second, Object third, Object fourth) {
        String text = new StringBuilder(message).append(first).append(second).append(third).append(fourth).toString();
        throw new IllegalArgumentException(text);
    }

    /**
     * The parameter order is value then message, yet the message is written first: (7, "size ")
     * yields "size 7".
     */
    public static void throwIllegalState(Object value, String message) {
        throw new IllegalStateException(new StringBuilder(message).append(value).toString());
    }

    public static void throwIndexOutOfBounds() {
        throw new IndexOutOfBoundsException();
    }

    public static void throwIoException(int value, String message) throws IOException {
        // value is appended in decimal; for example (-1, "read ") gives "read -1".
        String text = new StringBuilder(message).append(value).toString();
        throw new IOException(text);
    }

    public static void throwRuntime(Throwable cause) {
        // Wraps any Throwable, checked or not, so callers need no throws clause. For a non-null
        // cause, the new exception's message is cause.toString().
        throw new RuntimeException(cause);
    }

    public static void throwRuntimeWithCause(String message, Object value, Throwable cause) {
        throw new RuntimeException(new StringBuilder(message).append(value).toString(), cause);
    }

    @Override
    public Object constructPrimitive(Key key) throws GeneralSecurityException {
        // Kinds 10 and 11 need HPKE private and public keys, and 22 needs a LegacyProtoKey for
        // decryption. Every other kind builds a legacy encryptor, so the key must then be a
        // LegacyProtoKey or the cast fails.
        switch (this.kind) {
            case 10:
                return HpkeDecrypt.create((HpkePrivateKey) key);
            case 11:
                return HpkeEncrypt.create((HpkePublicKey) key);
            case 22:
                return LegacyFullHybridDecrypt.create((LegacyProtoKey) key);
            default:
                return LegacyFullHybridEncrypt.create((LegacyProtoKey) key);
        }
    }

    @Override
    public Object get() {
        // Ignores kind, so any instance supplies the same HmacPrfKeyManager result.
        return HmacPrfKeyManager.a();
    }

    @Override
    public Key parseKey(Serialization serialization, SecretKeyAccess secretKeyAccess) {
        // Kinds 4 and 8 parse HMAC-PRF and HMAC keys, 15 uses HpkeProtoSerialization.d and all
        // others use c. In each case the serialization must be a ProtoKeySerialization.
        switch (this.kind) {
            case 4:
                return HmacPrfProtoSerialization.b((ProtoKeySerialization) serialization, secretKeyAccess);
            case 8:
                return HmacProtoSerialization.c((ProtoKeySerialization) serialization, secretKeyAccess);
            case 15:
                return HpkeProtoSerialization.d((ProtoKeySerialization) serialization, secretKeyAccess);
            default:
                return HpkeProtoSerialization.c((ProtoKeySerialization) serialization, secretKeyAccess);
        }
    }

    @Override
    public Parameters parseParameters(Serialization serialization) {
        // Kind 2 is HMAC-PRF, 6 is HMAC and any other kind is HPKE; the input must be a
        // ProtoParametersSerialization.
        switch (this.kind) {
            case 2:
                return HmacPrfProtoSerialization.c((ProtoParametersSerialization) serialization);
            case 6:
                return HmacProtoSerialization.b((ProtoParametersSerialization) serialization);
            default:
                return HpkeProtoSerialization.a((ProtoParametersSerialization) serialization);
        }
    }

    @Override
    public Serialization serializeKey(Key key, SecretKeyAccess secretKeyAccess) {
        // Kind 14 casts the key to an HPKE public key and the default casts it to an HPKE private
        // key. A key of the other HPKE type fails the cast.
        switch (this.kind) {
            case 3:
                return HmacPrfProtoSerialization.a((HmacPrfKey) key, secretKeyAccess);
            case 7:
                return HmacProtoSerialization.d((HmacKey) key, secretKeyAccess);
            case 14:
                return HpkeProtoSerialization.e((HpkePublicKey) key, secretKeyAccess);
            default:
                return HpkeProtoSerialization.b((HpkePrivateKey) key, secretKeyAccess);
        }
    }

    @Override
    public Serialization serializeParameters(Parameters parameters) {
        // Kind 1 expects HmacPrfParameters and 5 expects HmacParameters; any other kind requires
        // HpkeParameters.
        switch (this.kind) {
            case 1:
                return HmacPrfProtoSerialization.d((HmacPrfParameters) parameters);
            case 5:
                return HmacProtoSerialization.a((HmacParameters) parameters);
            default:
                return HpkeProtoSerialization.f((HpkeParameters) parameters);
        }
    }

    /**
     * Erasure turns the cast into a no-op, so the original checked exception is rethrown as is. T
     * is inferred as RuntimeException at the call site, and the method never returns.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
