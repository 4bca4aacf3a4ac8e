/*
 * Supplies the fixed pieces of the poll-detail screen: a localized title, check and pencil icons
 * labeled save and edit, a lock-plus-text row for the closed state, and a back arrow. Each
 * @Composable function is wrapped in a lambda val that is created once with the object and then
 * reused. closedStatusContent and closedStatusRowContent have identical bodies, so their two
 * lambdas draw the same row. The RowScope-typed lambdas can only be invoked from a Row-based slot.
 */
package cu.android.chatapp.ui.screens.poll

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.composables.icons.lucide.ArrowLeft
import com.composables.icons.lucide.Check
import com.composables.icons.lucide.Lock
import com.composables.icons.lucide.Lucide
import com.composables.icons.lucide.Pencil

import cu.android.chatapp.R
import cu.android.chatapp.ui.components.bar.mirrorBackIcon

/** Composable lambdas used by PollDetailScreen. */
internal object PollDetailScreenLambdas {

    @Composable
    internal fun detailTitleText() {
        Text(stringResource(R.string.poll_detail))
    }

    @Composable
    internal fun saveIconContent() {
        Icon(Lucide.Check, contentDescription = stringResource(R.string.save))
    }

    @Composable
    internal fun editIconContent() {
        Icon(Lucide.Pencil, contentDescription = stringResource(R.string.edit))
    }

    @Composable
    internal fun RowScope.closedStatusContent() {
        // The lock icon is unlabeled because the text that follows states the closed status.
        Icon(Lucide.Lock, contentDescription = null)
        // A fixed 8.dp width gives the same 8.dp gap that the create screen builds from 4.dp of
        // padding on each side.
        Spacer(Modifier.width(8.dp))
        Text(stringResource(R.string.poll_close))
    }

    @Composable
    internal fun RowScope.closedStatusRowContent() {
        Icon(Lucide.Lock, contentDescription = null)
        Spacer(Modifier.width(8.dp))
        Text(stringResource(R.string.poll_close))
    }

    @Composable
    internal fun backIconContent() {
        Icon(
            imageVector = Lucide.ArrowLeft,
            contentDescription = stringResource(R.string.back),
            modifier = Modifier.mirrorBackIcon(),
        )
    }

    internal val detailTitleLambda: @Composable () -> Unit = { detailTitleText() }
    internal val saveIconLambda: @Composable () -> Unit = { saveIconContent() }
    internal val editIconLambda: @Composable () -> Unit = { editIconContent() }
    internal val closedStatusLambda: @Composable RowScope.() -> Unit = { closedStatusContent() }
    /**
     * This lambda renders the same output as closedStatusLambda, so a change to one row's look
     * must be repeated in closedStatusRowContent.
     */
    internal val closedStatusRowLambda: @Composable RowScope.() -> Unit = { closedStatusRowContent() }
    internal val backIconLambda: @Composable () -> Unit = { backIconContent() }
}
