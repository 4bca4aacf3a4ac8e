/*
 * The result of a successful avatar upload, holding only the final URL string.
 */
package cu.android.chatapp.domain.model

data class AvatarUploadOutcome(val finalUrl: String)
