/*
 * Implements six Tink callback interfaces in one class: parameter serialization and parsing, key
 * serialization and parsing, a throwing supplier and a primitive constructor. They cover
 * AES-CTR-HMAC streaming, AES-EAX, AES-GCM and AES-GCM-HKDF streaming. Each instance carries one
 * kind, and every method switches on it; the explicit kind values listed in different methods
 * never overlap. A kind a method does not list falls back to an AES-GCM handler, or to
 * AES-GCM-HKDF streaming in parseKey.
 */
package unnamed;

import com.google.crypto.tink.Key;
import com.google.crypto.tink.Parameters;
import com.google.crypto.tink.SecretKeyAccess;
import com.google.crypto.tink.aead.AesEaxKey;
import com.google.crypto.tink.aead.AesEaxKeyManager;
import com.google.crypto.tink.aead.AesEaxParameters;
import com.google.crypto.tink.aead.AesGcmKey;
import com.google.crypto.tink.aead.AesGcmKeyManager;
import com.google.crypto.tink.aead.AesGcmParameters;
import com.google.crypto.tink.aead.internal.AesEaxProtoSerialization;
import com.google.crypto.tink.aead.internal.AesGcmProtoSerialization;
import com.google.crypto.tink.internal.KeyParser;
import com.google.crypto.tink.internal.KeySerializer;
import com.google.crypto.tink.internal.ParametersParser;
import com.google.crypto.tink.internal.ParametersSerializer;
import com.google.crypto.tink.internal.PrimitiveConstructor;
import com.google.crypto.tink.internal.ProtoKeySerialization;
import com.google.crypto.tink.internal.ProtoParametersSerialization;
import com.google.crypto.tink.internal.Serialization;
import com.google.crypto.tink.internal.TinkBugException;
import com.google.crypto.tink.streamingaead.AesCtrHmacStreamingKey;
import com.google.crypto.tink.streamingaead.AesCtrHmacStreamingParameters;
import com.google.crypto.tink.streamingaead.AesGcmHkdfStreamingKey;
import com.google.crypto.tink.streamingaead.AesGcmHkdfStreamingKeyManager;
import com.google.crypto.tink.streamingaead.AesGcmHkdfStreamingParameters;
import com.google.crypto.tink.streamingaead.internal.AesCtrHmacStreamingProtoSerialization;
import com.google.crypto.tink.streamingaead.internal.AesGcmHkdfStreamingProtoSerialization;
import com.google.crypto.tink.subtle.AesEaxJce;
import com.google.crypto.tink.subtle.AesGcmHkdfStreaming;
import com.google.crypto.tink.subtle.AesGcmJce;

import java.security.GeneralSecurityException;

