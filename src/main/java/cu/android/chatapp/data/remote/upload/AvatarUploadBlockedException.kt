/*
 * Wraps the validator's outcome when upload refuses a PUT URL.
 */
package cu.android.chatapp.data.remote.upload

class AvatarUploadBlockedException(val outcome: Any?) : Exception("Avatar upload URL blocked")
