/*
 * Carries the username and password pair sent to request a token.
 */
package cu.android.chatapp.data.remote.auth

import com.google.gson.annotations.SerializedName

data class TokenRequest(
    @SerializedName("username") val username: String,
    @SerializedName("password") val password: String,
)
