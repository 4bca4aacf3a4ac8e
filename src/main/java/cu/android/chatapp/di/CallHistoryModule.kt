/*
 * Binds the CallHistoryRepository interface to CallHistoryRepositoryImpl, so Dagger constructs the
 * implementation through its injectable constructor and shares one instance.
 */
package cu.android.chatapp.di

import cu.android.chatapp.data.repository.CallHistoryRepositoryImpl
import cu.android.chatapp.domain.repository.CallHistoryRepository
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class CallHistoryModule {

    @Binds
    @Singleton
    abstract fun bindCallHistoryRepository(
        impl: CallHistoryRepositoryImpl,
    ): CallHistoryRepository
}
