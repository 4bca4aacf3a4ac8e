/*
 * Kinds of avatar upload failure, carried by AvatarUploadException as its kind.
 */
package cu.android.chatapp.domain.model

enum class AvatarUploadErrorKind {
    SLOT_UNAVAILABLE,
    UPLOAD_FAILED,
    CONFIRM_FAILED,
    UNSUPPORTED_IMAGE,
    URL_BLOCKED,
}
