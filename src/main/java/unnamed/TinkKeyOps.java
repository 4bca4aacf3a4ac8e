/*
 * Bundles Tink callbacks for JWT ECDSA, JWT HMAC, JWT RSA-SSA-PKCS1 and JWT RSA-SSA-PSS keys, plus
 * an HKDF streaming PRF constructor, in one class that implements six Tink function interfaces at
 * once. Each instance carries a single kind, and each interface method switches on it to choose
 * the serialization, parsing, primitive-construction or supplier routine it delegates to. An
 * instance does its intended work only through the interface whose switch names its kind; any
 * other kind reaches that method's default branch. The static helpers at the top only build a
 * message and throw.
 */
package unnamed;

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
import com.google.crypto.tink.jwt.JwtEcdsaParameters;
import com.google.crypto.tink.jwt.JwtEcdsaPrivateKey;
import com.google.crypto.tink.jwt.JwtEcdsaPublicKey;
import com.google.crypto.tink.jwt.JwtEcdsaSignKeyManager;
import com.google.crypto.tink.jwt.JwtHmacKey;
import com.google.crypto.tink.jwt.JwtHmacKeyManager;
import com.google.crypto.tink.jwt.JwtRsaSsaPkcs1Parameters;
import com.google.crypto.tink.jwt.JwtRsaSsaPkcs1PrivateKey;
import com.google.crypto.tink.jwt.JwtRsaSsaPkcs1PublicKey;
import com.google.crypto.tink.jwt.JwtRsaSsaPkcs1SignKeyManager;
import com.google.crypto.tink.jwt.JwtRsaSsaPssParameters;
import com.google.crypto.tink.jwt.JwtRsaSsaPssPrivateKey;
import com.google.crypto.tink.jwt.JwtRsaSsaPssPublicKey;
import com.google.crypto.tink.jwt.JwtRsaSsaPssSignKeyManager;
import com.google.crypto.tink.jwt.internal.JwtEcdsaProtoSerialization;
import com.google.crypto.tink.jwt.internal.JwtRsaSsaPkcs1ProtoSerialization;
import com.google.crypto.tink.jwt.internal.JwtRsaSsaPssProtoSerialization;
import com.google.crypto.tink.prf.HkdfPrfKey;
import com.google.crypto.tink.subtle.prf.HkdfStreamingPrf;

import java.io.IOException;
import java.security.GeneralSecurityException;

public final class TinkKeyOps implements ParametersSerializer.ParametersSerializationFunction, ParametersParser.ParametersParsingFunction, KeySerializer.KeySerializationFunction, KeyParser.KeyParsingFunction, PrimitiveConstructor.PrimitiveConstructionFunction, TinkBugException.ThrowingSupplier {
    /**
     * Shared by all six switches; the explicit case numbers never repeat across methods, so a kind
     * names at most one method's branch, though every unlisted kind still reaches each method's
     * default.
     */
    public final int kind;

    public TinkKeyOps(int kind) {
        this.kind = kind;
    }

    /**
     * Concatenates both arguments after an empty string, so a null argument appears as the text
     * null; this helper never returns normally.
     */
    public static void throwIOException(Object first, Object second) throws IOException {
        throw new IOException("" + first + second);
    }

    /**
     * StringBuilder.append renders each part through String.valueOf, so a null part appears as
     * null; the cause stays attached to the RuntimeException.
     */
    public static void throwRuntimeWithParts(String message, Object part1, Object part2, Object part3, Object part4, Throwable cause) {
        String fullMessage = new StringBuilder(message).append(part1).append(part2).append(part3).append(part4).toString();
        throw new RuntimeException(fullMessage, cause);
    }

    /**
     * Single-part form of the helper above, with the same null handling.
     */
    public static void throwRuntimeWithPart(String message, Object part, Throwable cause) {
        String fullMessage = new StringBuilder(message).append(part).toString();
        throw new RuntimeException(fullMessage, cause);
    }

    /**
     * Wraps the cause in a checked GeneralSecurityException instead of a RuntimeException.
     */
    public static void throwGeneralSecurity(String message, Throwable cause) throws GeneralSecurityException {
        throw new GeneralSecurityException(message, cause);
    }

