/*
 * Gson model of a profile reply; any field missing from the JSON stays null.
 */
package cu.android.chatapp.data.remote.auth

import com.google.gson.annotations.SerializedName

data class MeResponse(
    @SerializedName("username") val username: String? = null,
    @SerializedName("phone") val phone: String? = null,
    @SerializedName("birth_date") val birthDate: String? = null
)
