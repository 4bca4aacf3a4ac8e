/*
 * Gson maps each field to the JSON key in its annotation, and only username and clientToken must
 * be given.
 */
package cu.android.chatapp.data.remote.auth

import com.google.gson.annotations.SerializedName

/**
 * Phone, birth date and invite code default to null.
 */
data class ReserveRequest(
    @SerializedName("username") val username: String,
    @SerializedName("clientToken") val clientToken: String,
    @SerializedName("phone") val phone: String? = null,
    @SerializedName("birth_date") val birthDate: String? = null,
    @SerializedName("invite_code") val inviteCode: String? = null,
)
