/*
 * Holds the auth server base URL and the relative endpoint paths that AuthService's Retrofit
 * annotations resolve against it.
 */
package cu.android.chatapp.data.remote.auth

object AuthConfig {

    /**
     * Retrofit needs the trailing slash to append the relative paths below.
     */
    const val BASE_URL: String = "https://auth.service.example/"

    const val ENDPOINT_TOKEN: String    = "v2/auth/token"
    const val ENDPOINT_RESERVE: String  = "v2/auth/users.reserve"
    const val ENDPOINT_REGISTER: String = "v2/auth/users.register"
    const val ENDPOINT_CHECK: String    = "v2/auth/check"
    const val ENDPOINT_ME: String       = "v2/todus/users/me"
}
