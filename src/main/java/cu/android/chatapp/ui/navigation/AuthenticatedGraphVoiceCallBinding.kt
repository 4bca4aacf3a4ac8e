/*
 * Gives the call view model a back callback that pops the navigation back stack, once per view
 * model instance.
 */
package cu.android.chatapp.ui.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.NavHostController
import cu.android.chatapp.ui.screens.call.CallViewModel

/**
 * Makes the call screen's back navigation pop the back stack.
 */
@Composable
internal fun authenticatedGraphVoiceCallBinding(
    callViewModel: CallViewModel,
    navController: NavHostController,
) {
    // Keying on the view model reassigns the lambda only when a new instance arrives, not on each
    // recomposition.
    LaunchedEffect(callViewModel) {
        callViewModel.onNavigateBack = { navController.popBackStack() }
    }
}
