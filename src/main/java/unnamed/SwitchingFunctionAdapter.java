/*
 * Implements ten single-method interfaces from Tink, WebRTC, Smack, Coil and Play services tasks
 * in one class, so one integer decides which operation an instance performs. The supplier,
 * continuation, parsing, serialization and primitive-construction methods each switch on that
 * integer and choose ECIES or Ed25519 helpers. onRelease, test and create ignore it. An instance
 * must be built with a selector whose case belongs to the method it will be called through.
 * Otherwise that method's default branch runs, and its casts may fail.
 */
package unnamed;

import coil.EventListener;
import coil.request.ImageRequest;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.crypto.tink.Key;
import com.google.crypto.tink.Parameters;
import com.google.crypto.tink.SecretKeyAccess;
import com.google.crypto.tink.hybrid.EciesAeadHkdfPrivateKeyManager;
import com.google.crypto.tink.hybrid.EciesParameters;
import com.google.crypto.tink.hybrid.EciesPrivateKey;
import com.google.crypto.tink.hybrid.EciesPublicKey;
import com.google.crypto.tink.hybrid.internal.EciesProtoSerialization;
import com.google.crypto.tink.internal.KeyParser;
import com.google.crypto.tink.internal.KeySerializer;
import com.google.crypto.tink.internal.ParametersParser;
import com.google.crypto.tink.internal.ParametersSerializer;
import com.google.crypto.tink.internal.PrimitiveConstructor;
import com.google.crypto.tink.internal.ProtoKeySerialization;
import com.google.crypto.tink.internal.ProtoParametersSerialization;
import com.google.crypto.tink.internal.Serialization;
import com.google.crypto.tink.internal.TinkBugException;
import com.google.crypto.tink.signature.Ed25519Parameters;
import com.google.crypto.tink.signature.Ed25519PrivateKey;
import com.google.crypto.tink.signature.Ed25519PrivateKeyManager;
import com.google.crypto.tink.signature.Ed25519PublicKey;
import com.google.crypto.tink.signature.internal.Ed25519ProtoSerialization;
import com.google.crypto.tink.subtle.EciesAeadHkdfHybridDecrypt;
import com.google.crypto.tink.subtle.EciesAeadHkdfHybridEncrypt;
import com.google.crypto.tink.subtle.Ed25519Sign;
import com.google.crypto.tink.subtle.Ed25519Verify;
import com.google.firebase.messaging.FcmBroadcastProcessor;

import java.security.GeneralSecurityException;
import java.security.InvalidParameterException;

import org.jivesoftware.smack.packet.Presence;
import org.jivesoftware.smack.util.Predicate;
import org.jivesoftware.smackx.caps.EntityCapsManager;
import org.webrtc.EglThread;

public final class SwitchingFunctionAdapter implements TinkBugException.ThrowingSupplier, PrimitiveConstructor.PrimitiveConstructionFunction, ParametersSerializer.ParametersSerializationFunction, ParametersParser.ParametersParsingFunction, KeySerializer.KeySerializationFunction, KeyParser.KeyParsingFunction, EglThread.ReleaseMonitor, Predicate, EventListener.Factory, Continuation {
    /**
     * The values are split between methods. For example, 4 and 5 belong to constructPrimitive, 8
     * to parseParameters, and 9 and 11 to serializeKey.
     */
    public final int selector;

    /**
     * The selector is the only state, so any two instances with equal selectors behave the same.
     */
    public SwitchingFunctionAdapter(int selector) {
        this.selector = selector;
    }

    /**
     * Always throws InvalidParameterException with the given message and never returns normally.
     */
    public static void throwInvalidParameter(String message) {
        throw new InvalidParameterException(message);
    }

    public static void throwSecurityException(String message, Object detail, Throwable cause) {
        // Joins the message and detail by plain concatenation. For example, "bad key: " and 7 give
        // "bad key: 7", and a null detail is appended as "null".
        String fullMessage = new StringBuilder(message).append(detail).toString();
        // The cause is attached to the new exception, so its stack trace stays reachable.
        throw new SecurityException(fullMessage, cause);
    }

