/*
 * Declares the suspending source of version update info, with failures carried inside the returned
 * Result rather than thrown.
 */
package cu.android.chatapp.data.remote.xmpp

import cu.android.chatapp.data.remote.xmpp.extension.version.VersionUpdateInfoResult
import cu.android.chatapp.domain.Result

/**
 * Gateway de actualización por versión.
 */
interface VersionUpdateInfoGateway {
    suspend fun getUpdateInfo(): Result<VersionUpdateInfoResult>
}
