/*
 * A single adapter class that implements ten callback interfaces from Tink, Compose, the futures
 * adapter, Smack and Firebase data transport, so one small object can be registered wherever any
 * of those callbacks is needed. The kind field matters only to the five Tink methods that switch
 * on it, and each of those methods has its own set of values. An instance must therefore be built
 * with the kind meant for the interface it is handed to. The other methods ignore kind and
 * delegate to one fixed static call. The static throw helpers build messages by concatenation and
 * always throw.
 */
package unnamed;

import androidx.compose.runtime.ShouldPauseCallback;
import androidx.compose.ui.layout.LayoutNodeSubcompositionsState;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.work.ListenableWorker;

import com.google.android.datatransport.Transformer;
import com.google.crypto.tink.Key;
import com.google.crypto.tink.Parameters;
import com.google.crypto.tink.SecretKeyAccess;
import com.google.crypto.tink.aead.KmsAeadKeyManager;
import com.google.crypto.tink.aead.KmsEnvelopeAeadKeyManager;
import com.google.crypto.tink.aead.LegacyKmsAeadKey;
import com.google.crypto.tink.aead.LegacyKmsEnvelopeAeadKey;
import com.google.crypto.tink.aead.LegacyKmsEnvelopeAeadParameters;
import com.google.crypto.tink.aead.LegacyKmsEnvelopeAeadProtoSerialization;
import com.google.crypto.tink.internal.KeyParser;
import com.google.crypto.tink.internal.KeySerializer;
import com.google.crypto.tink.internal.LegacyProtoKey;
import com.google.crypto.tink.internal.MutableSerializationRegistry;
import com.google.crypto.tink.internal.ParametersParser;
import com.google.crypto.tink.internal.ParametersSerializer;
import com.google.crypto.tink.internal.PrimitiveConstructor;
import com.google.crypto.tink.internal.ProtoKeySerialization;
import com.google.crypto.tink.internal.ProtoParametersSerialization;
import com.google.crypto.tink.internal.Serialization;
import com.google.crypto.tink.internal.TinkBugException;
import com.google.crypto.tink.mac.internal.LegacyFullMac;
import com.google.crypto.tink.signature.MlDsaParameters;
import com.google.crypto.tink.signature.MlDsaPrivateKey;
import com.google.crypto.tink.signature.MlDsaPublicKey;
import com.google.crypto.tink.signature.internal.MlDsaProtoSerialization;
import com.google.firebase.messaging.reporting.MessagingClientEventExtension;

import java.security.GeneralSecurityException;
import java.security.spec.InvalidKeySpecException;

import kotlin.NoWhenBranchMatchedException;

import org.jivesoftware.smack.packet.MessageBuilder;
import org.jivesoftware.smack.packet.id.StanzaIdSource;

