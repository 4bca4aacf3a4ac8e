/*
 * Implements eight callback interfaces from Tink, the Firebase platform info component and Smack
 * in one class, keyed by a single variant int. Only constructPrimitive, extract and get switch on
 * the variant; apply and the four serialization methods ignore it. Each switch ends in a default
 * branch, so a variant not listed in a method still returns that method's default target instead
 * of failing. The static helpers do not depend on any instance: each builds a message from its
 * arguments and throws.
 */
package unnamed;

import android.content.Context;

import com.google.crypto.tink.Key;
import com.google.crypto.tink.Parameters;
import com.google.crypto.tink.SecretKeyAccess;
import com.google.crypto.tink.internal.KeyParser;
import com.google.crypto.tink.internal.KeySerializer;
import com.google.crypto.tink.internal.ParametersParser;
import com.google.crypto.tink.internal.ParametersSerializer;
import com.google.crypto.tink.internal.PrimitiveConstructor;
import com.google.crypto.tink.internal.ProtoKeySerialization;
import com.google.crypto.tink.internal.ProtoParametersSerialization;
import com.google.crypto.tink.internal.Serialization;
import com.google.crypto.tink.internal.TinkBugException;
import com.google.crypto.tink.mac.HmacKey;
import com.google.crypto.tink.mac.HmacKeyManager;
import com.google.crypto.tink.mac.internal.ChunkedHmacImpl;
import com.google.crypto.tink.prf.HkdfPrfKey;
import com.google.crypto.tink.prf.HkdfPrfKeyManager;
import com.google.crypto.tink.prf.HkdfPrfParameters;
import com.google.crypto.tink.prf.HmacPrfKey;
import com.google.crypto.tink.prf.HmacPrfKeyManager;
import com.google.crypto.tink.prf.internal.HkdfPrfProtoSerialization;
import com.google.crypto.tink.subtle.PrfHmacJce;
import com.google.crypto.tink.subtle.PrfMac;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.platforminfo.LibraryVersionComponent;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.spec.InvalidParameterSpecException;

import org.jivesoftware.smack.util.Function;

// Shared implementation of several Tink, Firebase and Smack callbacks, chosen by the variant number,
// plus static helpers that build a message and throw.
public final class TinkFunctionDispatch implements LibraryVersionComponent.VersionExtractor, Function, TinkBugException.ThrowingSupplier, PrimitiveConstructor.PrimitiveConstructionFunction, ParametersSerializer.ParametersSerializationFunction, ParametersParser.ParametersParsingFunction, KeySerializer.KeySerializationFunction, KeyParser.KeyParsingFunction {
    /**
     * Variant numbers are shared across the three switching methods. Values 2 to 4 pick Firebase
     * extractors; 15, 22 to 24 and 27 pick suppliers; 16, 17, 25 and 26 pick primitive
     * constructors.
     */
    public final int variant;

    public TinkFunctionDispatch(int id) {
        this.variant = id;
    }

    /**
     * Appends the int after the message. For example, value 7 with message "bad size: " throws
     * "bad size: 7". The method is declared void but never returns normally.
     */
    public static void throwIllegalState(int value, String message) {
        String text = new StringBuilder(message).append(value).toString();
        throw new IllegalStateException(text);
    }

    /**
     * Finishes a message the caller has begun with the index and a closing bracket. For example, a
     * builder holding "index [" and index 3 gives "index [3]". The builder passed in is modified
     * before the throw.
     */
    public static void throwIndexOutOfBounds(int index, StringBuilder builder) {
        builder.append(index);
        builder.append(']');
        String text = builder.toString();
        throw new IndexOutOfBoundsException(text);
    }

    public static void throwIllegalArgumentConcat(Object first, Object second) {
        String text = "" + first + second;
        throw new IllegalArgumentException(text.toString());
    }

    public static void throwIllegalArgumentPrefixed(Object value, String prefix) {
        throw new IllegalArgumentException(new StringBuilder(prefix).append(value).toString());
    }

    public static void throwInvalidParameterSpec(String message) throws InvalidParameterSpecException {
        throw new InvalidParameterSpecException(message);
    }

