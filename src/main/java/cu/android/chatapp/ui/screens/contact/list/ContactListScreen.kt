/*
 * Shows the user's contacts and sends the user's actions on them to ContactListViewModel.
 * ContactListScreen gets the view model from Hilt, collects its uiState, and switches between
 * nothing, a loading spinner, an error with a retry button, and a lazy list split into favourites
 * and other contacts. Each row is a ContactListItem: a tap reports the contact id with
 * ContactSource.LIST to the caller, and its long-press menu sends ContactListAction values (toggle
 * favourite, delete after confirmation) to viewModel.onAction. Menu and dialog visibility are
 * local remembered state, so they reset whenever their composable leaves composition.
 */
package cu.android.chatapp.ui.screens.contact.list

import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.text.font.FontWeight
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.composables.icons.lucide.ArrowLeft
import com.composables.icons.lucide.Ellipsis
import com.composables.icons.lucide.Lucide
import com.composables.icons.lucide.MessageCircle
import com.composables.icons.lucide.RefreshCw
import com.composables.icons.lucide.Star
import com.composables.icons.lucide.StarOff
import com.composables.icons.lucide.Trash2
import com.composables.icons.lucide.UserRoundPlus
import cu.android.chatapp.R
import cu.android.chatapp.ui.components.Avatar
import cu.android.chatapp.ui.components.LocalMainScaffoldPadding
import cu.android.chatapp.ui.components.bar.StandardTopBar
import cu.android.chatapp.ui.components.dialogs.AppAlertDialog
import cu.android.chatapp.ui.models.AvatarUiState
import cu.android.chatapp.ui.models.ContactListUiState
import cu.android.chatapp.ui.models.ContactUiModel
import cu.android.chatapp.ui.navigation.ContactSource
import cu.android.chatapp.ui.theme.ChatAppTheme

/**
 * One contact row: tapping selects the contact, and a long press opens a menu whose choices become
 * ContactListAction values through onAction, with deletion held behind a confirmation dialog.
 * onAction defaults to a no-op, so a caller that passes nothing gets a menu whose favourite and
 * delete choices have no effect.
 */