    @Override // com.google.crypto.tink.internal.PrimitiveConstructor.PrimitiveConstructionFunction
    public Object constructPrimitive(Key key) throws GeneralSecurityException {
        switch (this.kind) {
            case 7:
                return JwtEcdsaSignKeyManager.createFullPrimitive((JwtEcdsaPrivateKey) key);
            case 11:
                return JwtHmacKeyManager.a((JwtHmacKey) key);
            case 18:
                return JwtRsaSsaPkcs1SignKeyManager.createFullPrimitive((JwtRsaSsaPkcs1PrivateKey) key);
            case 25:
                return JwtRsaSsaPssSignKeyManager.createFullPrimitive((JwtRsaSsaPssPrivateKey) key);
            default:
                return HkdfStreamingPrf.create((HkdfPrfKey) key);
        }
    }

    @Override // com.google.crypto.tink.internal.TinkBugException.ThrowingSupplier
    public Object get() {
        switch (this.kind) {
            case 8:
                return JwtHmacKeyManager.c();
            case 9:
                return JwtHmacKeyManager.b();
            default:
                return JwtHmacKeyManager.d();
        }
    }

    @Override // com.google.crypto.tink.internal.KeyParser.KeyParsingFunction
    public Key parseKey(Serialization serialization, SecretKeyAccess access) {
        ProtoKeySerialization keySerialization = (ProtoKeySerialization) serialization;
        switch (this.kind) {
            case 4:
                return JwtEcdsaProtoSerialization.a(keySerialization, access);
            case 6:
                return JwtEcdsaProtoSerialization.f(keySerialization, access);
            case 15:
                return JwtRsaSsaPkcs1ProtoSerialization.a(keySerialization, access);
            case 17:
                return JwtRsaSsaPkcs1ProtoSerialization.c(keySerialization, access);
            case 22:
                return JwtRsaSsaPssProtoSerialization.f(keySerialization, access);
            default:
                return JwtRsaSsaPssProtoSerialization.a(keySerialization, access);
        }
    }

    @Override // com.google.crypto.tink.internal.ParametersParser.ParametersParsingFunction
    public Parameters parseParameters(Serialization serialization) {
        ProtoParametersSerialization parametersSerialization = (ProtoParametersSerialization) serialization;
        switch (this.kind) {
            case 2:
                return JwtEcdsaProtoSerialization.d(parametersSerialization);
            case 13:
                return JwtRsaSsaPkcs1ProtoSerialization.e(parametersSerialization);
            default:
                return JwtRsaSsaPssProtoSerialization.d(parametersSerialization);
        }
    }

    @Override // com.google.crypto.tink.internal.KeySerializer.KeySerializationFunction
    public Serialization serializeKey(Key key, SecretKeyAccess access) {
        switch (this.kind) {
            case 3:
                return JwtEcdsaProtoSerialization.c((JwtEcdsaPublicKey) key, access);
            case 5:
                return JwtEcdsaProtoSerialization.b((JwtEcdsaPrivateKey) key, access);
            case 14:
                return JwtRsaSsaPkcs1ProtoSerialization.d((JwtRsaSsaPkcs1PublicKey) key, access);
            case 16:
                return JwtRsaSsaPkcs1ProtoSerialization.f((JwtRsaSsaPkcs1PrivateKey) key, access);
            case 21:
                return JwtRsaSsaPssProtoSerialization.e((JwtRsaSsaPssPublicKey) key, access);
            default:
                return JwtRsaSsaPssProtoSerialization.c((JwtRsaSsaPssPrivateKey) key, access);
        }
    }

    @Override // com.google.crypto.tink.internal.ParametersSerializer.ParametersSerializationFunction
    public Serialization serializeParameters(Parameters parameters) {
        // 1 handles ECDSA parameters, 12 handles PKCS1 parameters, and the default handles PSS
        // parameters, each cast to that algorithm's parameters class.
        switch (this.kind) {
            case 1:
                return JwtEcdsaProtoSerialization.e((JwtEcdsaParameters) parameters);
            case 12:
                return JwtRsaSsaPkcs1ProtoSerialization.b((JwtRsaSsaPkcs1Parameters) parameters);
            default:
                return JwtRsaSsaPssProtoSerialization.b((JwtRsaSsaPssParameters) parameters);
        }
    }
}
