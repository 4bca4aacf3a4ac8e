package cu.android.chatapp.ui.navigation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import cu.android.chatapp.ui.screens.auth.completeProfile.CompleteProfileScreen
import java.util.UUID

// Full-screen centered spinner; the scaffold padding is not applied.
@Composable
internal fun LoadingContent(padding: PaddingValues) {
  Box(
    modifier = Modifier.fillMaxSize(),
    contentAlignment = Alignment.Center
  ) {
    CircularProgressIndicator()
  }
}

/**
 * Wraps CompleteProfileScreen inside the scaffold's padded area.
 */
@Composable
internal fun CompleteProfileContent(padding: PaddingValues) {
  // Scaffold padding applied here, unlike LoadingContent, keeping content clear of bars.
  Box(modifier = Modifier.padding(padding)) {
    // Completing the profile triggers nothing from this call site. The view model is keyed to this
    // showing of the form, so a sign-up after a logout starts from the stored draft, not from the
    // last account's form.
    val formKey = rememberSaveable { UUID.randomUUID().toString() }
    CompleteProfileScreen(onProfileComplete = { }, viewModel = hiltViewModel(key = formKey))
  }
}
