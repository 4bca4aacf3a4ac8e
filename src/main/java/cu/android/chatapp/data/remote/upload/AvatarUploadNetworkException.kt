/*
 * Wraps the IOException that ended an avatar upload as its cause.
 */
package cu.android.chatapp.data.remote.upload

import java.io.IOException

class AvatarUploadNetworkException(cause: IOException) : Exception(cause)
