/*
 * Defines private composables for the share target screen: a back arrow icon and a one-line title.
 */
package cu.android.chatapp.ui.share

import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow

import com.composables.icons.lucide.ArrowLeft
import com.composables.icons.lucide.Lucide

import cu.android.chatapp.R
import cu.android.chatapp.ui.components.bar.mirrorBackIcon

@Composable
private fun backIconContent() {
    // The content description gives screen readers a localized label for the arrow.
    Icon(
        imageVector = Lucide.ArrowLeft,
        contentDescription = stringResource(R.string.back_desc),
        modifier = Modifier.mirrorBackIcon(),
    )
}

@Composable
private fun titleContent() {
    // Limited to one line, a long translated title ends in an ellipsis instead of wrapping.
    Text(
        text = stringResource(R.string.share_target_title),
        style = MaterialTheme.typography.titleMedium,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
    )
}
