/*
 * An exception tagged with an upload error kind, whose message is that kind's constant name.
 */
package cu.android.chatapp.domain.model

class AvatarUploadException(val kind: AvatarUploadErrorKind) : Exception(kind.name)
