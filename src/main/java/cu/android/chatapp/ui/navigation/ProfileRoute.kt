/*
 * Serializable singleton route key with no fields, so it carries no data.
 */
package cu.android.chatapp.ui.navigation

import kotlinx.serialization.Serializable

@Serializable object ProfileRoute
