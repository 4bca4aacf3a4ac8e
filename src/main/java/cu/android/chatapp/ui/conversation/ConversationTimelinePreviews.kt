/*
 * Previews the two timeline icons on their own, a cancel-reply cross and a scroll-to-newest double
 * chevron, with no click handling.
 */
package cu.android.chatapp.ui.conversation

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.composables.icons.lucide.ChevronsDown
import com.composables.icons.lucide.Lucide
import com.composables.icons.lucide.X
import cu.android.chatapp.R

@Preview
@Composable
private fun CancelReplyIconPreview() {
    // The description comes from a string resource, so accessibility services announce a localized
    // label for the icon.
    Icon(
        Lucide.X,
        contentDescription = androidx.compose.ui.res.stringResource(R.string.cancel_reply),
    )
}

@Preview
@Composable
private fun ScrollToNewestButtonPreview() {
    Icon(
        Lucide.ChevronsDown,
        contentDescription = androidx.compose.ui.res.stringResource(R.string.scroll_to_newest),
    )
}
