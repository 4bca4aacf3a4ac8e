/*
 * Serializable object route; as a singleton it holds no state or arguments.
 */
package cu.android.chatapp.ui.navigation

import kotlinx.serialization.Serializable

@Serializable object PhoneVerifyRoute
