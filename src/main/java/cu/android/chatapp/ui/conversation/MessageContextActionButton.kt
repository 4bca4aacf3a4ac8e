/*
 * Renders message context actions in Compose: one action as an icon button, or a list of actions
 * behind a more-options button that opens a dropdown menu. When an action has a non-null
 * minutesRemaining, its button shows the icon with that number overlaid. In that case the
 * accessibility description sits on the enclosing box. Picking a menu item closes the menu, then
 * runs that action's onClick.
 */
package cu.android.chatapp.ui.conversation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import cu.android.chatapp.R

@Composable
fun MessageContextActionButton(action: MessageContextAction) {
    IconButton(onClick = action.onClick) {
        // A non-null minutesRemaining picks the badge path; for example, 5 draws "5" at the icon's
        // top-end corner, while null draws a plain icon.
        if (action.minutesRemaining != null) {
            // IconWithBadge gives its icon a null description, so the action's description is
            // attached to this wrapper instead.
            Box(modifier = Modifier.semantics { contentDescription = action.contentDescription }) {
                IconWithBadge(icon = action.icon, count = action.minutesRemaining)
            }
        } else {
            Icon(
                imageVector = action.icon,
                contentDescription = action.contentDescription
            )
        }
    }
}

// Icon with a small count label in its top-end corner.
@Composable
private fun IconWithBadge(icon: ImageVector, count: Int) {
    Box {
        Icon(imageVector = icon, contentDescription = null)
        // A 16dp box aligned TopEnd overlaps the icon's corner, and the count is centered inside
        // it.
        Box(
            modifier = Modifier
                .align(Alignment.TopEnd)
                .size(16.dp),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = count.toString(),
                color = MaterialTheme.colorScheme.primary,
                style = MaterialTheme.typography.labelSmall
            )
        }
    }
}

@Composable
fun MessageContextOverflow(
    actions: List<MessageContextAction>
) {
    // With an empty list nothing is drawn, not even the overflow button.
    if (actions.isEmpty()) return
    // The remembered flag is set by the button and cleared on dismiss or item selection.
    var expanded by remember { mutableStateOf(false) }
    // This is resolved here because stringResource is composable and cannot be called inside the
    // semantics lambda.
    val moreOptionsDescription = stringResource(R.string.action_more_options)

    Box {
        IconButton(
            onClick = { expanded = true },
            modifier = Modifier.semantics { contentDescription = moreOptionsDescription }
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_more_horiz_24),
                contentDescription = null
            )
        }

        DropdownMenu(
            expanded = expanded,
            onDismissRequest = { expanded = false }
        ) {
            actions.forEach { action ->
                DropdownMenuItem(
                    text = { Text(text = action.contentDescription) },
                    onClick = {
                        expanded = false
                        action.onClick()
                    },
                    leadingIcon = {
                        Icon(imageVector = action.icon, contentDescription = null)
                    }
                )
            }
        }
    }
}
