/*
 * Exercises the profile screens against ana's account on the local server through the app's real
 * repositories. The first test edits name and province on EditProfileScreen, then confirms them
 * through a new UserInfoRepositoryImpl and on ProfileScreen. The second test loads the profile and
 * leaves a composed SettingsMenuScreen. It then uploads an avatar through
 * AvatarUploadRepositoryImpl and expects the new URL in a reloaded profile and on Settings once
 * Settings is composed again with the same view model. Both tests use the app database from
 * DatabaseModule.
 */
package cu.android.chatapp.ui.screens.settings.profile

import android.app.Application
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import cu.android.chatapp.data.local.datastore.AppSettingsDataStore
import cu.android.chatapp.data.remote.LocalDevice
import cu.android.chatapp.data.remote.upload.AvatarUploadDataSource
import cu.android.chatapp.data.remote.xmpp.IqHelper
import cu.android.chatapp.data.remote.xmpp.LocalXmppUser
import cu.android.chatapp.data.remote.xmpp.S3ProfileUploadIqService
import cu.android.chatapp.data.remote.xmpp.UserInfoIqService
import cu.android.chatapp.data.repository.AuthRepositoryImpl
import cu.android.chatapp.data.repository.AvatarUploadRepositoryImpl
import cu.android.chatapp.data.repository.ProfileRepositoryImpl
import cu.android.chatapp.data.repository.UserInfoRepositoryImpl
import cu.android.chatapp.data.repository.XmppRepositoryImpl
import cu.android.chatapp.di.AuthEndpointModule
import cu.android.chatapp.di.CoroutineScopeModule
import cu.android.chatapp.di.DatabaseModule
import cu.android.chatapp.di.MediaModule
import cu.android.chatapp.di.XmppModule
import cu.android.chatapp.domain.Result
import cu.android.chatapp.domain.usecase.UploadAvatarUseCase
import cu.android.chatapp.ui.ComposeScreen
import cu.android.chatapp.ui.screens.settings.menu.SettingsMenuScreen
import cu.android.chatapp.ui.screens.settings.menu.SettingsMenuViewModel
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The profile edited on the edit screen is what the service serves afterwards and what the profile screen shows. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProfileScreenTest {

    private val db = DatabaseModule.provideAppDatabase(RuntimeEnvironment.getApplication(), CoroutineScopeModule.provideApplicationScope())
    private val ana = LocalXmppUser("ana", db)
    /**
     * Auth is built from ana's connection, prefs, database, auth data source and roster, and both
     * view models in the first test take it.
     */
    private val auth = AuthRepositoryImpl(XmppRepositoryImpl(ana.connection, ana.prefs), ana.prefs, db, ana.authDataSource, ana.roster)

    /**
     * Each call builds a new repository and IQ service, so nothing a previous instance held is
     * reused.
     */
    private fun userInfo() = UserInfoRepositoryImpl(UserInfoIqService(IqHelper(ana.connection)), AuthEndpointModule.provideAuthEndpointConfig())

    @After
    fun close() = ana.close()

    @Test
    fun editedNameAndProvinceAreServedAndShown() = runBlocking<Unit> {
        assertTrue(ana.login())
        ana.prefs.saveCredentials(ana.jid, ana.password)
        var closed = false
        val edit = ComposeScreen { EditProfileScreen(onBack = { closed = true }, model = EditProfileViewModel(userInfo(), auth)) }
        // The "Full name" label showing means the form is composed before anything is typed.
        edit.await({ edit.hasText("Full name") }) { it }

        // The name goes into the field at index 0 and the province into the field at index 2.
        edit.type(0, "Ana Pérez")
        edit.type(2, "Matanzas")
        edit.click("Save")
        // onBack sets closed, which the test takes as the save having finished.
        edit.await({ closed }) { it }

        // A fresh repository asks the service again.
        val served = (userInfo().getMyProfile(ana.jid) as Result.Success).data
        assertEquals("Ana Pérez" to "Matanzas", served.alias to served.province)

        // Uploads are not used here: the use case has no repository behind it.
        val noUploads = UploadAvatarUseCase(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(cu.android.chatapp.domain.repository.AvatarUploadRepository::class.java)) { _, m, _ -> error("unexpected ${m.name}") } as cu.android.chatapp.domain.repository.AvatarUploadRepository)
        val profile = ComposeScreen { ProfileScreen(onBack = {}, onEdit = {}, viewModel = ProfileViewModel(ProfileRepositoryImpl(userInfo()), auth, noUploads)) }
        // The test waits for the province; the name must be showing by then too.
        profile.await({ profile.hasText("Matanzas") }) { it }
        assertTrue(profile.hasText("Ana Pérez"))
    }

    /** A photo uploaded after the own profile was loaded is in that profile loaded again, and on Settings once back there. */
    @Test
    fun uploadedPhotoIsInTheProfileLoadedAgainAndOnSettings() = runBlocking<Unit> {
        val phone = LocalDevice("ana", db)
        assertTrue(phone.user.login())
        phone.user.prefs.saveCredentials(phone.user.jid, phone.user.password)
        val userInfo = UserInfoRepositoryImpl(UserInfoIqService(IqHelper(phone.user.connection)), AuthEndpointModule.provideAuthEndpointConfig())
        val profiles = ProfileRepositoryImpl(userInfo)
        // The profile is loaded once before Settings is built, so the later upload replaces a
        // picture in a profile already fetched.
        assertTrue(profiles.getProfile(phone.user.jid) is Result.Success)
        // Settings is left for Profile and composed again on Back; its view model stays.
        val settings = SettingsMenuViewModel(phone.user.prefs, AppSettingsDataStore(RuntimeEnvironment.getApplication()), profiles, phone.auth)
        // Because the flag is Compose state, flipping it drops SettingsMenuScreen from the
        // composition and adds it back.
        var onSettings by mutableStateOf(true)
        val screen = ComposeScreen { if (onSettings) SettingsMenuScreen(viewModel = settings) }
        // Settings is left only after it has finished loading, so its state still holds the photo
        // from before the upload.
        screen.await({ settings.state.value.isLoading }) { !it }
        onSettings = false
        // This lets the composition drop Settings before the upload starts.
        screen.idle()

        val uploads = AvatarUploadRepositoryImpl(
            S3ProfileUploadIqService(IqHelper(phone.user.connection)),
            AvatarUploadDataSource(phone.client, MediaModule.provideTransferRequestValidator(phone.uploads)), userInfo, XmppModule.provideXmppConfig(),
        )
        // Uploads 64 zero bytes as image/png under ana's name, ignoring progress. The result must
        // be Success, and finalUrl is the expected picture URL.
        val photo = (UploadAvatarUseCase(uploads)(phone.user.name, ByteArray(64), "image/png") {} as Result.Success).data.finalUrl
        assertEquals(photo, (profiles.getProfile(phone.user.jid) as Result.Success).data.pictureUrl)
        onSettings = true
        // Settings, composed again with the same view model, must come to show the new URL.
        screen.await({ settings.state.value.photoUrl }) { it == photo }
        phone.user.close()
    }
}
