/*
 * Binds the privacy repository interface to its implementation in the app-wide Hilt graph.
 */
package cu.android.chatapp.di

import cu.android.chatapp.data.repository.PrivacyRepositoryImpl
import cu.android.chatapp.domain.repository.PrivacyRepository

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

/**
 * Hilt module for privacy controls.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class PrivacyModule {

    @Binds
    @Singleton
    abstract fun bindPrivacyRepository(
        impl: PrivacyRepositoryImpl
    ): PrivacyRepository
}
