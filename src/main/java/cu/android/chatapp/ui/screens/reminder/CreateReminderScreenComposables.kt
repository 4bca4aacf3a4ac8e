/*
 * Small composables for the create-reminder screen: two decorative icons, a labelled back icon,
 * three input hints and four action labels, with all text resolved through stringResource.
 */
package cu.android.chatapp.ui.screens.reminder

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.composables.icons.lucide.ArrowLeft
import com.composables.icons.lucide.Bell
import com.composables.icons.lucide.Lucide
import com.composables.icons.lucide.MapPin

import cu.android.chatapp.R
import cu.android.chatapp.ui.components.bar.mirrorBackIcon

/**
 * A null contentDescription marks this icon as decorative, so accessibility services skip it;
 * locationIcon below works the same way.
 */
@Composable
internal fun titleIcon() =
    Icon(
        imageVector = Lucide.Bell,
        contentDescription = null,
    )

@Composable
internal fun locationIcon() =
    Icon(
        imageVector = Lucide.MapPin,
        contentDescription = null,
    )

/**
 * Unlike the two icons above, this one has a spoken description taken from R.string.back.
 */
@Composable
internal fun backIcon() =
    Icon(
        imageVector = Lucide.ArrowLeft,
        contentDescription = stringResource(R.string.back),
        modifier = Modifier.mirrorBackIcon(),
    )

@Composable
internal fun titleHintText() = Text(stringResource(R.string.reminder_title_hint))

@Composable
internal fun descriptionHintText() = Text(stringResource(R.string.reminder_description_hint))

@Composable
internal fun locationHintText() = Text(stringResource(R.string.reminder_location_hint))

/**
 * The RowScope receiver means these labels can only be called inside a Row-scoped slot;
 * dismissLabel and acceptButtonLabel below repeat the cancel and accept strings.
 */
@Composable
internal fun RowScope.cancelActionLabel() = Text(stringResource(R.string.cancel))

@Composable
internal fun RowScope.acceptActionLabel() = Text(stringResource(R.string.accept))

@Composable
internal fun RowScope.dismissLabel() = Text(stringResource(R.string.cancel))

@Composable
internal fun RowScope.acceptButtonLabel() = Text(stringResource(R.string.accept))
