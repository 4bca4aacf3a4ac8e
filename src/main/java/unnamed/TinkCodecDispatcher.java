/*
 * One class implements Tink's callbacks for key and parameter serialization and parsing, primitive
 * construction and suppliers, plus Smack's Function. The kind set at construction picks an
 * RSA-SSA-PKCS1, RSA-SSA-PSS, SLH-DSA or legacy streaming AEAD routine inside each method. Each
 * method tests only its own subset of kind values and sends every other value to its default
 * branch. A kind is therefore meaningful only for the interface the instance was created for.
 */
package unnamed;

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
import com.google.crypto.tink.signature.RsaSsaPkcs1PrivateKey;
import com.google.crypto.tink.signature.RsaSsaPkcs1PublicKey;
import com.google.crypto.tink.signature.RsaSsaPkcs1SignKeyManager;
import com.google.crypto.tink.signature.RsaSsaPssParameters;
import com.google.crypto.tink.signature.RsaSsaPssPrivateKey;
import com.google.crypto.tink.signature.RsaSsaPssPublicKey;
import com.google.crypto.tink.signature.RsaSsaPssSignKeyManager;
import com.google.crypto.tink.signature.SlhDsaParameters;
import com.google.crypto.tink.signature.SlhDsaPrivateKey;
import com.google.crypto.tink.signature.SlhDsaPublicKey;
import com.google.crypto.tink.signature.internal.RsaSsaPkcs1ProtoSerialization;
import com.google.crypto.tink.signature.internal.RsaSsaPssProtoSerialization;
import com.google.crypto.tink.signature.internal.SlhDsaProtoSerialization;
import com.google.crypto.tink.streamingaead.internal.LegacyFullStreamingAead;
import com.google.crypto.tink.subtle.RsaSsaPkcs1SignJce;
import com.google.crypto.tink.subtle.RsaSsaPkcs1VerifyJce;
import com.google.crypto.tink.subtle.RsaSsaPssSignJce;
import com.google.crypto.tink.subtle.RsaSsaPssVerifyJce;

import java.security.GeneralSecurityException;

import org.jivesoftware.smack.packet.ExtensionElement;
import org.jivesoftware.smack.packet.StanzaBuilder;
import org.jivesoftware.smack.util.Function;

public final class TinkCodecDispatcher implements KeySerializer.KeySerializationFunction, KeyParser.KeyParsingFunction, TinkBugException.ThrowingSupplier, PrimitiveConstructor.PrimitiveConstructionFunction, ParametersSerializer.ParametersSerializationFunction, ParametersParser.ParametersParsingFunction, Function {
    /**
     * One selector is shared by all six switching methods, and the same number means different
     * things in each; for example, 6 builds an RsaSsaPkcs1SignJce in constructPrimitive but falls
     * through to RsaSsaPssSignKeyManager.c in get.
     */
    public final int kind;

    public TinkCodecDispatcher(int i) {
        this.kind = i;
    }

    /**
     * Throws an IllegalArgumentException with no message and never returns normally.
     */
    public static void throwIllegalArgument() {
        throw new IllegalArgumentException();
    }

    /**
     * Throws an IllegalStateException carrying the given message and never returns normally.
     */
    public static void throwIllegalState(String message) {
        throw new IllegalStateException(message);
    }

    @Override
    public final Object apply(Object obj) {
        // Ignores kind: every instance maps an ExtensionElement through StanzaBuilder.a.
        return StanzaBuilder.a((ExtensionElement) obj);
    }

    @Override
    public final Object constructPrimitive(Key key) throws GeneralSecurityException {
        // Kinds 6 and 7 build the PKCS1 signer and verifier, and 15 and 16 the PSS signer and
        // verifier; any other kind treats the key as a LegacyProtoKey. A GeneralSecurityException
        // from create propagates to the caller.
        switch (this.kind) {
            case 6:
                return RsaSsaPkcs1SignJce.create((RsaSsaPkcs1PrivateKey) key);
            case 7:
                return RsaSsaPkcs1VerifyJce.create((RsaSsaPkcs1PublicKey) key);
            case 15:
                return RsaSsaPssSignJce.create((RsaSsaPssPrivateKey) key);
            case 16:
                return RsaSsaPssVerifyJce.create((RsaSsaPssPublicKey) key);
            default:
                return LegacyFullStreamingAead.create((LegacyProtoKey) key);
        }
    }

