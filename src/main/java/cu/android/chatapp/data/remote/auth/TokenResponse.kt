/*
 * Maps a token reply, where tokenString is required and expireTime may be null.
 */
package cu.android.chatapp.data.remote.auth

import com.google.gson.annotations.SerializedName

data class TokenResponse(
    @SerializedName("tokenString") val tokenString: String,
    @SerializedName("expireTime") val expireTime: Long? = null,
)
