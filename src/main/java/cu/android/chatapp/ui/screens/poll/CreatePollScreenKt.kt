/*
 * Supplies the fixed pieces of the poll-creation screen: localized title, create and hint texts,
 * an add-option row with a plus icon, a remove-option icon and a back arrow. Each piece is a
 * @Composable function, and each val at the bottom wraps one of them in a lambda. That lambda is
 * built once, when the object is first used, so the same instance is reused wherever it is passed.
 * The add-option and create pieces take a RowScope receiver, so they can only be invoked inside a
 * Row-based slot.
 */
package cu.android.chatapp.ui.screens.poll

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.composables.icons.lucide.ArrowLeft
import com.composables.icons.lucide.Lucide
import com.composables.icons.lucide.Plus
import com.composables.icons.lucide.X

import cu.android.chatapp.R
import cu.android.chatapp.ui.components.bar.mirrorBackIcon

/** Composable lambdas used by CreatePollScreen. */
internal object CreatePollScreenLambdas {

    @Composable
    internal fun pollTitleText() {
        Text(stringResource(R.string.poll_title))
    }

    @Composable
    internal fun RowScope.createPollText() {
        Text(stringResource(R.string.poll_create))
    }

    @Composable
    internal fun questionHintText() {
        Text(stringResource(R.string.poll_question_hint))
    }

    @Composable
    internal fun RowScope.addOptionButtonContent() {
        // No content description here, since the text beside the icon already names the action.
        Icon(Lucide.Plus, contentDescription = null)
        // Horizontal padding of 4.dp on an empty Spacer adds 4.dp on each side, giving an 8.dp gap
        // between icon and text.
        Spacer(Modifier.padding(horizontal = 4.dp))
        Text(stringResource(R.string.poll_add_option))
    }

    @Composable
    internal fun removeOptionIcon() {
        // This icon stands alone without a text label, so it carries its own content description.
        Icon(Lucide.X, contentDescription = stringResource(R.string.poll_remove_option))
    }

    @Composable
    internal fun backIcon() {
        Icon(
            imageVector = Lucide.ArrowLeft,
            contentDescription = stringResource(R.string.back),
            modifier = Modifier.mirrorBackIcon(),
        )
    }

    internal val pollTitleLambda: @Composable () -> Unit = { pollTitleText() }
    /**
     * The RowScope receiver in this type lets the lambda call addOptionButtonContent, which needs
     * that scope.
     */
    internal val addOptionButtonLambda: @Composable RowScope.() -> Unit = { addOptionButtonContent() }
    internal val questionHintLambda: @Composable () -> Unit = { questionHintText() }
    internal val removeOptionLambda: @Composable () -> Unit = { removeOptionIcon() }
    internal val createPollLambda: @Composable RowScope.() -> Unit = { createPollText() }
    internal val backLambda: @Composable () -> Unit = { backIcon() }
}
