/*
 * Gson body for registration; its three non-null fields serialize under the shown JSON keys.
 */
package cu.android.chatapp.data.remote.auth

import com.google.gson.annotations.SerializedName

data class RegisterRequest(
    @SerializedName("username") val username: String,
    @SerializedName("clientToken") val clientToken: String,
    @SerializedName("code") val code: String
)
