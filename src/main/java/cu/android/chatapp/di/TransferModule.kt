/*
 * Puts transfer bindings in the singleton component. Injecting either interface yields one shared
 * implementation instance, and the priority policy object is provided unchanged.
 */
package cu.android.chatapp.di

import cu.android.chatapp.data.repository.TransferRepositoryImpl
import cu.android.chatapp.data.transfer.schedule.PriorityPolicy
import cu.android.chatapp.data.transfer.schedule.WorkScheduler
import cu.android.chatapp.data.transfer.schedule.WorkSchedulerImpl
import cu.android.chatapp.domain.repository.TransferRepository

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class TransferModule {

    @Binds
    @Singleton
    abstract fun bindTransferRepository(impl: TransferRepositoryImpl): TransferRepository

    @Binds
    @Singleton
    abstract fun bindWorkScheduler(impl: WorkSchedulerImpl): WorkScheduler

    companion object {
        @Provides
        @Singleton
        fun providePriorityPolicy(): PriorityPolicy = PriorityPolicy
    }
}