    /**
     * The parts are appended with no separators. For example, prefix "slot ", index 2, "a" and "b"
     * give "slot 2ab".
     */
    public static void throwIllegalArgumentWithIndex(String prefix, int index, Object first, Object second) {
        throw new IllegalArgumentException(new StringBuilder(prefix).append(index).append(first).append(second).toString());
    }

    public static void throwIllegalArgumentFourParts(String prefix, Object first, Object second, Object third, Object fourth) {
        throw new IllegalArgumentException(new StringBuilder(prefix).append(first).append(second).append(third).append(fourth).toString());
    }

    /**
     * String.format can itself throw an IllegalFormatException when the pattern and arguments do
     * not match. In that case, that exception is thrown instead of the IllegalArgumentException.
     */
    public static void throwIllegalArgumentFormatted(String format, Object[] args) {
        String text = String.format(format, args);
        throw new IllegalArgumentException(text);
    }

    public static void throwRuntime(String message) {
        throw new RuntimeException(message);
    }

    // Throws an IOException without declaring it.
    public static void throwIOException(String message) {
        // The checked IOException is created and caught at once so that rethrowUnchecked can pass
        // it on. Callers receive the IOException itself even though the method has no throws
        // clause.
        try {
            throw new IOException(message);
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    @Override
    public Object apply(Object input) {
        // Ignores the variant and always delegates to Function.a.
        return Function.a(input);
    }

    @Override
    public Object constructPrimitive(Key key) throws GeneralSecurityException {
        // Variants 16 and 17 expect an HkdfPrfKey and 25 and 26 an HmacKey; anything else is cast
        // to HmacPrfKey. A mismatched key fails with ClassCastException before any primitive is
        // built.
        switch (variant) {
            case 16:
                return HkdfPrfKeyManager.b((HkdfPrfKey) key);
            case 17:
                return HkdfPrfKeyManager.c((HkdfPrfKey) key);
            case 25:
                return new ChunkedHmacImpl((HmacKey) key);
            case 26:
                return PrfMac.create((HmacKey) key);
            default:
                return PrfHmacJce.create((HmacPrfKey) key);
        }
    }

    @Override
    public String extract(Object input) {
        Context context = (Context) input;
        // The Context cast runs before the switch. Variants 2, 3 and 4 pick specific
        // FirebaseCommonRegistrar extractors and every other variant picks the remaining one.
        switch (variant) {
            case 2:
                return FirebaseCommonRegistrar.c(context);
            case 3:
                return FirebaseCommonRegistrar.b(context);
            case 4:
                return FirebaseCommonRegistrar.d(context);
            default:
                return FirebaseCommonRegistrar.a(context);
        }
    }

    @Override
    public Object get() {
        switch (variant) {
            case 15:
                return HkdfPrfKeyManager.d();
            case 22:
                return HmacKeyManager.b();
            case 23:
                return HmacKeyManager.a();
            case 24:
                return HmacKeyManager.c();
            case 27:
                return HmacKeyManager.d();
            default:
                return HmacPrfKeyManager.b();
        }
    }

    @Override
    public Key parseKey(Serialization serialization, SecretKeyAccess secretKeyAccess) {
        // The four serialization methods cast their argument to the HKDF PRF proto or key type, so
        // they accept only HKDF PRF inputs whatever the variant.
        return HkdfPrfProtoSerialization.d((ProtoKeySerialization) serialization, secretKeyAccess);
    }

    @Override
    public Parameters parseParameters(Serialization serialization) {
        return HkdfPrfProtoSerialization.b((ProtoParametersSerialization) serialization);
    }

    @Override
    public Serialization serializeKey(Key key, SecretKeyAccess secretKeyAccess) {
        return HkdfPrfProtoSerialization.c((HkdfPrfKey) key, secretKeyAccess);
    }

    @Override
    public Serialization serializeParameters(Parameters parameters) {
        return HkdfPrfProtoSerialization.a((HkdfPrfParameters) parameters);
    }

    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so the original checked throwable is
        // thrown as is. The RuntimeException return type only lets callers write throw in front of
        // the call.
        throw (T) thrown;
    }
}
