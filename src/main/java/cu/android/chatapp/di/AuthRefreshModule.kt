/*
 * Builds one TokenRefreshCoordinator for the singleton graph from the auth data source and the
 * user preferences store.
 */
package cu.android.chatapp.di

import cu.android.chatapp.data.auth.TokenRefreshCoordinator
import cu.android.chatapp.data.local.datastore.UserPreferencesDataStore
import cu.android.chatapp.data.remote.auth.AuthDataSource
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object AuthRefreshModule {

    @Provides
    @Singleton
    fun provideTokenRefreshCoordinator(
        authDataSource: AuthDataSource,
        prefs: UserPreferencesDataStore,
    ): TokenRefreshCoordinator = TokenRefreshCoordinator(authDataSource, prefs)
}
