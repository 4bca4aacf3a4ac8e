/*
 * Builds the country repository on a plain Application with a new Gson and reads the list once. It
 * checks Cuba's dial code and name, then reads again to see that the very same list object comes
 * back.
 */
package cu.android.chatapp.data.geo

import android.app.Application
import org.robolectric.RuntimeEnvironment
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The country list behind sign-up, read from the bundled raw resource. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CountryRepositoryTest {

    @Test
    fun readsTheCountryListFromTheRawResourceOnce() = runBlocking {
        val repository = CountryRepository(RuntimeEnvironment.getApplication(), Gson())

        val countries = repository.getCountries()

        val cuba = countries.single { it.code == "CU" }
        assertEquals("+53", cuba.dialCode)
        assertEquals("Cuba", cuba.countryName)
        // assertSame compares identity, so a second read that parsed an equal but new list would
        // fail here.
        assertSame(countries, repository.getCountries())
    }
}
