/*
 * Reads the transfer id from a notification tap and, on an IO coroutine, looks up the Hilt entry
 * point. Cancel goes through the action notifier, which also removes the cards, and Pause goes
 * straight to the pause use case.
 */
package cu.android.chatapp.data.transfer.schedule

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Receiver for per-transfer notification Cancel/Pause taps. Uses
 *  `goAsync()`, always calls `finish()` and never rethrows. */
class TransferNotificationActionReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        // Intents without a transfer_id return before goAsync, so no pending result is left open.
        val transferId = intent.getStringExtra("transfer_id") ?: return
        val pending = goAsync()
        val appContext = context.applicationContext
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val entry = EntryPointAccessors.fromApplication(
                    appContext,
                    TransferNotificationEntryPoint::class.java,
                )
                when (intent.action) {
                    "cu.android.chatapp.transfer.ACTION_CANCEL" ->
                        entry.actionNotifier().cancelFromNotification(transferId)
                    "cu.android.chatapp.transfer.ACTION_PAUSE" ->
                        entry.pauseTransfer().invoke(transferId)
                }
            } catch (_: Throwable) {
            }
            // finish comes after the catch, so it runs whether the action succeeded, threw, or
            // matched neither action.
            pending.finish()
        }
    }
}
