package cu.android.chatapp.ui.navigation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import cu.android.chatapp.ui.screens.auth.completeProfile.CompleteProfileScreen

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
    // Completing the profile triggers nothing from this call site.
    CompleteProfileScreen(onProfileComplete = { })
  }
}
