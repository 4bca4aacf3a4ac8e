/*
 * Route key carrying one non-null pollId string, serialized as its only field.
 */
package cu.android.chatapp.ui.navigation

import kotlinx.serialization.Serializable

@Serializable data class PollDetailRoute(val pollId: String)
