/*
 * Gives code that is not built by injection, namely the receiver and the notifier's deferred
 * cancel lookup, access to the application-scope Hilt bindings.
 */
package cu.android.chatapp.data.transfer.schedule

import cu.android.chatapp.domain.usecase.CancelTransferUseCase
import cu.android.chatapp.domain.usecase.PauseTransferUseCase
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface TransferNotificationEntryPoint {
    fun pauseTransfer(): PauseTransferUseCase
    fun cancelTransfer(): CancelTransferUseCase
    fun actionNotifier(): TransferActionNotifier
}
