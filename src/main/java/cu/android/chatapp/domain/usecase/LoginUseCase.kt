package cu.android.chatapp.domain.usecase

import cu.android.chatapp.domain.Result
import cu.android.chatapp.domain.repository.AuthRepository
import javax.inject.Inject
import org.jivesoftware.smack.SmackException
import org.jivesoftware.smack.XMPPException
import org.jivesoftware.smack.sasl.SASLErrorException

/**
 * CASO DE USO: Login
 *
 * Valida las credenciales y delega el inicio de sesión en [AuthRepository],
 * traduciendo las excepciones de conexión en errores legibles.
 */
class LoginUseCase @Inject constructor(
    private val authRepository: AuthRepository
) {
    /**
     * @param jid      JID del usuario (formato usuario@dominio)
     * @param password Contraseña del usuario
     * @return Result<Unit> - éxito o error
     */
    suspend operator fun invoke(jid: String, password: String): Result<Unit> {
        // Validación en el dominio
        if (jid.isBlank() || !jid.contains("@")) {
            // Only the presence of "@" is checked, so any text around it passes.
            return Result.Error(IllegalArgumentException("El usuario debe tener formato usuario@dominio"))
        }
        // Length counts UTF-16 chars: "abc" is rejected and "abcd" is accepted.
        if (password.length < 4) {
            return Result.Error(IllegalArgumentException("Contraseña demasiado corta"))
        }

        // A successful repository Result is returned untouched. Only thrown exceptions are mapped
        // below.
        return try {
            authRepository.login(jid, password)
        } catch (e: SASLErrorException) {
            Result.Error(IllegalArgumentException("Usuario o contraseña incorrectos", e))
        } catch (e: XMPPException.XMPPErrorException) {
            // The stanza error condition is put in the message, and the original exception is kept
            // as the cause.
            Result.Error(IllegalArgumentException("Error del servidor XMPP: ${e.stanzaError.condition}", e))
        } catch (e: SmackException.ConnectionException) {
            Result.Error(
                IllegalArgumentException(
                    "No se pudo conectar. Revisa tu conexión a internet",
                    e
                )
            )
        } catch (e: SmackException.NotConnectedException) {
            Result.Error(IllegalArgumentException("Sin conexión al servidor", e))
        } catch (e: InterruptedException) {
            Result.Error(IllegalArgumentException("La conexión fue interrumpida", e))
        } catch (e: Exception) {
            // This catch-all must stay last, or it would shadow the specific messages above.
            Result.Error(IllegalArgumentException("Error inesperado: ${e.message}", e))
        }
    }
}