@Composable
fun ContactListItem(
    model: ContactUiModel,
    onClick: () -> Unit,
    onAction: (ContactListAction) -> Unit = {},
) {
    // Both flags live in the row's own composition; inside a LazyColumn keyed by contact id, an
    // open menu or dialog stays with that contact if the list reorders.
    var showMenu by remember { mutableStateOf(false) }
    var showDeleteDialog by remember { mutableStateOf(false) }
    // Read here because CompositionLocal.current can only be read during composition, not inside
    // the non-composable onLongClick lambda below.
    val feedback = LocalHapticFeedback.current

    // Modifier order matters: the outer padding sits outside the clip, the clip comes before
    // combinedClickable so the press ripple follows the 12dp rounded shape, and the inner 8dp
    // padding comes after so it is still part of the clickable area.
    Box(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 2.dp)
            .clip(RoundedCornerShape(12.dp))
            // Long press opens the context menu
            .combinedClickable(onClick = onClick, onLongClick = {
                feedback.performHapticFeedback(HapticFeedbackType.LongPress)
                showMenu = true
            }).padding(8.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Avatar(
                state = AvatarUiState(
                    name = model.name,
                    imageUrl = model.imageUrl,
                    isOnline = model.isOnline,
                    cacheKey = model.id,
                ),
                size = 48.dp,
                showOnline = true,
            )

            // weight(1f) gives this column all width left after the 48dp avatar and 12dp spacing,
            // so long text is ellipsized rather than pushing the row wider.
            Column(
                verticalArrangement = Arrangement.Top,
                modifier = Modifier.weight(1f),
                horizontalAlignment = Alignment.Start,
            ) {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.SpaceBetween,
                    modifier = Modifier.fillMaxWidth(),
                ) {
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.spacedBy(4.dp),
                        modifier = Modifier.weight(1f),
                    ) {
                        // weight with fill = false lets a short name take only its own width,
                        // while a long name is capped at the remaining space and cut to one line
                        // with an ellipsis.
                        Text(
                            text = model.name,
                            style = MaterialTheme.typography.titleMedium,
                            fontWeight = FontWeight.SemiBold,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            modifier = Modifier.weight(1f, fill = false),
                        )
                    }
                    // The star is placed outside the weighted inner row, so its 16dp plus 8dp of
                    // start padding is always reserved and a long name cannot push it off screen.
                    if (model.isFavorite) {
                        Icon(
                            imageVector = Lucide.Star,
                            contentDescription = stringResource(R.string.fav_contact_desc),
                            modifier = Modifier
                                .padding(start = 8.dp)
                                .size(16.dp),
                            tint = MaterialTheme.colorScheme.primary
                        )
                    }
                }

                Spacer(Modifier.height(2.dp))

                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start,
                    modifier = Modifier.fillMaxWidth(),
                ) {
                    // The bio is limited to a single line and fills the full text width.
                    Text(
                        text = model.bio,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodyMedium,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        modifier = Modifier.weight(1f),
                    )
                }
            }
        }

        // As a child of the Box, the menu anchors to the row; dismissing by tapping outside only
        // clears showMenu.
        DropdownMenu(
            expanded = showMenu,
            onDismissRequest = { showMenu = false },
        ) {
            // Same effect as tapping the row, after closing the menu.
            DropdownMenuItem(
                text = { Text(stringResource(R.string.send_message)) },
                onClick = {
                    showMenu = false
                    onClick()
                },
                leadingIcon = { Icon(imageVector = Lucide.MessageCircle, contentDescription = null) },
            )
            // Sends the wanted new value, not a toggle request: with isFavorite = true the action
            // is ToggleFavorite(id, false). The label and icon are chosen from the same current
            // value, so the menu always names the change that will be made.
            DropdownMenuItem(
                text = {
                    Text(
                        stringResource(
                            if (model.isFavorite) R.string.remove_from_favorite else R.string.add_to_favorites,
                        )
                    )
                },
                onClick = {
                    showMenu = false
                    onAction(ContactListAction.ToggleFavorite(model.id, !model.isFavorite))
                },
                leadingIcon = {
                    Icon(
                        imageVector = if (model.isFavorite) Lucide.StarOff else Lucide.Star,
                        contentDescription = null,
                        modifier = Modifier.size(20.dp)
                    )
                },
            )
            HorizontalDivider()
            // Delete does not act at once; it closes the menu and raises the confirmation dialog,
            // and only that dialog's confirm sends DeleteContact.
            DropdownMenuItem(
                text = { Text(stringResource(R.string.delete)) },
                onClick = {
                    showMenu = false
                    showDeleteDialog = true
                },
                leadingIcon = { Icon(Lucide.Trash2, contentDescription = null) },
            )
        }
    }

    // Drawn outside the Box so it does not depend on the menu being open. Confirm clears the flag
    // before emitting DeleteContact, while outside dismissal and Cancel only clear the flag.
    if (showDeleteDialog) {
        AppAlertDialog(
            onDismissRequest = { showDeleteDialog = false },
            title = stringResource(R.string.delete_contact_dialog_title),
            text = stringResource(R.string.delete_contact_dialog_message),
            confirmText = stringResource(R.string.delete),
            onConfirm = {
                showDeleteDialog = false
                onAction(ContactListAction.DeleteContact(model.id))
            },
            dismissText = stringResource(R.string.cancel),
            onDismiss = { showDeleteDialog = false },
            isError = true,
        )
    }
}

/**
 * Top-level contact list screen; navigation is done by the caller through the callbacks, while
 * data changes go to the view model.
 */
