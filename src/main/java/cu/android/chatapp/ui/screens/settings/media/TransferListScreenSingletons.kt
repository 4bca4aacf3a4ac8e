/*
 * Supplies the transfer list screen's back, resume and retry icons as lambdas created once in a
 * singleton object. The resume and retry icons share the 20 dp size and primary tint and differ
 * only in glyph and description.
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
import com.composables.icons.lucide.Lucide
import com.composables.icons.lucide.Play
import com.composables.icons.lucide.RotateCcw
import cu.android.chatapp.R

// Shared composable lambdas used by the transfer list screen.

object TransferListScreenSingletons {
    val backIconLambda: @Composable () -> Unit = @Composable {
        Icon(
            imageVector = Lucide.ArrowLeft,
            contentDescription = stringResource(R.string.back_desc),
            modifier = Modifier.size(24.dp)
        )
    }

    /**
     * A description is set here, so accessibility services can announce the resume action when
     * this icon is the only content of its control.
     */
    val resumeIconLambda: @Composable () -> Unit = @Composable {
        Icon(
            imageVector = Lucide.Play,
            contentDescription = stringResource(R.string.transfer_action_resume),
            modifier = Modifier.size(20.dp),
            tint = MaterialTheme.colorScheme.primary
        )
    }

    /**
     * Labelled with the shared retry string, so screen readers announce it as a retry action.
     */
    val retryIconLambda: @Composable () -> Unit = @Composable {
        Icon(
            imageVector = Lucide.RotateCcw,
            contentDescription = stringResource(R.string.retry),
            modifier = Modifier.size(20.dp),
            tint = MaterialTheme.colorScheme.primary
        )
    }
}
