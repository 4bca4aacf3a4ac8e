/*
 * Keeps the media settings screen's back arrow and row chevron as single lambda instances in a
 * singleton object, so callers reuse them rather than building new ones on each recomposition.
 */
package cu.android.chatapp.ui.screens.settings.media

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.composables.icons.lucide.ArrowLeft
import com.composables.icons.lucide.ChevronRight
import com.composables.icons.lucide.Lucide
import cu.android.chatapp.R

// Shared composable lambdas used by the media settings screen.

object MediaSettingsScreenSingletons {
    val backIconLambda: @Composable () -> Unit = @Composable {
        Icon(
            imageVector = Lucide.ArrowLeft,
            contentDescription = stringResource(R.string.back_desc),
            modifier = Modifier.size(24.dp)
        )
    }

    /**
     * The chevron has no description, so accessibility services skip it, and it is drawn at 40
     * percent alpha of onSurfaceVariant so it stays fainter than the row text.
     */
    val chevronIconLambda: @Composable () -> Unit = @Composable {
        Icon(
            Lucide.ChevronRight, null,
            modifier = Modifier.size(16.dp),
            tint = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.4f)
        )
    }
}