    @Override
    public final Object get() {
        // Cases 0 to 3, 6 and 13 each pick one supplier. Every other value, such as 14, returns
        // Ed25519PrivateKeyManager.b().
        switch (this.selector) {
            case 0:
                return EciesAeadHkdfPrivateKeyManager.b();
            case 1:
                return EciesAeadHkdfPrivateKeyManager.a();
            case 2:
                return EciesAeadHkdfPrivateKeyManager.c();
            case 3:
                return EciesAeadHkdfPrivateKeyManager.e();
            case 6:
                return EciesParameters.a();
            case 13:
                return Ed25519PrivateKeyManager.a();
            default:
                return Ed25519PrivateKeyManager.b();
        }
    }

    @Override
    public final boolean onRelease(EglThread eglThread) {
        // Ignores the selector and forwards to EglThread's static helper, returning its boolean.
        return EglThread.b(eglThread);
    }

    @Override
    public final boolean test(Object obj) {
        // Ignores the selector. The argument must be a Presence.
        return EntityCapsManager.b((Presence) obj);
    }

    @Override
    public final Object then(Task task) {
        // Only 28 goes to FcmBroadcastProcessor.d, and any other selector goes to c.
        switch (this.selector) {
            case 28:
                return FcmBroadcastProcessor.d(task);
            default:
                return FcmBroadcastProcessor.c(task);
        }
    }

    @Override
    public final Key parseKey(Serialization serialization, SecretKeyAccess secretKeyAccess) {
        // 10 and 12 go to EciesProtoSerialization, while 20 and every other value go to
        // Ed25519ProtoSerialization. In all cases the serialization must be a
        // ProtoKeySerialization.
        switch (this.selector) {
            case 10:
                return EciesProtoSerialization.c((ProtoKeySerialization) serialization, secretKeyAccess);
            case 12:
                return EciesProtoSerialization.b((ProtoKeySerialization) serialization, secretKeyAccess);
            case 20:
                return Ed25519ProtoSerialization.d((ProtoKeySerialization) serialization, secretKeyAccess);
            default:
                return Ed25519ProtoSerialization.b((ProtoKeySerialization) serialization, secretKeyAccess);
        }
    }

    @Override
    public final Object constructPrimitive(Key key) throws GeneralSecurityException {
        // 4 builds a hybrid decrypter from a private key, 5 an encrypter from a public key and 15
        // a signer. Any other value builds a verifier and needs an Ed25519PublicKey, so passing a
        // different key type throws ClassCastException.
        switch (this.selector) {
            case 4:
                return EciesAeadHkdfHybridDecrypt.create((EciesPrivateKey) key);
            case 5:
                return EciesAeadHkdfHybridEncrypt.create((EciesPublicKey) key);
            case 15:
                return Ed25519Sign.create((Ed25519PrivateKey) key);
            default:
                return Ed25519Verify.create((Ed25519PublicKey) key);
        }
    }

    @Override
    public final Parameters parseParameters(Serialization serialization) {
        // Only 8 parses ECIES parameters. Every other value goes to the Ed25519 parser.
        switch (this.selector) {
            case 8:
                return EciesProtoSerialization.e((ProtoParametersSerialization) serialization);
            default:
                return Ed25519ProtoSerialization.e((ProtoParametersSerialization) serialization);
        }
    }

    @Override
    public final Serialization serializeKey(Key key, SecretKeyAccess secretKeyAccess) {
        // 9 writes an ECIES public key, 11 an ECIES private key and 19 an Ed25519 public key.
        // Other values cast the key to Ed25519PrivateKey.
        switch (this.selector) {
            case 9:
                return EciesProtoSerialization.d((EciesPublicKey) key, secretKeyAccess);
            case 11:
                return EciesProtoSerialization.a((EciesPrivateKey) key, secretKeyAccess);
            case 19:
                return Ed25519ProtoSerialization.c((Ed25519PublicKey) key, secretKeyAccess);
            default:
                return Ed25519ProtoSerialization.f((Ed25519PrivateKey) key, secretKeyAccess);
        }
    }

    @Override
    public final Serialization serializeParameters(Parameters parameters) {
        // 7 casts to EciesParameters, and any other value casts to Ed25519Parameters.
        switch (this.selector) {
            case 7:
                return EciesProtoSerialization.f((EciesParameters) parameters);
            default:
                return Ed25519ProtoSerialization.a((Ed25519Parameters) parameters);
        }
    }

    @Override
    public final EventListener create(ImageRequest imageRequest) {
        // Ignores the selector and builds the listener for the request through the factory's
        // static helper.
        return EventListener.Factory.d(imageRequest);
    }
}
