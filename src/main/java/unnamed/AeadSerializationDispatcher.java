/*
 * Builds and throws exceptions with composed messages, and forwards calls from seven Tink and
 * Smack callback interfaces to static helpers. The int variant fixed at construction picks the
 * branch. Each serialize or parse method, and get, checks for its own case number: 0, 1, 2, 3 or
 * 4. Any other value takes the XChaCha20-Poly1305 path, while constructPrimitive and test ignore
 * the variant. The final variant is the only instance state, so every call on an instance takes
 * the same branches.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzaeg;
import com.google.android.gms.internal.measurement.zzaeh;
import com.google.crypto.tink.Key;
import com.google.crypto.tink.Parameters;
import com.google.crypto.tink.SecretKeyAccess;
import com.google.crypto.tink.aead.XAesGcmKey;
import com.google.crypto.tink.aead.XAesGcmParameters;
import com.google.crypto.tink.aead.XChaCha20Poly1305Key;
import com.google.crypto.tink.aead.XChaCha20Poly1305KeyManager;
import com.google.crypto.tink.aead.XChaCha20Poly1305Parameters;
import com.google.crypto.tink.aead.internal.XAesGcmProtoSerialization;
import com.google.crypto.tink.aead.internal.XChaCha20Poly1305ProtoSerialization;
import com.google.crypto.tink.internal.KeyParser;
import com.google.crypto.tink.internal.KeySerializer;
import com.google.crypto.tink.internal.ParametersParser;
import com.google.crypto.tink.internal.ParametersSerializer;
import com.google.crypto.tink.internal.PrimitiveConstructor;
import com.google.crypto.tink.internal.ProtoKeySerialization;
import com.google.crypto.tink.internal.ProtoParametersSerialization;
import com.google.crypto.tink.internal.Serialization;
import com.google.crypto.tink.internal.TinkBugException;

import java.io.IOException;
import java.nio.Buffer;

import org.jivesoftware.smack.tcp.XmppTcpTransportModule;
import org.jivesoftware.smack.util.CollectionUtil;

public final class AeadSerializationDispatcher
implements ParametersSerializer.ParametersSerializationFunction,
ParametersParser.ParametersParsingFunction,
KeySerializer.KeySerializationFunction,
KeyParser.KeyParsingFunction,
TinkBugException.ThrowingSupplier,
PrimitiveConstructor.PrimitiveConstructionFunction,
CollectionUtil.Predicate {

    /**
     * Throws a new zzaeg without a throws clause. The catch only exists to hand the just-thrown
     * object to sneakyThrow. The outer throw is never reached because sneakyThrow always throws,
     * but the compiler needs it to accept that the method ends there.
     */
    public static void throwSneakyUnsupported() {
        try {
            throw new zzaeg();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Follows the same route as throwSneakyUnsupported, but throws a zzaeh built from the caller's
     * message.
     */
    public static void throwSneakyMessage(String string) {
        try {
            throw new zzaeh(string);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public static void throwNullPointer(String string) {
        throw new NullPointerException(string);
    }

    public static void throwIllegalArgument(StringBuilder stringBuilder, Object object) {
        // Appends to the caller's builder, so that builder is changed even though this method
        // never returns normally. For example, a builder holding "bad value: " and object 7 give
        // the message "bad value: 7".
        stringBuilder.append(object);
        IllegalArgumentException illegalArgumentException = new IllegalArgumentException(stringBuilder.toString());
        throw illegalArgumentException;
    }

    public static void throwParameterCountMismatch(int n, int n2, Object object, Object object2) {
        // Concatenates the parts with no separators, so callers supply their own spacing. For
        // example, ("f", ": ", 2, 3) gives "f: 2 parameters found 3". Note that object and object2
        // come first, then n, then the fixed text, then n2.
        String string = "" + object + object2 + n + " parameters found " + n2;
        IllegalArgumentException illegalArgumentException = new IllegalArgumentException(string);
        throw illegalArgumentException;
    }

    public static void throwIoExceptionWithParts(String string, Object object, Object object2, Object object3) throws IOException {
        // The prefix string comes first and the three objects follow in order, each as its
        // String.valueOf text, so a null part shows as "null".
        String message = new StringBuilder(string).append(object).append(object2).append(object3).toString();
        IOException iOException = new IOException(message);

        throw iOException;
    }

    public static void throwIoExceptionWithSuffix(Object object, String string) throws IOException {
        // Despite the order of parameters, string is the start of the message and object follows
        // it. For example, (42, "size ") gives "size 42".
        String message = new StringBuilder(string).append(object).toString();
        IOException iOException = new IOException(message);

        throw iOException;
    }

    public static void throwAssertion(Object object, Object object2, Object object3) {
        // Prefixes "Thread " to the three parts with no separators. For example, ("t1", " stuck ",
        // 5) gives "Thread t1 stuck 5".
        throw new AssertionError((Object)("Thread " + object + object2 + object3));
    }

    /**
     * Each dispatching method compares this against its own case number, so one value can select
     * X-AES-GCM in at most one of them.
     */
    private final int variant;

    public AeadSerializationDispatcher(int n) {
        this.variant = n;
    }

    @Override
    public Serialization serializeParameters(Parameters parameters) {
        // Only variant 0 takes the XAesGcmParameters branch. Every other value casts to
        // XChaCha20Poly1305Parameters, so passing the other parameters type throws
        // ClassCastException.
        switch (this.variant) {
            case 0: {
                XAesGcmParameters xAesGcmParameters = (XAesGcmParameters)parameters;
                return XAesGcmProtoSerialization.b(xAesGcmParameters);
            }
            default: {
                XChaCha20Poly1305Parameters xChaCha20Poly1305Parameters = (XChaCha20Poly1305Parameters)parameters;
                return XChaCha20Poly1305ProtoSerialization.d(xChaCha20Poly1305Parameters);
            }
        }
    }

    @Override
    public Parameters parseParameters(Serialization serialization) {
        // The cast runs before the switch, so a Serialization that is not a
        // ProtoParametersSerialization fails on every variant.
        ProtoParametersSerialization protoParametersSerialization = (ProtoParametersSerialization)serialization;
        // Only variant 1 goes to the XAesGcmProtoSerialization helper. Every other value goes to
        // the XChaCha20Poly1305ProtoSerialization one.
        switch (this.variant) {
            case 1: {
                return XAesGcmProtoSerialization.a(protoParametersSerialization);
            }
            default: {
                return XChaCha20Poly1305ProtoSerialization.b(protoParametersSerialization);
            }
        }
    }

    @Override
    public Serialization serializeKey(Key key, SecretKeyAccess secretKeyAccess) {
        // Only variant 2 takes the XAesGcmKey branch. secretKeyAccess is passed through unchanged
        // to either helper.
        switch (this.variant) {
            case 2: {
                XAesGcmKey xAesGcmKey = (XAesGcmKey)key;
                return XAesGcmProtoSerialization.d(xAesGcmKey, secretKeyAccess);
            }
            default: {
                XChaCha20Poly1305Key xChaCha20Poly1305Key = (XChaCha20Poly1305Key)key;
                return XChaCha20Poly1305ProtoSerialization.a(xChaCha20Poly1305Key, secretKeyAccess);
            }
        }
    }

    @Override
    public Key parseKey(Serialization serialization, SecretKeyAccess secretKeyAccess) {
        // Like parseParameters, this casts before branching, so a non-proto key serialization
        // throws ClassCastException whatever the variant.
        ProtoKeySerialization protoKeySerialization = (ProtoKeySerialization)serialization;
        // Only variant 3 goes to the XAesGcmProtoSerialization helper.
        switch (this.variant) {
            case 3: {
                return XAesGcmProtoSerialization.c(protoKeySerialization, secretKeyAccess);
            }
            default: {
                return XChaCha20Poly1305ProtoSerialization.c(protoKeySerialization, secretKeyAccess);
            }
        }
    }

    @Override
    public Object constructPrimitive(Key key) {
        // Ignores variant and always casts to XChaCha20Poly1305Key before delegating to
        // XChaCha20Poly1305KeyManager.
        return XChaCha20Poly1305KeyManager.b((XChaCha20Poly1305Key)key);
    }

    @Override
    public Object get() {
        // Variant 4 calls one no-argument XChaCha20Poly1305KeyManager method, and every other
        // value calls a different one.
        switch (this.variant) {
            case 4: {
                return XChaCha20Poly1305KeyManager.a();
            }
            default: {
                return XChaCha20Poly1305KeyManager.c();
            }
        }
    }

    @Override
    public boolean test(Object object) {
        // Ignores variant. The element must be a java.nio.Buffer or the cast throws
        // ClassCastException.
        return XmppTcpTransportModule.a((Buffer)object);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown unchanged,
        // checked or not. The RuntimeException return type only lets callers write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }
}
