/*
 * Previews the accept and reject labels of a join request bubble in two separate functions, each
 * as plain text from a string resource.
 */
package cu.android.chatapp.ui.conversation

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import cu.android.chatapp.R

@Preview
@Composable
private fun GroupJoinRequestBubblePreview() {
    Text(androidx.compose.ui.res.stringResource(R.string.join_request_accept))
}

@Preview
@Composable
private fun GroupJoinRequestBubbleRejectedPreview() {
    Text(androidx.compose.ui.res.stringResource(R.string.join_request_reject))
}
