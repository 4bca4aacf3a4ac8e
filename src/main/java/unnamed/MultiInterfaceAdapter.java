/*
 * Bundles many single-method callback interfaces into one class. These cover Tink ChaCha20Poly1305
 * key construction and serialization, Compose color-space transfer functions, Smack message
 * predicates, Firebase registrar processing and Gson map construction. One int selector, fixed at
 * construction, is the only state. Each interface method reads it on its own, so the same value
 * means different things in c, get, invoke and test, while the other methods ignore it. The static
 * helpers are shared throw points that build a message and always throw.
 */
package unnamed;

import androidx.compose.runtime.CancellationHandle;
import androidx.compose.ui.graphics.colorspace.ColorSpaces;
import androidx.compose.ui.graphics.colorspace.DoubleFunction;

import com.google.crypto.tink.Key;
import com.google.crypto.tink.Parameters;
import com.google.crypto.tink.SecretKeyAccess;
import com.google.crypto.tink.aead.ChaCha20Poly1305Key;
import com.google.crypto.tink.aead.ChaCha20Poly1305KeyManager;
import com.google.crypto.tink.aead.ChaCha20Poly1305Parameters;
import com.google.crypto.tink.aead.internal.ChaCha20Poly1305ProtoSerialization;
import com.google.crypto.tink.internal.KeyParser;
import com.google.crypto.tink.internal.KeySerializer;
import com.google.crypto.tink.internal.ParametersParser;
import com.google.crypto.tink.internal.ParametersSerializer;
import com.google.crypto.tink.internal.PrimitiveConstructor;
import com.google.crypto.tink.internal.ProtoKeySerialization;
import com.google.crypto.tink.internal.ProtoParametersSerialization;
import com.google.crypto.tink.internal.Serialization;
import com.google.crypto.tink.internal.TinkBugException;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.ComponentRegistrarProcessor;
import com.google.gson.JsonIOException;
import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.internal.ObjectConstructor;

import java.security.GeneralSecurityException;
import java.util.LinkedHashMap;
import java.util.List;

import org.jivesoftware.smack.chat2.ChatManager;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.util.Predicate;
import org.jivesoftware.smackx.chat_markers.ChatMarkersManager;

public final class MultiInterfaceAdapter implements CancellationHandle, TinkBugException.ThrowingSupplier, PrimitiveConstructor.PrimitiveConstructionFunction, ParametersSerializer.ParametersSerializationFunction, ParametersParser.ParametersParsingFunction, KeySerializer.KeySerializationFunction, KeyParser.KeyParsingFunction, Predicate, DoubleFunction, ComponentRegistrarProcessor, ObjectConstructor {
    /**
     * Read separately by each interface method. 28 matters to c, 6 to get, 19 to 23 to invoke and
     * 15 to test; other values fall to each method's default.
     */
    public final int selector;

    public MultiInterfaceAdapter(int i) {
        this.selector = i;
    }

    /**
     * Appends obj straight after the float with no separator, so f 0.5 and obj "x" give "invalid
     * weight 0.5x".
     */
    public static void throwInvalidWeight(float f, Object obj) {
        String str = "invalid weight " + f + obj;
        throw new IllegalArgumentException(str.toString());
    }

    public static void throwInvalidReadResult(int i, Object obj) {
        String str = obj + "#read(byte[]) returned invalid result: " + i + "\nThe InputStream implementation is buggy.";
        throw new IllegalStateException(str);
    }

    /**
     * The message is str followed by the decimal int, with no added space. For example, "size "
     * and 4 give "size 4".
     */
    public static void throwIllegalArgumentWithInt(int i, String str) {
        String str2 = new StringBuilder(str).append(i).toString();
        throw new IllegalArgumentException(str2);
    }

    public static void throwIllegalArgumentConcat(Object obj, Object obj2) {
        String str = "" + obj + obj2;
        throw new IllegalArgumentException(str);
    }

    public static void throwIllegalArgument(Object obj, String str) {
        String str2 = new StringBuilder(str).append(obj).toString();
        throw new IllegalArgumentException(str2);
    }

    public static void throwUnsupportedOperation(String str) {
        throw new UnsupportedOperationException(str);
    }

