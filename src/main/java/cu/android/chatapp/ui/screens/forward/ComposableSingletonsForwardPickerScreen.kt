/*
 * Supplies small composable pieces for the forward picker's bars and buttons: a send icon, a back
 * arrow, a one-line resend hint, and an icon-plus-text cancel label. Each piece reads its wording
 * from string resources, so the labels follow the device locale.
 */
package cu.android.chatapp.ui.screens.forward

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.Send
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.composables.icons.lucide.ArrowLeft
import com.composables.icons.lucide.Lucide
import com.composables.icons.lucide.X

import cu.android.chatapp.R
import cu.android.chatapp.ui.components.bar.mirrorBackIcon

@Composable
internal fun sendIconContent(scope: RowScope) {
    Icon(
        imageVector = Icons.AutoMirrored.Rounded.Send,
        contentDescription = stringResource(R.string.send),
        modifier = Modifier.padding(end = 4.dp),
    )
}

@Composable
internal fun backIconContent() {
    Icon(
        Lucide.ArrowLeft,
        stringResource(R.string.back_desc),
        modifier = Modifier.mirrorBackIcon()
    )
}

@Composable
internal fun resendHintContent() {
    Text(
        stringResource(R.string.resend_hint),
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
        style = MaterialTheme.typography.titleMedium
    )
}

@Composable
internal fun cancelButtonContent(scope: RowScope) {
    // The icon has no content description, so accessibility services announce only the Cancel text
    // beside it.
    scope.run { Icon(Lucide.X, contentDescription = null) }
    Text(stringResource(R.string.cancel))
}
