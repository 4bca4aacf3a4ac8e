/*
 * Lets one class serve as the Tink KeyCreator for thirty key-creation functions, chosen by kind.
 * createKey casts the generic Parameters to the concrete parameters class of the selected target
 * and forwards it with idRequirement, returning the new Key. The targets cover AEAD, deterministic
 * AEAD, hybrid encryption, JWT, key derivation, MAC, PRF, signature and streaming AEAD key types.
 * A GeneralSecurityException thrown by a target passes through unchanged.
 */
package unnamed;

import com.google.crypto.tink.Key;
import com.google.crypto.tink.Parameters;
import com.google.crypto.tink.aead.AesCtrHmacAeadKeyManager;
import com.google.crypto.tink.aead.AesCtrHmacAeadParameters;
import com.google.crypto.tink.aead.AesEaxKeyManager;
import com.google.crypto.tink.aead.AesEaxParameters;
import com.google.crypto.tink.aead.AesGcmKeyManager;
import com.google.crypto.tink.aead.AesGcmParameters;
import com.google.crypto.tink.aead.AesGcmSivKeyManager;
import com.google.crypto.tink.aead.AesGcmSivParameters;
import com.google.crypto.tink.aead.ChaCha20Poly1305KeyManager;
import com.google.crypto.tink.aead.ChaCha20Poly1305Parameters;
import com.google.crypto.tink.aead.KmsAeadKeyManager;
import com.google.crypto.tink.aead.KmsEnvelopeAeadKeyManager;
import com.google.crypto.tink.aead.LegacyKmsAeadParameters;
import com.google.crypto.tink.aead.LegacyKmsEnvelopeAeadParameters;
import com.google.crypto.tink.aead.XAesGcmKeyManager;
import com.google.crypto.tink.aead.XAesGcmParameters;
import com.google.crypto.tink.aead.XChaCha20Poly1305KeyManager;
import com.google.crypto.tink.aead.XChaCha20Poly1305Parameters;
import com.google.crypto.tink.daead.AesSivKeyManager;
import com.google.crypto.tink.daead.AesSivParameters;
import com.google.crypto.tink.hybrid.EciesAeadHkdfPrivateKeyManager;
import com.google.crypto.tink.hybrid.EciesParameters;
import com.google.crypto.tink.hybrid.HpkeParameters;
import com.google.crypto.tink.hybrid.internal.HpkePrivateKeyManager;
import com.google.crypto.tink.internal.KeyCreator;
import com.google.crypto.tink.internal.LegacyProtoParameters;
import com.google.crypto.tink.internal.MutableKeyCreationRegistry;
import com.google.crypto.tink.jwt.JwtEcdsaParameters;
import com.google.crypto.tink.jwt.JwtEcdsaSignKeyManager;
import com.google.crypto.tink.jwt.JwtHmacKeyManager;
import com.google.crypto.tink.jwt.JwtHmacParameters;
import com.google.crypto.tink.jwt.JwtRsaSsaPkcs1Parameters;
import com.google.crypto.tink.jwt.JwtRsaSsaPkcs1SignKeyManager;
import com.google.crypto.tink.jwt.JwtRsaSsaPssParameters;
import com.google.crypto.tink.jwt.JwtRsaSsaPssSignKeyManager;
import com.google.crypto.tink.keyderivation.PrfBasedKeyDerivationParameters;
import com.google.crypto.tink.keyderivation.internal.PrfBasedDeriverKeyManager;
import com.google.crypto.tink.mac.AesCmacKeyManager;
import com.google.crypto.tink.mac.AesCmacParameters;
import com.google.crypto.tink.mac.HmacKeyManager;
import com.google.crypto.tink.mac.HmacParameters;
import com.google.crypto.tink.prf.AesCmacPrfKeyManager;
import com.google.crypto.tink.prf.AesCmacPrfParameters;
import com.google.crypto.tink.prf.HkdfPrfKeyManager;
import com.google.crypto.tink.prf.HkdfPrfParameters;
import com.google.crypto.tink.prf.HmacPrfKeyManager;
import com.google.crypto.tink.prf.HmacPrfParameters;
import com.google.crypto.tink.signature.EcdsaParameters;
import com.google.crypto.tink.signature.EcdsaSignKeyManager;
import com.google.crypto.tink.signature.Ed25519Parameters;
import com.google.crypto.tink.signature.Ed25519PrivateKeyManager;
import com.google.crypto.tink.signature.RsaSsaPkcs1Parameters;
import com.google.crypto.tink.signature.RsaSsaPkcs1SignKeyManager;
import com.google.crypto.tink.signature.RsaSsaPssParameters;
import com.google.crypto.tink.signature.RsaSsaPssSignKeyManager;
import com.google.crypto.tink.signature.SlhDsaParameters;
import com.google.crypto.tink.signature.SlhDsaSignKeyManager;
import com.google.crypto.tink.streamingaead.AesCtrHmacStreamingKeyManager;
import com.google.crypto.tink.streamingaead.AesCtrHmacStreamingParameters;
import com.google.crypto.tink.streamingaead.AesGcmHkdfStreamingKeyManager;
import com.google.crypto.tink.streamingaead.AesGcmHkdfStreamingParameters;

