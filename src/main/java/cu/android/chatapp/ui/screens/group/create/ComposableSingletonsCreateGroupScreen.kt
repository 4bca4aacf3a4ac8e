/*
 * Small composables for the create-group screen: a back-arrow icon, the screen title and the
 * group-name label, each taking its text from string resources, plus one that shows the screen
 * itself.
 */
package cu.android.chatapp.ui.screens.group.create

import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.composables.icons.lucide.ArrowLeft
import com.composables.icons.lucide.Lucide

import cu.android.chatapp.R
import cu.android.chatapp.ui.components.bar.mirrorBackIcon

@Composable
internal fun backIcon() {
    Icon(
        Lucide.ArrowLeft,
        stringResource(R.string.back),
        Modifier.mirrorBackIcon(),
    )
}

@Composable
internal fun createGroupTitle() {
    Text(stringResource(R.string.create_group))
}

@Composable
internal fun createGroupScreenContent() {
    // Both callbacks are empty, so going back or finishing creation here changes nothing.
    CreateGroupScreen(
        onBack = { },
        onCreated = { },
    )
}

@Composable
internal fun groupNameLabel() {
    Text(stringResource(R.string.group_name))
}
