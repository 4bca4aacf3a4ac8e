/*
 * Keeps composable lambdas as vals on an object, so the profile screen and its previews reuse one
 * instance of each instead of building a new lambda at every call site. Small pieces are defined
 * as their own vals: icons, the retry label, bio texts and a user-id row. Larger preview layouts
 * pass those pieces into ProfileSection or Card as content slots. Each preview fills ProfileHeader
 * and ProfileSection with fixed sample values, no-op callbacks and PreviewState.full or
 * PreviewState.sparse. Nothing is shared between the lambdas except the scroll state that each
 * Column remembers for itself.
 */
package cu.android.chatapp.ui.screens.settings.profile

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Edit
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.composables.icons.lucide.ArrowLeft
import com.composables.icons.lucide.Briefcase
import com.composables.icons.lucide.Building
import com.composables.icons.lucide.Contact
import com.composables.icons.lucide.Copy
import com.composables.icons.lucide.Hash
import com.composables.icons.lucide.Key
import com.composables.icons.lucide.Lucide
import com.composables.icons.lucide.Mail
import com.composables.icons.lucide.Map
import com.composables.icons.lucide.MapPin
import com.composables.icons.lucide.Phone
import com.composables.icons.lucide.User
import cu.android.chatapp.R
import cu.android.chatapp.ui.components.bar.mirrorBackIcon
import cu.android.chatapp.ui.theme.AppSpacing

internal object ComposableSingletonsProfileScreen {
    // Back navigation icon of the profile top bar.
    internal val backIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Lucide.ArrowLeft,
            contentDescription = stringResource(R.string.back_desc),
            modifier = Modifier.mirrorBackIcon(),
        )
    }

    // Edit action icon of the profile top bar.
    internal val editIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Rounded.Edit,
            contentDescription = stringResource(R.string.profile_edit),
        )
    }

    // Small copy icon shown next to the username.
    internal val copyUsernameIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Lucide.Copy,
            contentDescription = stringResource(R.string.profile_copy_username),
            modifier = Modifier.size(16.dp),
            tint = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.8f),
        )
    }

    // Label of the retry button in the error card.
    internal val retryText: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.retry),
            color = MaterialTheme.colorScheme.error,
        )
    }

    /**
     * Short bio text for the full preview. It reaches ProfileSection through the content slot
     * rather than as a row.
     */
    internal val shortBioText: @Composable () -> Unit = {
        Text(
            text = "Especialista en desarrollo de software.",
            style = MaterialTheme.typography.bodyLarge,
        )
    }

    // Preview of a profile with every field filled in.
    internal val fullProfilePreview: @Composable () -> Unit = {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = AppSpacing.xl),
            verticalArrangement = Arrangement.spacedBy(AppSpacing.xl),
            horizontalAlignment = Alignment.Start,
        ) {
            // Only the full preview opens with this small gap before the header; the sparse
            // preview starts directly with ProfileHeader.
            Spacer(modifier = Modifier.height(AppSpacing.sm))
            // Passes the full sample state, true as the second argument and a no-op lambda for
            // each callback, so taps do nothing in the preview.
            ProfileHeader(PreviewState.full, true, {}, {})
            // Fills the content slot with shortBioText instead of passing a rows list. The named
            // argument skips any parameters declared between icon and content.
            ProfileSection(stringResource(R.string.profile_section_bio), Lucide.User, content = shortBioText)
            // These rows pass icon, label and value positionally and set no copy options.
            ProfileSection(
                title = stringResource(R.string.profile_section_contact),
                icon = Lucide.Contact,
                rows = listOf(
                    ProfileRow(Lucide.Phone, stringResource(R.string.profile_mobile), "5555 1234"),
                    ProfileRow(Lucide.Mail, stringResource(R.string.profile_email), "usuario@chat.example"),
                ),
            )
            // Fixed sample province and organization values fill the location rows.
            ProfileSection(
                title = stringResource(R.string.profile_section_location),
                icon = Lucide.MapPin,
                rows = listOf(
                    ProfileRow(Lucide.Map, stringResource(R.string.province), "La Habana"),
                    ProfileRow(Lucide.Building, stringResource(R.string.profile_org_link), "Entidad 1"),
                ),
            )
            // Mixes named arguments in any order. Only the user id row sets copyValue = true
            // together with its own copy description, making it the one row in this preview
            // declared as copyable.
            ProfileSection(
                title = stringResource(R.string.profile_section_facts),
                icon = Lucide.Hash,
                rows = listOf(
                    ProfileRow(label = stringResource(R.string.profile_task), value = "Desarrollador", icon = Lucide.Briefcase),
                    ProfileRow(label = stringResource(R.string.profile_user_id), value = "5350000000", icon = Lucide.Key, copyValue = true, copyContentDescription = stringResource(R.string.profile_copy_user_id)),
                ),
            )
        }
    }

    // Preview of a profile with only a few fields available.
    internal val sparseProfilePreview: @Composable () -> Unit = {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = AppSpacing.xl),
            verticalArrangement = Arrangement.spacedBy(AppSpacing.xl),
            horizontalAlignment = Alignment.Start,
        ) {
            // Uses the sparse sample state and passes false as the second argument, the opposite
            // of the full preview.
            ProfileHeader(PreviewState.sparse, false, {}, {})
            // The email row gets a null value, so this preview shows a contact section where one
            // field is missing while the mobile row still has text.
            ProfileSection(
                title = stringResource(R.string.profile_section_contact),
                icon = Lucide.Contact,
                rows = listOf(
                    ProfileRow(Lucide.Phone, stringResource(R.string.profile_mobile), "5555 1234"),
                    ProfileRow(Lucide.Mail, stringResource(R.string.profile_email), null),
                ),
            )
        }
    }

    /**
     * Error card with a fixed message and a no-op retry callback.
     */
    internal val errorCardPreview: @Composable () -> Unit = {
        ProfileErrorCard("Sin conexion con el servidor", {})
    }

    /**
     * Shows the loading skeleton on its own, with no arguments.
     */
    internal val skeletonPreview: @Composable () -> Unit = {
        ProfileSkeleton()
    }

    /**
     * The ColumnScope receiver lets this lambda serve directly as Card content. Unlike the user id
     * row in the full preview, it uses the Hash icon and leaves copyValue at its default while
     * still passing a copy description.
     */
    internal val userIdRow: @Composable ColumnScope.() -> Unit = {
        ProfileRowItem(
            ProfileRow(label = stringResource(R.string.profile_user_id), value = "5350000000", icon = Lucide.Hash, copyContentDescription = stringResource(R.string.profile_copy_user_id)),
        )
    }

    /**
     * Wraps userIdRow in a Card so the row is previewed on a card background.
     */
    internal val userIdRowCardPreview: @Composable () -> Unit = {
        Card(content = userIdRow)
    }

    /**
     * Longer bio than shortBioText, with an explicit onSurface color, so the bio section shows
     * text that spans several lines.
     */
    internal val longBioText: @Composable () -> Unit = {
        Text(
            text = "Ingeniero de software en el Centro Ejemplo. Me encargo del modulo de mensajeria instantanea y del servidor de presencia.",
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.bodyLarge,
        )
    }

    /**
     * Padding on the outer Column gives the section space on every side; unlike the full previews,
     * there is no scroll or fill modifier here.
     */
    internal val bioSectionPreview: @Composable () -> Unit = {
        Column(modifier = Modifier.padding(AppSpacing.xl)) {
            ProfileSection(stringResource(R.string.profile_section_bio), Lucide.User, content = longBioText)
        }
    }
}