public final class TinkAdapter
   implements PrimitiveConstructor.PrimitiveConstructionFunction,
   ShouldPauseCallback,
   ParametersSerializer.ParametersSerializationFunction,
   ParametersParser.ParametersParsingFunction,
   KeySerializer.KeySerializationFunction,
   KeyParser.KeyParsingFunction,
   CallbackToFutureAdapter.Resolver,
   StanzaIdSource,
   Transformer,
   TinkBugException.ThrowingSupplier {
   /**
    * Example: with kind 8, parseKey uses the legacy KMS envelope parser, but the same object's
    * parseParameters takes its default ML-DSA branch, because 8 matches no case there.
    */
   public final int kind;

   public TinkAdapter(int kind) {
      this.kind = kind;
   }

   /**
    * Declared void, but like every throw helper here it never returns normally.
    */
   public static void throwNoWhenBranch() {
      throw new NoWhenBranchMatchedException(0);
   }

   /**
    * Offset 3 and obj X give the message Source subfield 3 is present but null: X.
    */
   public static void throwNullSubfield(int offset, Object obj) {
      throw new IllegalStateException("Source subfield " + offset + " is present but null: " + obj);
   }

   /**
    * Appends obj and a trailing period to the text, so text "bad key " with obj 7 gives "bad key
    * 7.". It declares the checked InvalidKeySpecException, so callers must handle or declare it.
    */
   public static void throwInvalidKeySpec(Object obj, String string) throws InvalidKeySpecException {
      throw new InvalidKeySpecException(new StringBuilder(string).append(obj).append(".").toString());
   }

   /**
    * The index sits between prefix and obj with no separator, so prefix "at ", offset 4 and obj ":
    * x" give "at 4: x".
    */
   public static void throwIllegalArgumentWithIndex(String prefix, int offset, Object obj) {
      throw new IllegalArgumentException(new StringBuilder(prefix).append(offset).append(obj).toString());
   }

   public static void throwIllegalArgumentWithTwo(String string, Object obj1, Object obj2) {
      throw new IllegalArgumentException(new StringBuilder(string).append(obj1).append(obj2).toString());
   }

   public static void throwIllegalArgumentWithThree(String string, Object obj1, Object obj2, Object obj3) {
      throw new IllegalArgumentException(new StringBuilder(string).append(obj1).append(obj2).append(obj3).toString());
   }

   /**
    * The last argument is an int cast to char, so 46 appends a period rather than the digits 4 and
    * 6.
    */
   public static void throwIllegalArgumentWithChar(String prefix, Object obj1, Object obj2, Object obj3, int c) {
      throw new IllegalArgumentException(new StringBuilder(prefix).append(obj1).append(obj2).append(obj3).append((char)c).toString());
   }

   public static void throwIllegalStateWithFour(String prefix, Object obj1, Object obj2, Object obj3, Object obj4) {
      throw new IllegalStateException(new StringBuilder(prefix).append(obj1).append(obj2).append(obj3).append(obj4).toString());
   }

   /**
    * Appends obj to the caller's own builder before throwing, so that builder is left changed.
    */
   public static void throwIllegalStateWithBuilder(StringBuilder builder, Object obj) {
      builder.append(obj);
      throw new IllegalStateException(builder.toString());
   }

   public static void throwUnsupported() {
      throw new UnsupportedOperationException();
   }

   public static void throwIllegalStateWithThree(String prefix, Object obj1, Object obj2, Object obj3) {
      throw new IllegalStateException(new StringBuilder(prefix).append(obj1).append(obj2).append(obj3).toString());
   }

   /**
    * Ignores kind; hands the completer to ListenableWorker.a and returns whatever that call
    * returns.
    */
   @Override
   public Object a(CallbackToFutureAdapter.Completer completer) {
      return ListenableWorker.a(completer);
   }

   @Override
   public Object apply(Object o) {
      // Ignores kind. The input must be a MessagingClientEventExtension, and its byte array form
      // is returned.
      return ((MessagingClientEventExtension)o).toByteArray();
   }

   @Override
   public Object constructPrimitive(Key key) throws GeneralSecurityException {
      // Kind 0 builds a KMS AEAD primitive, 1 a KMS envelope AEAD primitive and any other value a
      // legacy full MAC. The key's runtime type must match the chosen branch or the cast throws
      // ClassCastException.
      switch (this.kind) {
         case 0:
            return KmsAeadKeyManager.a((LegacyKmsAeadKey)key);
         case 1:
            return KmsEnvelopeAeadKeyManager.b((LegacyKmsEnvelopeAeadKey)key);
         default:
            return LegacyFullMac.create((LegacyProtoKey)key);
      }
   }

   @Override
   public Object get() {
      // Ignores kind and supplies the result of MutableSerializationRegistry.a().
      return MutableSerializationRegistry.a();
   }

   @Override
   public String getNewStanzaId() {
      // Ignores kind; each new stanza id comes from MessageBuilder.b().
      return MessageBuilder.b();
   }

   @Override
   public Key parseKey(Serialization serialization, SecretKeyAccess secretKeyAccess) {
      // Kind 21 uses MlDsaProtoSerialization.e, kind 8 uses the legacy KMS envelope parser, and
      // every other value uses MlDsaProtoSerialization.d. The default label appears before case 8,
      // which Java allows and which does not change matching.
      return switch (this.kind) {
         case 21 -> MlDsaProtoSerialization.e((ProtoKeySerialization)serialization, secretKeyAccess);
         default -> MlDsaProtoSerialization.d((ProtoKeySerialization)serialization, secretKeyAccess);
         case 8 -> LegacyKmsEnvelopeAeadProtoSerialization.d((ProtoKeySerialization)serialization, secretKeyAccess);
      };
   }

   @Override
   public Parameters parseParameters(Serialization serialization) {
      // Only kind 6 reaches the legacy KMS envelope parser; any other value, including 0, parses
      // ML-DSA parameters.
      return switch (this.kind) {
         default -> MlDsaProtoSerialization.c((ProtoParametersSerialization)serialization);
         case 6 -> LegacyKmsEnvelopeAeadProtoSerialization.a((ProtoParametersSerialization)serialization);
      };
   }

   @Override
   public Serialization serializeKey(Key key, SecretKeyAccess secretKeyAccess) throws GeneralSecurityException {
      // Kind 20 serializes an ML-DSA public key, 22 a private key and 7 a legacy KMS envelope key.
      // Any other kind asks a LegacyProtoKey for its stored serialization, so a key of another
      // type throws ClassCastException.
      return switch (this.kind) {
         case 20 -> MlDsaProtoSerialization.a((MlDsaPublicKey)key, secretKeyAccess);
         case 22 -> MlDsaProtoSerialization.b((MlDsaPrivateKey)key, secretKeyAccess);
         case 7 -> LegacyKmsEnvelopeAeadProtoSerialization.b((LegacyKmsEnvelopeAeadKey)key, secretKeyAccess);
         default -> ((LegacyProtoKey)key).getSerialization(secretKeyAccess);
      };
   }

   @Override
   public Serialization serializeParameters(Parameters parameters) {
      // Only kind 5 takes the legacy KMS envelope path; every other kind expects MlDsaParameters.
      return switch (this.kind) {
         default -> MlDsaProtoSerialization.f((MlDsaParameters)parameters);
         case 5 -> LegacyKmsEnvelopeAeadProtoSerialization.c((LegacyKmsEnvelopeAeadParameters)parameters);
      };
   }

   @Override
   public boolean shouldPause() {
      // Ignores kind; the pause decision comes entirely from LayoutNodeSubcompositionsState.a().
      return LayoutNodeSubcompositionsState.a();
   }
}
