/*
 * Holds the status of a non-2xx, non-403 avatar PUT response.
 */
package cu.android.chatapp.data.remote.upload

class AvatarUploadHttpException(val code: Int) : Exception("Avatar upload HTTP $code")
