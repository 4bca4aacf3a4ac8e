/*
 * Groups the auth base URL with an optional image URL base.
 */
package cu.android.chatapp.data.remote.auth.endpoint

data class AuthEndpointConfig(
    val baseUrl: String,
    val imageUrlBase: String = "",
)
