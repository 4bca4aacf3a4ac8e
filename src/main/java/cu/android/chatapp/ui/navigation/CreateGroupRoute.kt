package cu.android.chatapp.ui.navigation

import kotlinx.serialization.Serializable

/**
 * Route for creating a new group.
 */
@Serializable object CreateGroupRoute