    /**
     * Appends obj to the caller's builder, so the caller's StringBuilder is changed before the
     * exception is thrown.
     */
    public static void throwIllegalArgumentFromBuilder(StringBuilder sb, Object obj) {
        sb.append(obj);
        String str = sb.toString();
        throw new IllegalArgumentException(str);
    }

    public static void throwAssertionError(Object obj, String str) {
        String str2 = new StringBuilder(str).append(obj).toString();
        throw new AssertionError(str2);
    }

    public static void throwIllegalArgumentMessage(Object obj, String str) {
        String str2 = new StringBuilder(str).append(obj).toString();
        throw new IllegalArgumentException(str2.toString());
    }

    public static void throwGeneralSecurity(Object obj, String str) throws GeneralSecurityException {
        throw new GeneralSecurityException(new StringBuilder(str).append(obj).toString());
    }

    /**
     * Calls obj.toString() directly, so a null obj throws NullPointerException instead of
     * JsonIOException.
     */
    public static void throwJsonIO(Object obj, String str) {
        throw new JsonIOException(new StringBuilder(str).append((Object) obj.toString()).toString());
    }

    /**
     * Selector 28 builds a Gson LinkedTreeMap with the constructor flag true. Any other selector
     * returns an empty LinkedHashMap, which keeps insertion order.
     */
    public Object c() {
        switch (this.selector) {
            case 28:
                return new LinkedTreeMap<>(true);
            default:
                return new LinkedHashMap<>();
        }
    }

    public final void cancel() {
        CancellationHandle.Companion.a();
    }

    /**
     * Casts to ChaCha20Poly1305Key, so any other Key type throws ClassCastException before the
     * manager runs.
     */
    public final Object constructPrimitive(Key key) {
        return ChaCha20Poly1305KeyManager.a((ChaCha20Poly1305Key) key);
    }

    /**
     * Selector 6 uses ChaCha20Poly1305KeyManager.c, and all other selectors use b.
     */
    public final Object get() {
        switch (this.selector) {
            case 6:
                return ChaCha20Poly1305KeyManager.c();
            default:
                return ChaCha20Poly1305KeyManager.b();
        }
    }

    /**
     * Maps selectors 19 to 23 to ColorSpaces.a, e, f, c and b in that order. Every other selector,
     * including 24, uses ColorSpaces.d.
     */
    public final double invoke(double d) {
        switch (this.selector) {
            case 19:
                return ColorSpaces.a(d);
            case 20:
                return ColorSpaces.e(d);
            case 21:
                return ColorSpaces.f(d);
            case 22:
                return ColorSpaces.c(d);
            case 23:
                return ColorSpaces.b(d);
            default:
                return ColorSpaces.d(d);
        }
    }

    /**
     * The four serialization methods cast to the ChaCha20Poly1305 or proto-serialization types and
     * delegate to ChaCha20Poly1305ProtoSerialization. A mismatched argument type throws
     * ClassCastException.
     */
    public final Key parseKey(Serialization serialization, SecretKeyAccess secretKeyAccess) {
        return ChaCha20Poly1305ProtoSerialization.b((ProtoKeySerialization) serialization, secretKeyAccess);
    }

    public final Parameters parseParameters(Serialization serialization) {
        return ChaCha20Poly1305ProtoSerialization.d((ProtoParametersSerialization) serialization);
    }

    public final List processRegistrar(ComponentRegistrar componentRegistrar) {
        return componentRegistrar.getComponents();
    }

    public final Serialization serializeKey(Key key, SecretKeyAccess secretKeyAccess) {
        return ChaCha20Poly1305ProtoSerialization.a((ChaCha20Poly1305Key) key, secretKeyAccess);
    }

    public final Serialization serializeParameters(Parameters parameters) {
        return ChaCha20Poly1305ProtoSerialization.c((ChaCha20Poly1305Parameters) parameters);
    }

    /**
     * Selector 15 tests the Message with ChatManager.b, and any other selector uses
     * ChatMarkersManager.a. A non-Message argument throws ClassCastException.
     */
    public final boolean test(Object obj) {
        switch (this.selector) {
            case 15:
                return ChatManager.b((Message) obj);
            default:
                return ChatMarkersManager.a((Message) obj);
        }
    }
}
