package cu.android.chatapp.domain.usecase

import cu.android.chatapp.data.remote.xmpp.VersionUpdateInfoGateway
import cu.android.chatapp.domain.Result
import cu.android.chatapp.domain.model.VersionVerifyResult

import javax.inject.Inject

/**
 * Caso de uso que verifica si la versión local requiere actualización.
 *
 * Compara la versión instalada contra lo que declara el servidor:
 *  - Si el paquete del servidor no coincide con el de la app → válida, sin aviso.
 *  - Si la versión local es menor que el mínimo requerido → actualización obligatoria.
 *  - Si la versión local es menor que la versión publicada → actualización opcional.
 *  - En caso contrario la versión es válida.
 */
class VerifyVersionUseCase @Inject constructor(
    private val gateway: VersionUpdateInfoGateway
) {
    suspend operator fun invoke(
        versionCode: Int,
        versionName: String,
        packageName: String,
    ): Result<VersionVerifyResult> {
        val updateInfo = gateway.getUpdateInfo()
        if (updateInfo is Result.Error) {
            return updateInfo
        }
        // Any gateway result that is not Error is cast to Success, so another Result subtype would
        // throw here.
        val response = (updateInfo as Result.Success).data

        // Verificar que el packageName coincida con el de la app
        val expectedPackage = packageName.removeSuffix(".debug")
        val serverPkg = response.packageName
        // A null server package skips this check. A mismatch returns Valid without warning, before
        // the version fields are read.
        if (serverPkg != null && serverPkg != expectedPackage) {
            return Result.Success(VersionVerifyResult.Valid(false, response.downloadUrl))
        }

        val minRequired = response.minRequiredVersionCode
        val latest = response.versionCode

        if (minRequired == null || latest == null) {
            return Result.Error(
                IllegalArgumentException("El servidor no devolvió una versión válida")
            )
        }

        // Minimum is tested first. With minimum 10 and latest 12, version 9 needs an update, 11
        // reports an available update, and 12 or above has none.
        return when {
            versionCode < minRequired -> {
                Result.Success(
                    VersionVerifyResult.UpdateNeeded(
                        downloadUrl = response.downloadUrl,
                    )
                )
            }

            versionCode < latest -> {
                Result.Success(
                    VersionVerifyResult.Valid(
                        updateAvailable = true,
                        downloadUrl = response.downloadUrl,
                    )
                )
            }

            else -> {
                Result.Success(
                    VersionVerifyResult.Valid(
                        updateAvailable = false,
                        downloadUrl = response.downloadUrl,
                    )
                )
            }
        }
    }
}
