/*
 * Holds the auto-download screen's composable lambdas as properties of a singleton object, so each
 * lambda is created once when the object initializes and callers get the same instance on every
 * recomposition. The object exposes the back icon, a lazy-list footer, an explanatory info row and
 * the screen entry point this way. The footer and screen lambdas only forward to
 * AutoDownloadFooter and AutoDownloadScreen.
 */
package cu.android.chatapp.ui.screens.settings.media

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.composables.icons.lucide.Info
import com.composables.icons.lucide.Lucide
import cu.android.chatapp.R

// Shared composable lambdas used by the auto-download screen.

object AutoDownloadScreenSingletons {
    /**
     * The auto-mirrored arrow flips horizontally in right-to-left layouts, and its label comes
     * from string resources, so it follows the device locale.
     */
    val backIconLambda: @Composable () -> Unit = @Composable {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = stringResource(R.string.back_desc)
        )
    }

    /**
     * The LazyItemScope receiver lets this be passed straight in as an item's content in a lazy
     * list; the body ignores the receiver.
     */
    val footerLambda: @Composable LazyItemScope.() -> Unit = @Composable {
        AutoDownloadFooter()
    }

    val infoRowLambda: @Composable () -> Unit = @Composable {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // A null description marks the icon as decorative, so accessibility services skip it;
            // the title and subtitle beside it carry the meaning.
            Icon(
                Lucide.Info, null, 
                modifier = Modifier.size(20.dp), 
                tint = MaterialTheme.colorScheme.primary
            )
            // Weight 1 gives the text column all the width left after the 20 dp icon and the 12 dp
            // gap, so long text wraps instead of overflowing the row.
            Column(
                modifier = Modifier.weight(1f), 
                verticalArrangement = Arrangement.spacedBy(4.dp)
            ) {
                Text(
                    stringResource(R.string.autodownload_title), 
                    style = MaterialTheme.typography.titleSmall, 
                    fontWeight = FontWeight.Bold, 
                    color = MaterialTheme.colorScheme.onSurface
                )
                Text(
                    stringResource(R.string.autodownload_subtitle), 
                    style = MaterialTheme.typography.bodySmall, 
                    color = MaterialTheme.colorScheme.onSurfaceVariant
                )
            }
        }
    }

    val screenLambda: @Composable () -> Unit = @Composable {
        AutoDownloadScreen()
    }
}
