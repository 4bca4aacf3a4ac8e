/*
 * Serializable singleton route without arguments, so its type alone identifies the destination.
 */
package cu.android.chatapp.ui.navigation

import kotlinx.serialization.Serializable

@Serializable object TransferListRoute
