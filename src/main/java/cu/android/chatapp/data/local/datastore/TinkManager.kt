package cu.android.chatapp.data.local.datastore

import android.content.Context
import android.util.Base64
import com.google.crypto.tink.Aead
import com.google.crypto.tink.KeyTemplates
import com.google.crypto.tink.RegistryConfiguration
import com.google.crypto.tink.aead.AeadConfig
import com.google.crypto.tink.integration.android.AndroidKeysetManager
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Encrypts the secrets kept on the device (password, token, OMEMO keys) with AES-256-GCM. The
 * keyset lives in its own shared preferences file, wrapped by a master key in the Android
 * Keystore; without the Keystore, Tink keeps the keyset unwrapped. Deleting that file makes every
 * stored ciphertext unreadable.
 */
@Singleton
class TinkManager @Inject constructor(
    @ApplicationContext private val context: Context,
) {

    private val aead: Aead by lazy {
        AeadConfig.register()
        AndroidKeysetManager.Builder()
            .withSharedPref(context, KEYSET_NAME, PREF_FILE_NAME)
            .withKeyTemplate(KeyTemplates.get("AES256_GCM"))
            .withMasterKeyUri(MASTER_KEY_URI)
            .build()
            .keysetHandle
            .getPrimitive(RegistryConfiguration.get(), Aead::class.java)
    }

    /** Base64 (no line breaks) of the ciphertext of the UTF-8 bytes of [plainText]. */
    fun encrypt(plainText: String): String =
        Base64.encodeToString(aead.encrypt(plainText.toByteArray(Charsets.UTF_8), null), Base64.NO_WRAP)

    /** Reverses [encrypt]; throws when [cipherText] was not written by this keyset. */
    fun decrypt(cipherText: String): String =
        String(aead.decrypt(Base64.decode(cipherText, Base64.NO_WRAP), null), Charsets.UTF_8)

    private companion object {
        const val KEYSET_NAME = "chat_app_keyset"
        const val PREF_FILE_NAME = "chat_app_keyset_prefs"
        const val MASTER_KEY_URI = "android-keystore://chat_app_master_key"
    }
}
