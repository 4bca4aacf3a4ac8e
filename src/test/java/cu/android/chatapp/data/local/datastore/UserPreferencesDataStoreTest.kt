/*
 * Saves a login through UserPreferencesDataStore with a TinkManager on the test application and
 * reads it back through the store's flow. It then reads the raw preference straight from the
 * context's userDataStore to see that what is kept differs from the clear password.
 */
package cu.android.chatapp.data.local.datastore

import android.app.Application
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The saved login: the password is kept encrypted by TinkManager and read back in clear. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UserPreferencesDataStoreTest {

    @Test
    fun savedCredentialsAreStoredEncryptedAndReadBack() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val store = UserPreferencesDataStore(context, TinkManager(context))

        store.saveCredentials("ana@chat.example", "s3cret")

        assertEquals(UserPreferencesDataStore.UserCredentials("ana@chat.example", "s3cret"), store.userCredentials.first())
        // It only checks that the stored value is not the clear text; it does not check for any
        // particular ciphertext.
        assertNotEquals("s3cret", context.userDataStore.data.first()[UserPreferencesDataStore.ENCRYPTED_PASSWORD])
    }
}
