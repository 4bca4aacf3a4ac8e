package cu.android.chatapp.data.remote.xmpp

import cu.android.chatapp.data.remote.xmpp.extension.userinfo.UserInfoErrorResponse

/**
 * Error tipado del servicio de usuarios; [retryable] marks the ones worth another attempt.
 */
class UserInfoIqException(
    val error: UserInfoErrorResponse,
    val retryable: Boolean = false
) : Exception(error.toHumanReadable())