    @Override
    public final Object get() {
        // Kinds 2 to 5 read from RsaSsaPkcs1SignKeyManager, and 14, 17 and 18 from
        // RsaSsaPssSignKeyManager; all other kinds, including 0, return RsaSsaPssSignKeyManager.c.
        switch (this.kind) {
            case 2:
                return RsaSsaPkcs1SignKeyManager.c();
            case 3:
                return RsaSsaPkcs1SignKeyManager.b();
            case 4:
                return RsaSsaPkcs1SignKeyManager.d();
            case 5:
                return RsaSsaPkcs1SignKeyManager.e();
            case 14:
                return RsaSsaPssSignKeyManager.e();
            case 17:
                return RsaSsaPssSignKeyManager.b();
            case 18:
                return RsaSsaPssSignKeyManager.d();
            default:
                return RsaSsaPssSignKeyManager.c();
        }
    }

    @Override
    public final Key parseKey(Serialization serialization, SecretKeyAccess secretKeyAccess) {
        // The serialization must be a ProtoKeySerialization. Kind 1 parses PKCS1, 11 and 13 parse
        // PSS, 25 parses SLH-DSA through c, and any other value parses SLH-DSA through d.
        switch (this.kind) {
            case 1:
                return RsaSsaPkcs1ProtoSerialization.f((ProtoKeySerialization) serialization, secretKeyAccess);
            case 11:
                return RsaSsaPssProtoSerialization.a((ProtoKeySerialization) serialization, secretKeyAccess);
            case 13:
                return RsaSsaPssProtoSerialization.e((ProtoKeySerialization) serialization, secretKeyAccess);
            case 25:
                return SlhDsaProtoSerialization.c((ProtoKeySerialization) serialization, secretKeyAccess);
            default:
                return SlhDsaProtoSerialization.d((ProtoKeySerialization) serialization, secretKeyAccess);
        }
    }

    @Override
    public final Parameters parseParameters(Serialization serialization) {
        // Only kind 9 parses PSS parameters; every other kind is read as SLH-DSA parameters.
        switch (this.kind) {
            case 9:
                return RsaSsaPssProtoSerialization.b((ProtoParametersSerialization) serialization);
            default:
                return SlhDsaProtoSerialization.e((ProtoParametersSerialization) serialization);
        }
    }

    @Override
    public final Serialization serializeKey(Key key, SecretKeyAccess secretKeyAccess) {
        // The key must match its kind: 0 needs a PKCS1 private key, 10 a PSS public key, 12 a PSS
        // private key and 24 an SLH-DSA public key. Any other kind needs an SLH-DSA private key,
        // and a mismatch throws ClassCastException.
        switch (this.kind) {
            case 0:
                return RsaSsaPkcs1ProtoSerialization.c((RsaSsaPkcs1PrivateKey) key, secretKeyAccess);
            case 10:
                return RsaSsaPssProtoSerialization.d((RsaSsaPssPublicKey) key, secretKeyAccess);
            case 12:
                return RsaSsaPssProtoSerialization.f((RsaSsaPssPrivateKey) key, secretKeyAccess);
            case 24:
                return SlhDsaProtoSerialization.a((SlhDsaPublicKey) key, secretKeyAccess);
            default:
                return SlhDsaProtoSerialization.b((SlhDsaPrivateKey) key, secretKeyAccess);
        }
    }

    @Override
    public final Serialization serializeParameters(Parameters parameters) {
        // Kind 8 serializes RsaSsaPssParameters; any other kind casts to SlhDsaParameters.
        switch (this.kind) {
            case 8:
                return RsaSsaPssProtoSerialization.c((RsaSsaPssParameters) parameters);
            default:
                return SlhDsaProtoSerialization.f((SlhDsaParameters) parameters);
        }
    }
}
