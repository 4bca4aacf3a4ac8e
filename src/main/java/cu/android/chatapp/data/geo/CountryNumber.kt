/*
 * One country entry from the bundled list; SerializedName maps each short JSON key onto a readable
 * property, so the JSON keys must stay as written.
 */
package cu.android.chatapp.data.geo

import com.google.gson.annotations.SerializedName

data class CountryNumber(
    @SerializedName("f") val flag: String,
    @SerializedName("dc") val dialCode: String,
    @SerializedName("co") val code: String,
    @SerializedName("cn") val countryName: String,
    @SerializedName("p") val pattern: String
)
