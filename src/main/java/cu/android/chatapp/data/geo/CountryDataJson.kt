/*
 * Top-level shape that Gson fills from the bundled country JSON, holding the entries under the
 * data key.
 */
package cu.android.chatapp.data.geo

data class CountryDataJson(
    val data: List<CountryNumber>
)