public final class TinkCodecDispatcher2
implements ParametersSerializer.ParametersSerializationFunction,
ParametersParser.ParametersParsingFunction,
KeySerializer.KeySerializationFunction,
KeyParser.KeyParsingFunction,
TinkBugException.ThrowingSupplier,
PrimitiveConstructor.PrimitiveConstructionFunction {
    /**
     * The explicit values are grouped by scheme: 0 to 3 are AES-CTR-HMAC streaming, 4 to 12
     * AES-EAX, 13 to 20 AES-GCM-HKDF streaming, and 23 to 25 AES-GCM. Any value a method does not
     * list reaches that method's fallback.
     */
    public final int kind;

    public TinkCodecDispatcher2(int n) {
        this.kind = n;
    }

    /**
     * Casts the serialization to ProtoKeySerialization before the switch, so any other
     * Serialization subtype fails whatever the kind. Kind 3 parses AES-CTR-HMAC streaming keys, 12
     * parses AES-EAX keys, and every other kind parses AES-GCM-HKDF streaming keys.
     */
    @Override
    public final Key parseKey(Serialization serialization, SecretKeyAccess secretKeyAccess) {
        int kind = this.kind;
        ProtoKeySerialization protoKeySerialization = (ProtoKeySerialization)serialization;
        switch (kind) {
            case 3: {
                return AesCtrHmacStreamingProtoSerialization.b(protoKeySerialization, secretKeyAccess);
            }
            case 12: {
                return AesEaxProtoSerialization.c(protoKeySerialization, secretKeyAccess);
            }
        }
        return AesGcmHkdfStreamingProtoSerialization.a(protoKeySerialization, secretKeyAccess);
    }

    /**
     * Kinds 0, 9 and 18 serialize AES-CTR-HMAC streaming, EAX and GCM-HKDF streaming parameters.
     * Any other kind casts to AesGcmParameters, so another Parameters type passed in that case
     * throws ClassCastException.
     */
    @Override
    public final Serialization serializeParameters(Parameters parameters) {
        switch (this.kind) {
            case 0: {
                return AesCtrHmacStreamingProtoSerialization.c((AesCtrHmacStreamingParameters)parameters);
            }
            case 9: {
                return AesEaxProtoSerialization.d((AesEaxParameters)parameters);
            }
            case 18: {
                return AesGcmHkdfStreamingProtoSerialization.d((AesGcmHkdfStreamingParameters)parameters);
            }
        }
        return AesGcmProtoSerialization.a((AesGcmParameters)parameters);
    }

    /**
     * Supplier branch: 23 to 25 and the fallback call AesGcmKeyManager helpers, 4 and 6 to 8 call
     * AesEaxKeyManager helpers, and 13, 14, 16 and 17 call AesGcmHkdfStreamingKeyManager helpers.
     * The order of the case labels has no effect because each label is distinct.
     */
    @Override
    public final Object get() {
        switch (this.kind) {
            case 23: {
                return AesGcmKeyManager.a();
            }
            case 25: {
                return AesGcmKeyManager.d();
            }
            case 24: {
                return AesGcmKeyManager.e();
            }
            case 8: {
                return AesEaxKeyManager.b();
            }
            case 7: {
                return AesEaxKeyManager.a();
            }
            case 6: {
                return AesEaxKeyManager.d();
            }
            case 4: {
                return AesEaxKeyManager.e();
            }
            case 13: {
                return AesGcmHkdfStreamingKeyManager.b();
            }
            case 14: {
                return AesGcmHkdfStreamingKeyManager.d();
            }
            case 17: {
                return AesGcmHkdfStreamingKeyManager.e();
            }
            case 16: {
                return AesGcmHkdfStreamingKeyManager.c();
            }
        }
        // Kind 0, for example, lands here and returns AesGcmKeyManager.b().
        return AesGcmKeyManager.b();
    }

    /**
     * Applies the same up-front cast, to ProtoParametersSerialization. Kinds 1, 10 and 19 parse
     * AES-CTR-HMAC streaming, EAX and GCM-HKDF streaming parameters, and all other kinds parse
     * AES-GCM parameters.
     */
    @Override
    public final Parameters parseParameters(Serialization serialization) {
        int kind = this.kind;
        ProtoParametersSerialization protoParametersSerialization = (ProtoParametersSerialization)serialization;
        switch (kind) {
            case 1: {
                return AesCtrHmacStreamingProtoSerialization.a(protoParametersSerialization);
            }
            case 10: {
                return AesEaxProtoSerialization.a(protoParametersSerialization);
            }
            case 19: {
                return AesGcmHkdfStreamingProtoSerialization.c(protoParametersSerialization);
            }
        }
        return AesGcmProtoSerialization.b(protoParametersSerialization);
    }

    /**
     * Kind 5 wraps an AesEaxKey in AesEaxJce, kind 15 wraps an AesGcmHkdfStreamingKey in
     * AesGcmHkdfStreaming, and all other kinds wrap an AesGcmKey in AesGcmJce. Any
     * GeneralSecurityException from create is passed on, as this method declares.
     */
    @Override
    public final Object constructPrimitive(Key key) throws GeneralSecurityException {
        switch (this.kind) {
            case 5: {
                return AesEaxJce.create((AesEaxKey)key);
            }
            case 15: {
                return AesGcmHkdfStreaming.create((AesGcmHkdfStreamingKey)key);
            }
        }
        return AesGcmJce.create((AesGcmKey)key);
    }

    /**
     * Kinds 2, 11 and 20 serialize AES-CTR-HMAC streaming, EAX and GCM-HKDF streaming keys with
     * the given SecretKeyAccess. Every other kind treats the key as an AesGcmKey.
     */
    @Override
    public final Serialization serializeKey(Key key, SecretKeyAccess secretKeyAccess) {
        switch (this.kind) {
            case 2: {
                return AesCtrHmacStreamingProtoSerialization.d((AesCtrHmacStreamingKey)key, secretKeyAccess);
            }
            case 11: {
                return AesEaxProtoSerialization.b((AesEaxKey)key, secretKeyAccess);
            }
            case 20: {
                return AesGcmHkdfStreamingProtoSerialization.b((AesGcmHkdfStreamingKey)key, secretKeyAccess);
            }
        }
        return AesGcmProtoSerialization.c((AesGcmKey)key, secretKeyAccess);
    }
}
