/*
 * Implements nine callback interfaces from Tink, Smack and Compose color spaces in one class, and
 * most interface methods switch on the shared mode to pick their target. Serialization and parsing
 * use a PRF-based key derivation format for one mode and RSA SSA PKCS1 otherwise. Primitive
 * construction picks a key deriver or a legacy PRF, signer or verifier, and apply opens a SOCKS4
 * or SOCKS5 proxy connection. Switching methods fall back to their default branch for modes they
 * do not list, so callers must invoke the method that matches their mode. The static helpers build
 * a message and always throw.
 */
package unnamed;

import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.compose.ui.graphics.colorspace.Rgb;

import com.google.crypto.tink.Key;
import com.google.crypto.tink.Parameters;
import com.google.crypto.tink.SecretKeyAccess;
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
import com.google.crypto.tink.keyderivation.PrfBasedKeyDerivationKey;
import com.google.crypto.tink.keyderivation.PrfBasedKeyDerivationParameters;
import com.google.crypto.tink.keyderivation.internal.PrfBasedKeyDerivationKeyProtoSerialization;
import com.google.crypto.tink.keyderivation.internal.PrfBasedKeyDeriver;
import com.google.crypto.tink.prf.internal.LegacyFullPrf;
import com.google.crypto.tink.signature.RsaSsaPkcs1Parameters;
import com.google.crypto.tink.signature.RsaSsaPkcs1PublicKey;
import com.google.crypto.tink.signature.internal.LegacyFullSign;
import com.google.crypto.tink.signature.internal.LegacyFullVerify;
import com.google.crypto.tink.signature.internal.RsaSsaPkcs1ProtoSerialization;
import com.google.crypto.tink.streamingaead.PredefinedStreamingAeadParameters;
import com.google.firebase.components.DependencyException;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;

import org.bouncycastle.jce.provider.AnnotatedException;
import org.jivesoftware.smack.packet.PresenceBuilder;
import org.jivesoftware.smack.packet.id.StanzaIdSource;
import org.jivesoftware.smack.proxy.ProxyInfo;
import org.jivesoftware.smack.proxy.Socks4ProxySocketConnection;
import org.jivesoftware.smack.proxy.Socks5ProxySocketConnection;
import org.jivesoftware.smack.util.Function;

