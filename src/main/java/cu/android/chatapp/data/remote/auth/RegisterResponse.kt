package cu.android.chatapp.data.remote.auth

import com.google.gson.annotations.SerializedName

/**
 * Respuesta del registro.
 *
 * El rosterId viene en roster.toDusId.
 */
data class RegisterResponse(
    @SerializedName("passwd")
    val passwd: String,
    @SerializedName("roster")
    val roster: Roster? = null,
) {
    /**
     * Both roster and its id are nullable, so a response without "toDusId" deserializes with a
     * null rosterId.
     */
    data class Roster(
        @SerializedName("toDusId")
        val rosterId: String? = null,
    )
}
