package cu.android.chatapp.ui.navigation

import android.util.Log
import android.widget.Toast
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import androidx.navigation.compose.composable
import cu.android.chatapp.R
import cu.android.chatapp.domain.model.CallType
import cu.android.chatapp.ui.screens.call.list.CallListScreen
import cu.android.chatapp.ui.screens.call.picker.NewCallPickerScreen
import cu.android.chatapp.ui.screens.contact.list.ContactListScreen
import cu.android.chatapp.ui.screens.media.ImageFullscreenScreen
import cu.android.chatapp.ui.screens.poll.CreatePollScreen
import cu.android.chatapp.ui.screens.poll.PollDetailScreen
import cu.android.chatapp.ui.screens.reminder.CreateReminderScreen

@Composable
private fun composeEditReminderEntry(controller: NavHostController, scope: AnimatedContentScope, entry: NavBackStackEntry) {
    val route = entry.toRoute<EditReminderRoute>()
    CreateReminderScreen(
        "",
        { popEditReminderOnSave(controller) },
        { popEditReminderOnCancel(controller) },
    )
}

private fun popEditReminderOnSave(controller: NavHostController) {
    controller.popBackStack()
}

private fun popEditReminderOnCancel(controller: NavHostController) {
    controller.popBackStack()
}

@Composable
private fun composeCreatePollEntry(controller: NavHostController, scope: AnimatedContentScope, entry: NavBackStackEntry) {
    val route = entry.toRoute<CreatePollRoute>()
    CreatePollScreen(
        chatId   = route.chatId,
        onBack   = { popCreatePollOnBack(controller) },
        onCreated = { popCreatePollOnSubmit(controller) },
    )
}

private fun popCreatePollOnBack(controller: NavHostController) {
    controller.popBackStack()
}

private fun popCreatePollOnSubmit(controller: NavHostController) {
    controller.popBackStack()
}

@Composable
private fun composePollDetailEntry(controller: NavHostController, scope: AnimatedContentScope, entry: NavBackStackEntry) {
    val route = entry.toRoute<PollDetailRoute>()
    PollDetailScreen(
        pollId = route.pollId,
        onBack = { popPollDetailOnBack(controller) },
    )
}

private fun popPollDetailOnBack(controller: NavHostController) {
    controller.popBackStack()
}

@Composable
private fun composeImageFullscreenEntry(controller: NavHostController, scope: AnimatedContentScope, entry: NavBackStackEntry) {
    // The decoded url is reused by reopenImageFullscreen when the file expires.
    val route = entry.toRoute<ImageFullscreenRoute>()
    ImageFullscreenScreen(
        url = route.url,
        onBack = { popImageFullscreenOnBack(controller) },
        onFileExpired = { reopenImageFullscreen(controller, route) }
    )
}

private fun popImageFullscreenOnBack(controller: NavHostController) {
    controller.popBackStack()
}

// Replaces the current entry with a fresh one for the same URL.
private fun reopenImageFullscreen(controller: NavHostController, route: ImageFullscreenRoute) {
    // The pop must come first. Navigating first would leave the expired entry on the stack under
    // the new one, so Back would return to it.
    controller.popBackStack()
    controller.navigate(ImageFullscreenRoute(route.url))
}

/**
 * This registers the call list and new-call picker destinations, which share the same controller
 * for navigation.
 */
private fun addCallDestinations(controller: NavHostController, builder: NavGraphBuilder) {
    builder.composable<CallListRoute> {
        val context = LocalContext.current
        // launchSingleTop in onNewCall keeps repeated taps from stacking several picker entries.
        CallListScreen(
            onCallClick = { jid, callType ->
                if (jid.isBlank()) {
                    // A blank jid has no usable call target, so the user gets a toast and no
                    // navigation happens.
                    Toast.makeText(context, R.string.call_contact_unavailable, Toast.LENGTH_SHORT).show()
                    // This returns from the onCallClick lambda only. CallListScreen keeps
                    // composing.
                    return@CallListScreen
                }
                val route = if (callType == CallType.VIDEO) VideoCallRoute(peerJid = jid) else VoiceCallRoute(peerJid = jid)
                try {
                    // Any exception from navigate is logged and shown as a generic toast, so it
                    // does not propagate out of the click handler.
                    controller.navigate(route)
                } catch (e: Exception) {
                    Log.w("AppNavHost", "onCallClick navigate failed jid=$jid type=$callType", e)
                    Toast.makeText(context, R.string.call_error_generic, Toast.LENGTH_SHORT).show()
                }
            },
            onNewCall = { controller.navigate(NewCallPickerRoute) { launchSingleTop = true } },
        )
    }
    // Calls started here carry peerName as well, while the call list passes only the jid.
    builder.composable<NewCallPickerRoute> {
        NewCallPickerScreen(
            onBack = { controller.popBackStack() },
            onCall = { jid, name, callType ->
                controller.navigate(
                    if (callType == CallType.VIDEO) VideoCallRoute(peerJid = jid, peerName = name)
                    else VoiceCallRoute(peerJid = jid, peerName = name)
                )
            },
            onAddContact = { controller.navigate(AddContactRoute) },
        )
    }
}

private fun addContactDestinations(controller: NavHostController, builder: NavGraphBuilder) {
    builder.composable<ContactListRoute> {
        ContactListScreen(
            onContactClick = { contactId, source ->
                controller.navigate(ContactDetailRoute(contactId, source))
            },
            onAddContact = { controller.navigate(AddContactRoute) },
            onSearch = { query -> controller.navigate(SearchContactsRoute(query)) },
            onBlockedContacts = { controller.navigate(BlockedContactsRoute) },
        )
    }
    // Here `this` is the AnimatedContentScope receiver and `it` the NavBackStackEntry, which the
    // helpers decode with toRoute.
    builder.composable<ContactDetailRoute> { composeContactDetailEntry(controller, this, it) }
    builder.composable<FingerprintRoute> { composeFingerprintEntry(controller, this, it) }
    builder.composable<AddContactRoute> { composeAddContactEntry(controller, this, it) }
    builder.composable<SearchContactsRoute> { composeSearchContactsEntry(controller, this, it) }
    builder.composable<BlockedContactsRoute> { composeBlockedContactsEntry(controller, this, it) }
}
