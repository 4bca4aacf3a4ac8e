/*
 * Three error categories that UserInfoErrorResponse.toErrorKey maps server codes onto.
 */
package cu.android.chatapp.data.remote.xmpp.extension.userinfo

enum class UserInfoErrorKey {
    BAD_REQUEST,
    NOT_FOUND,
    INTERNAL,
}
