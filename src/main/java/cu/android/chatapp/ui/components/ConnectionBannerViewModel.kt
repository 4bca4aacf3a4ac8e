/*
 * Passes the connection manager's StateFlow to the banner unchanged. The view model holds no state
 * of its own, so each collector sees the manager's current value.
 */
package cu.android.chatapp.ui.components

import androidx.lifecycle.ViewModel
import cu.android.chatapp.data.remote.xmpp.XmppConnectionManager
import cu.android.chatapp.domain.model.ConnectionState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow

/** Exposes the XMPP connection state that the connection banner shows. */
@HiltViewModel
class ConnectionBannerViewModel @Inject constructor(
    xmppConnectionManager: XmppConnectionManager,
) : ViewModel() {
    val connectionState: StateFlow<ConnectionState> = xmppConnectionManager.connectionState
}
