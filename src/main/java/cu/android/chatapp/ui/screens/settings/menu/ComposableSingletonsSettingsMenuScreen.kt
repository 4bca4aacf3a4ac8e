/*
 * Private building blocks for the settings menu screen: a title bar, an empty spacer, shimmering
 * loading placeholders for the profile header and a menu row, a trailing chevron, and a preview of
 * the menu content with sample state.
 */
package cu.android.chatapp.ui.screens.settings.menu

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.composables.icons.lucide.ChevronRight
import com.composables.icons.lucide.Lucide

import cu.android.chatapp.R
import cu.android.chatapp.data.local.datastore.AppLanguage
import cu.android.chatapp.data.local.datastore.ThemeMode
import cu.android.chatapp.ui.components.bar.StandardTopBar
import cu.android.chatapp.ui.components.shimmerEffect
import cu.android.chatapp.ui.theme.AppCorner

@Composable
private fun settingsTitleBar() {
    StandardTopBar(title = stringResource(R.string.settings))
}

/**
 * A spacer of zero height takes no space, so it adds nothing visible.
 */
@Composable
private fun zeroHeightSpacer() {
    Spacer(modifier = Modifier.height(0.dp))
}

/**
 * Pads the header skeleton by 16 dp on every side and pins it to the top start.
 */
@Composable
private fun profileHeaderSkeletonBox() {
    Box(
        Modifier.padding(16.dp),
        contentAlignment = Alignment.TopStart,
    ) { ProfileHeaderSkeleton() }
}

/**
 * Declared on ColumnScope, so it can only be called inside a Column; the weight used below comes
 * from the Row's own scope.
 */
@Composable
private fun ColumnScope.shimmerRowSkeleton() {
    Row(
        Modifier
            .fillMaxWidth()
            .padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(
            Modifier
                .size(56.dp)
                .clip(AppCorner.bar)
                .shimmerEffect(),
        )
        // Weight 1 gives this column all the width the Row has left after the 56 dp box and the 12
        // dp gap.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // Bars at half and three tenths of the column width, 16 and 14 dp tall, stand in for
            // two lines of text.
            Box(
                Modifier
                    .fillMaxWidth(0.5f)
                    .height(16.dp)
                    .clip(AppCorner.bar)
                    .shimmerEffect(),
            )
            Box(
                Modifier
                    .fillMaxWidth(0.3f)
                    .height(14.dp)
                    .clip(AppCorner.bar)
                    .shimmerEffect(),
            )
        }
    }
}

@Composable
private fun chevronIcon() {
    // With no content description, accessibility services skip the icon; the tint is the
    // on-surface-variant colour at 40 percent opacity.
    Icon(
        Lucide.ChevronRight,
        contentDescription = null,
        modifier = Modifier.size(16.dp),
        tint = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.4f),
    )
}

/**
 * Fills the menu with fixed sample name and account values and the SYSTEM theme and language.
 */
@Composable
private fun SettingsMenuPreview() {
    SettingsMenuContent(
        state =
            SettingsMenuScreenState(
                displayName = "Sam Placeholder",
                accountLabel = "sam@mail.example",
            ),
        themeMode = ThemeMode.SYSTEM,
        language = AppLanguage.SYSTEM,
    )
}
