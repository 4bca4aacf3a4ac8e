/*
 * Reads the country dialing list from a raw resource, parses it with Gson into CountryDataJson and
 * keeps the resulting list in memory, so later calls skip the file read. The work runs on the IO
 * dispatcher, and a lock around the first load makes concurrent first callers parse the file once.
 */
package cu.android.chatapp.data.geo

import android.content.Context

import com.google.gson.Gson

import cu.android.chatapp.R

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Singleton
class CountryRepository @Inject constructor(
    @param:ApplicationContext private val context: Context,
    private val gson: Gson
) {

    /**
     * Volatile so a list written inside the lock is seen by threads that read it on the unlocked
     * fast path.
     */
    @Volatile
    private var cachedCountries: List<CountryNumber>? = null

    suspend fun getCountries(): List<CountryNumber> = withContext(Dispatchers.IO) {
        // Double-checked load of the bundled country list, cached after the first read
        cachedCountries ?: synchronized(this) {
            cachedCountries ?: run {
                val json = context.resources.openRawResource(R.raw.number_pattern_full)
                    .bufferedReader()
                    .use { it.readText() }
                val countryData = gson.fromJson(json, CountryDataJson::class.java)
                // The cache is filled only after a successful parse, so a failed read throws and
                // the next call tries again.
                countryData.data.also { cachedCountries = it }
            }
        }
    }
}