import java.security.GeneralSecurityException;

public final class KeyCreatorDispatcher implements KeyCreator {
    /**
     * Must agree with the Parameters subclass that callers pass in: kind 6 expects
     * AesGcmParameters, and handing it HmacParameters fails the cast rather than creating a key.
     */
    public final int kind;

    public KeyCreatorDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public final Key createKey(Parameters param, Integer idRequirement) throws GeneralSecurityException {
        // A mismatched cast throws ClassCastException, which is unchecked and so escapes outside
        // the declared GeneralSecurityException; callers catching only the checked type will not
        // handle it.
        return switch (this.kind) {
            // Cases 0 and 1 take distinct parameter classes, one from the mac package and one from
            // prf, which are not interchangeable despite both naming AES-CMAC.
            case 0 -> AesCmacKeyManager.a((AesCmacParameters) param, idRequirement);
            case 1 -> AesCmacPrfKeyManager.b((AesCmacPrfParameters) param, idRequirement);
            case 2 ->
                    AesCtrHmacAeadKeyManager.createAesCtrHmacAeadKey((AesCtrHmacAeadParameters) param, idRequirement);
            case 3 -> AesCtrHmacStreamingKeyManager.e((AesCtrHmacStreamingParameters) param, idRequirement);
            case 4 -> AesEaxKeyManager.c((AesEaxParameters) param, idRequirement);
            case 5 -> AesGcmHkdfStreamingKeyManager.a((AesGcmHkdfStreamingParameters) param, idRequirement);
            case 6 -> AesGcmKeyManager.c((AesGcmParameters) param, idRequirement);
            case 7 -> AesGcmSivKeyManager.a((AesGcmSivParameters) param, idRequirement);
            // The only deterministic AEAD target; case 7, AES-GCM-SIV, is in the aead package
            // instead.
            case 8 -> AesSivKeyManager.newKey((AesSivParameters) param, idRequirement);
            case 9 ->
                    ChaCha20Poly1305KeyManager.createChaChaKey((ChaCha20Poly1305Parameters) param, idRequirement);
            case 10 -> EcdsaSignKeyManager.a((EcdsaParameters) param, idRequirement);
            // Hybrid encryption has two targets: this one and case 16, which takes HpkeParameters
            // through a manager in an internal package.
            case 11 -> EciesAeadHkdfPrivateKeyManager.d((EciesParameters) param, idRequirement);
            case 12 -> Ed25519PrivateKeyManager.createEd25519Key((Ed25519Parameters) param, idRequirement);
            case 13 -> HkdfPrfKeyManager.a((HkdfPrfParameters) param, idRequirement);
            case 14 -> HmacKeyManager.createNewHmacKey((HmacParameters) param, idRequirement);
            case 15 -> HmacPrfKeyManager.c((HmacPrfParameters) param, idRequirement);
            case 16 -> HpkePrivateKeyManager.a((HpkeParameters) param, idRequirement);
            // Cases 17 to 20 are the JWT key types, each with its own parameters class separate
            // from the plain signature and MAC ones in cases 10, 14, 25 and 26.
            case 17 -> JwtEcdsaSignKeyManager.a((JwtEcdsaParameters) param, idRequirement);
            case 18 -> JwtHmacKeyManager.e((JwtHmacParameters) param, idRequirement);
            case 19 -> JwtRsaSsaPkcs1SignKeyManager.a((JwtRsaSsaPkcs1Parameters) param, idRequirement);
            case 20 -> JwtRsaSsaPssSignKeyManager.a((JwtRsaSsaPssParameters) param, idRequirement);
            // Cases 21 and 22 take the legacy KMS parameter classes.
            case 21 -> KmsAeadKeyManager.b((LegacyKmsAeadParameters) param, idRequirement);
            case 22 ->
                    KmsEnvelopeAeadKeyManager.a((LegacyKmsEnvelopeAeadParameters) param, idRequirement);
            // Case 23 routes LegacyProtoParameters to MutableKeyCreationRegistry, the one target
            // that is not a key manager class.
            case 23 ->
                    MutableKeyCreationRegistry.a((LegacyProtoParameters) param, idRequirement);
            case 24 ->
                    PrfBasedDeriverKeyManager.a((PrfBasedKeyDerivationParameters) param, idRequirement);
            case 25 ->
                    RsaSsaPkcs1SignKeyManager.a((RsaSsaPkcs1Parameters) param, idRequirement);
            case 26 -> RsaSsaPssSignKeyManager.a((RsaSsaPssParameters) param, idRequirement);
            case 27 -> SlhDsaSignKeyManager.a((SlhDsaParameters) param, idRequirement);
            case 28 -> XAesGcmKeyManager.a((XAesGcmParameters) param, idRequirement);
            // Kind 29 and any value outside 0 to 28 create an XChaCha20-Poly1305 key, so an
            // unexpected kind fails only at this cast unless the parameters happen to match.
            default ->
                    XChaCha20Poly1305KeyManager.createXChaChaKey((XChaCha20Poly1305Parameters) param, idRequirement);
        };
    }
}