public final class MixedDispatchFunction implements TinkBugException.ThrowingSupplier, StanzaIdSource,
        PrimitiveConstructor.PrimitiveConstructionFunction, ParametersSerializer.ParametersSerializationFunction,
        ParametersParser.ParametersParsingFunction, KeySerializer.KeySerializationFunction,
        KeyParser.KeyParsingFunction, Function, DoubleFunction {
    /**
     * Shared by every switching method; each checks only its own case labels, so mode 0 passed to
     * parseKey, for example, reaches the RSA SSA PKCS1 parser.
     */
    public final int mode;

    public MixedDispatchFunction(int mode) {
        this.mode = mode;
    }

    @Override
    public String getNewStanzaId() {
        // Ignores mode: every instance supplies stanza ids the same way.
        return PresenceBuilder.b();
    }

    @Override
    public Object constructPrimitive(Key key) throws GeneralSecurityException {
        // Mode 3 needs a PrfBasedKeyDerivationKey and modes 9 and 12 a LegacyProtoKey; every other
        // mode casts to LegacyProtoKey for verification, so any other key type throws
        // ClassCastException.
        switch (mode) {
            case 3:
                return PrfBasedKeyDeriver.create((PrfBasedKeyDerivationKey) key);
            case 9:
                return LegacyFullPrf.create((LegacyProtoKey) key);
            case 12:
                return LegacyFullSign.create((LegacyProtoKey) key);
            default:
                return LegacyFullVerify.create((LegacyProtoKey) key);
        }
    }

    public static void throwNoInterpolation(int index, StringBuilder builder) {
        // Appends index to the caller's builder, which stays changed, and uses the builder's whole
        // text as the message; a builder holding "index: " with 5 gives "index: 5".
        throw new IndexOutOfBoundsException(builder.append(index).toString());
    }

    public static void renderReportBlock(Object first, Object second, Object third, Throwable cause) {
        // Concatenates the three values in order into the message and attaches cause.
        throw new IllegalStateException("" + first + second + third, cause);
    }

    public static void throwDefaultNone(String string) throws InvalidAlgorithmParameterException {
        throw new InvalidAlgorithmParameterException(string);
    }

    @Override
    public double invoke(double value) {
        // Ignores mode and passes the value straight to the color-space helper.
        return Rgb.f(value);
    }

    @Override
    public Object apply(Object proxyInfo) {
        // Only mode 10 selects SOCKS4; every other mode yields SOCKS5. The argument must be a
        // ProxyInfo.
        switch (mode) {
            case 10:
                return new Socks4ProxySocketConnection((ProxyInfo)proxyInfo);
            default:
                return new Socks5ProxySocketConnection((ProxyInfo)proxyInfo);
        }
    }

    public static void throwInvalidChapterFormatting(Object value, String string) {
        throw new IllegalStateException(string + value);
    }

    @Override
    public Key parseKey(Serialization serialization, SecretKeyAccess access) {
        // Mode 7 parses a PRF-based key derivation key; any other mode uses the RSA SSA PKCS1
        // parser. Both cast to ProtoKeySerialization.
        switch (mode) {
            case 7:
                return PrfBasedKeyDerivationKeyProtoSerialization.b((ProtoKeySerialization)serialization, access);
            default:
                return RsaSsaPkcs1ProtoSerialization.d((ProtoKeySerialization)serialization, access);
        }
    }

    @Override
    public Parameters parseParameters(Serialization serialization) {
        // Mode 5 parses PRF-based parameters; any other mode parses RSA SSA PKCS1 parameters.
        switch (mode) {
            case 5:
                return PrfBasedKeyDerivationKeyProtoSerialization.c((ProtoParametersSerialization)serialization);
            default:
                return RsaSsaPkcs1ProtoSerialization.b((ProtoParametersSerialization)serialization);
        }
    }

    @Override
    public Serialization serializeKey(Key key, SecretKeyAccess access) {
        // Mode 6 serializes a PRF-based key; any other mode expects an RsaSsaPkcs1PublicKey, and
        // other key types throw ClassCastException.
        switch (mode) {
            case 6:
                return PrfBasedKeyDerivationKeyProtoSerialization.d((PrfBasedKeyDerivationKey)key, access);
            default:
                return RsaSsaPkcs1ProtoSerialization.a((RsaSsaPkcs1PublicKey)key, access);
        }
    }

    @Override
    public Serialization serializeParameters(Parameters parameters) {
        // Mode 4 serializes PRF-based parameters; any other mode expects RsaSsaPkcs1Parameters.
        switch (mode) {
            case 4:
                return PrfBasedKeyDerivationKeyProtoSerialization.a((PrfBasedKeyDerivationParameters)parameters);
            default:
                return RsaSsaPkcs1ProtoSerialization.e((RsaSsaPkcs1Parameters)parameters);
        }
    }

    @Override
    public Object get() {
        switch (mode) {
            case 0:
                return PredefinedStreamingAeadParameters.b();
            default:
                return PredefinedStreamingAeadParameters.f();
        }
    }

    public static void throwAnnotated(String string) throws AnnotatedException {
        throw new AnnotatedException(string);
    }

    /**
     * Builds an IOException for a Content-Length that differs from the stream length, then
     * rethrows it unchecked so this method needs no throws clause.
     */
    public static void throwLengthMismatch(int streamLength, long contentLength) {
        try {
            // The message lists contentLength first although streamLength is the first parameter;
            // (10, 12L) gives "Content-Length (12) and stream length (10) disagree".
            throw new IOException("Content-Length (" + contentLength + ") and stream length (" + streamLength + ") disagree");
        } catch (Throwable thrown) {
            // sneakyThrow never returns; the throw keyword here only tells the compiler that this
            // path ends.
            throw sneakyThrow(thrown);
        }
    }

    public static void throwIllegalArgument(String string, int character, Object value) {
        // The char cast appends character as a single character, not a number; ("bad ", 46, "x")
        // gives "bad x.".
        throw new IllegalArgumentException(string + value + (char)character);
    }

    public static void throwDependency(String string, Object first, Object second) {
        throw new DependencyException(string + first + second);
    }

    public static void throwWrongLength(String string, Object first, Object second, Object third, int character) {
        // Same layout with three values before the trailing character; ("n=", 1, 2, 3, 59) gives
        // "n=123;".
        throw new IllegalArgumentException(string + first + second + third + (char)character);
    }

    public static void throwStateWithCause(String string, Throwable cause) {
        throw new IllegalStateException(string, cause);
    }

    public static void throwStateWithText(int number, String string) {
        throw new IllegalStateException(string + number);
    }

    public static void throwStateWithCount(int number, String string) {
        throw new IllegalStateException(string + number);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic casts are erased, so this cast is not checked at runtime and the original
        // checked exception propagates unchanged.
        throw (T) thrown;
    }
}
