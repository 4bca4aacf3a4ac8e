/*
 * Signs a new phone number up end to end, against a sign-in server started by the test and the
 * local XMPP server, then logs in to XMPP with the token it received. Each test builds its own
 * AppStack after the base-URL property points at that server, and the property is cleared
 * afterwards. The second test stores a JWT it signs itself, with an expiry in the past. It then
 * checks that connecting with saved credentials replaces that token with a new one.
 */
package cu.android.chatapp.data.repository

import android.app.Application
import cu.android.chatapp.domain.Result
import cu.android.chatapp.domain.model.AuthErrorKey
import cu.android.chatapp.stubs.auth.SignInStandIn
import java.util.Base64
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Sign-up through the sign-in stand-in and the local Prosody: reserve, code, register, token, XMPP login by the token. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AuthRepositoryImplTest {
    /**
     * Started per test instance and closed in the After method.
     */
    private val signIn = SignInStandIn.start(0, System.out)

    @Before
    fun pointAppAtStandIn() {
        // Set before each test builds its AppStack, so that stack is created while the property
        // holds this address.
        System.setProperty("chatapp.api.baseUrl", signIn.baseUrl())
    }

    @After
    fun stop() {
        signIn.close()
        System.clearProperty("chatapp.api.baseUrl")
    }

    @Test
    fun signUpSavesCredentialsThatLogIn() = runBlocking {
        val app = AppStack(RuntimeEnvironment.getApplication())
        // "53" plus the clock's last 8 digits, zero-padded: a time ending in 00001234 gives
        // "5300001234", so runs at different times use different numbers.
        val phone = "53" + (System.currentTimeMillis() % 100_000_000).toString().padStart(8, '0')

        assertEquals(Result.Success(Unit), app.auth.verifyPhoneNumber(phone, 53))
        // A wrong code must fail with WRONG_CODE before the right one is tried.
        val wrong = app.auth.register("not-the-code")
        assertEquals(AuthErrorKey.WRONG_CODE, (wrong as Result.Error).errorKey)

        // The right code is read from the sign-in server; !! fails the test if it has none for
        // this number.
        assertEquals(Result.Success(Unit), app.auth.register(signIn.codeFor(phone)!!))
        val credentials = app.prefs.userCredentials.first()!!
        assertEquals("$phone@chat.example", credentials.jid)
        assertNotNull(app.prefs.jwtToken.first())

        // Logs in with the credentials sign-up saved, not with values made up by the test.
        assertEquals(Result.Success(Unit), app.auth.login(credentials.jid!!, credentials.password))
        assertTrue(app.connectionManager.connection!!.isAuthenticated)
        // The fresh JWT from sign-up is the credential, not the password.
        assertEquals("X-OAUTH2", app.connectionManager.connection!!.usedSaslMechansism)
        app.connectionManager.disconnect()
    }

    @Test
    fun anExpiredJwtIsRefreshedAndTheNewOneLogsIn() = runBlocking {
        val app = AppStack(RuntimeEnvironment.getApplication())
        val phone = "53" + (System.currentTimeMillis() % 100_000_000).toString().padStart(8, '0')
        app.auth.verifyPhoneNumber(phone, 53)
        assertEquals(Result.Success(Unit), app.auth.register(signIn.codeFor(phone)!!))
        // exp is in seconds since the epoch, set 60 seconds in the past, so the token has already
        // expired when the connection reads it.
        val expired = signedJwt("{\"username\":\"$phone\",\"exp\":${System.currentTimeMillis() / 1000 - 60}}")
        // Overwrites the token saved at sign-up.
        app.prefs.saveAuthResult(jwt = expired, expire = null, rosterId = null)

        assertTrue(app.connectionManager.connectWithSavedCredentials())
        assertEquals("X-OAUTH2", app.connectionManager.connection!!.usedSaslMechansism)
        // The stored token must differ from the expired one, proving the refresh saved a new
        // token.
        assertNotEquals(expired, app.prefs.jwtToken.first())
        app.connectionManager.disconnect()
    }

    /** A JWT the sign-in stand-in could have issued, with these claims. */
    private fun signedJwt(claims: String): String {
        // URL-safe Base64 without padding, the encoding JWT segments use.
        val b64 = Base64.getUrlEncoder().withoutPadding()
        val unsigned = b64.encodeToString("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".toByteArray()) + "." + b64.encodeToString(claims.toByteArray())
        // The HMAC key is the sign-in server's secret, so the signature matches one that server
        // would issue.
        val mac = Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(SignInStandIn.JWT_SECRET.toByteArray(), "HmacSHA256")) }
        // Appends the HMAC-SHA256 signature over "header.claims" as the third segment.
        return unsigned + "." + b64.encodeToString(mac.doFinal(unsigned.toByteArray()))
    }
}