@Composable
fun ContactListScreen(
    modifier: Modifier = Modifier,
    onContactSelected: (String, ContactSource) -> Unit = { _, _ -> },
    onAddContact: () -> Unit = {},
    onSearch: (String) -> Unit = {},
    onBack: () -> Unit = {},
    onBlockedContacts: () -> Unit = {},
) {
    // hiltViewModel scopes the view model to the nearest ViewModelStoreOwner, so recomposition and
    // configuration changes reuse the same instance and its loaded state.
    val viewModel: ContactListViewModel = hiltViewModel()

    // Bottom padding from an enclosing scaffold; it is turned into this Scaffold's bottom bar
    // below, so the list's bottom padding leaves room for whatever the outer layout draws there.
    val mainPadding = LocalMainScaffoldPadding.current

    // Collection stops while the lifecycle is below STARTED and resumes after, so a screen in the
    // background does not receive state updates.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    var showTopBarMenu by remember { mutableStateOf(false) }
    // The Idle state draws no content at all; only the top bar and the bottom spacer appear until
    // the view model moves on.
    Scaffold(
        topBar = {
            StandardTopBar(
                title = stringResource(R.string.contacts),
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(
                            imageVector = Lucide.ArrowLeft,
                            contentDescription = stringResource(id = R.string.back)
                        )
                    }
                },
                actions = {
                    IconButton(onClick = { viewModel.onAction(ContactListAction.Refresh) }) {
                        Icon(Lucide.RefreshCw, contentDescription = "Refrescar lista")
                    }
                    Box {
                        // Wrapping the button and menu in one Box makes the menu anchor to the
                        // ellipsis button, not to the whole top bar.
                        IconButton(onClick = { showTopBarMenu = true }) {
                            Icon(Lucide.Ellipsis, contentDescription = "Mas opciones")
                        }
                        DropdownMenu(
                            expanded = showTopBarMenu,
                            onDismissRequest = { showTopBarMenu = false },
                        ) {
                            DropdownMenuItem(
                                text = { Text("Agregar un contacto") },
                                onClick = {
                                    showTopBarMenu = false
                                    onAddContact()
                                },
                                leadingIcon = {
                                    Icon(
                                        Lucide.UserRoundPlus,
                                        contentDescription = "Agregar"
                                    )
                                },
                            )
                            DropdownMenuItem(
                                text = { Text(stringResource(R.string.blocked_contacts)) },
                                onClick = {
                                    showTopBarMenu = false
                                    onBlockedContacts()
                                },
                            )
                        }
                    }
                }
            )
        },
        bottomBar = {
            Spacer(Modifier.height(mainPadding.calculateBottomPadding()))
        },
    ) { padding ->
        when (val state = uiState) {
            is ContactListUiState.Idle -> Unit
            is ContactListUiState.Loading -> Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(200.dp)
                    .padding(top = padding.calculateTopPadding()),
                contentAlignment = Alignment.Center,
            ) {
                // The spinner sits in a fixed 200dp band just below the top bar rather than
                // filling the screen.
                CircularProgressIndicator()
            }

            is ContactListUiState.Error -> Column(
                modifier = Modifier.fillMaxWidth().padding(top = padding.calculateTopPadding()).padding(24.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Shows the error state's message; the button below sends Retry, a separate action
                // from the top bar's Refresh.
                Text(
                    text = state.message,
                    color = MaterialTheme.colorScheme.error,
                    textAlign = TextAlign.Center,
                )
                Spacer(Modifier.height(12.dp))
                Button(onClick = { viewModel.onAction(ContactListAction.Retry) }) {
                    Text("Reintentar")
                }
            }

            is ContactListUiState.Success -> {
                // Splits the contacts into two lists that keep the original order, and each
                // contact falls into exactly one of them. For example [A fav, B, C fav] gives fav
                // = [A, C] and others = [B].
                val fav = state.contacts.filter { it.isFavorite }
                val others = state.contacts.filter { !it.isFavorite }

                // The caller's modifier is applied only here, so it affects only the success list.
                // The top padding keeps the first item below the top bar, and the bottom padding
                // includes the spacer bottom bar.
                LazyColumn(
                    modifier = modifier
                        .padding(
                            top = padding.calculateTopPadding(),
                            bottom = padding.calculateBottomPadding(),
                        ),
                ) {
                    // The favourites header and the trailing divider appear only when at least one
                    // favourite exists; the divider is added even if there are no other contacts.
                    if (fav.isNotEmpty()) {
                        item {
                            Text(
                                text = "Favoritos",
                                style = MaterialTheme.typography.titleSmall,
                                fontWeight = FontWeight.Bold,
                                modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                            )
                        }
                        // Keys are contact ids and must be unique across the whole LazyColumn. The
                        // two lists are disjoint, so a clash can only come from duplicate ids in
                        // state.contacts, which LazyColumn rejects with an exception. Header and
                        // divider items have no key.
                        items(fav, key = { it.id }) { contact ->
                            ContactListItem(
                                model = contact,
                                onClick = {
                                    onContactSelected(
                                        contact.id,
                                        ContactSource.LIST,
                                    )
                                },
                                onAction = viewModel::onAction,
                            )
                        }
                        // Divider between the favourites and the remaining contacts.
                        item {
                            HorizontalDivider(
                                modifier = Modifier.padding(
                                    vertical = 8.dp,
                                    horizontal = 16.dp,
                                )
                            )
                        }
                    }

                    // Header and rows for non-favourites, skipped completely when every contact is
                    // a favourite.
                    if (others.isNotEmpty()) {
                        item {
                            Text(
                                text = "Contactos",
                                style = MaterialTheme.typography.titleSmall,
                                fontWeight = FontWeight.Bold,
                                modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                            )
                        }
                        // Rows behave exactly like the favourite rows: the same source is reported
                        // and the same view model action handler is used.
                        items(others, key = { it.id }) { contact ->
                            ContactListItem(
                                model = contact,
                                onClick = { onContactSelected(contact.id, ContactSource.LIST) },
                                onAction = viewModel::onAction,
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Renders only the theme with empty content, so this preview shows nothing of the contact list
 * itself.
 */
@Preview(name = "ContactListScreen - Contract + Success", showBackground = false)
@Composable
fun ContactListScreenPreview() {
    ChatAppTheme() { }
}
