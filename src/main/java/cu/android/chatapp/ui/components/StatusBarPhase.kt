/*
 * Models the status bar as hidden, ongoing with a carried connection state, or succeeded.
 */
package cu.android.chatapp.ui.components

import cu.android.chatapp.domain.model.ConnectionState

internal sealed interface StatusBarPhase {
    data object Hidden : StatusBarPhase
    data class Ongoing(val state: ConnectionState) : StatusBarPhase
    data object Success : StatusBarPhase
}
