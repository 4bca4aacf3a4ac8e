/*
 * Wires a SmartPermissionFlow into Compose by handing it lambdas that check grants, query
 * rationale, launch the system multi-permission request and open the app's settings page. The
 * composable then renders whichever dialog the flow currently reports. Request results travel from
 * the launcher back into the flow's onRequestResult. Each resume calls onResumeCheck, so changes
 * made in system settings are picked up. Each permission string maps to localized dialog text,
 * with a generic fallback for unknown names.
 */
package cu.android.chatapp.ui.components.permissions

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.compose.LifecycleResumeEffect

import cu.android.chatapp.R
import cu.android.chatapp.ui.components.dialogs.AppAlertDialog

@Composable
fun rememberSmartPermissionFlow(): SmartPermissionFlow {
    val context = LocalContext.current
    // Keyed on context, so the lookup reruns only when the composition local changes; it is null
    // when no Activity wraps the context.
    val activity = remember(context) { context.findActivity() }
    val activeFlow = remember { mutableStateOf<SmartPermissionFlow?>(null) }
    val permissionLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestMultiplePermissions(),
        onResult = { results -> activeFlow.value?.onRequestResult(results) },
    )
    // Remembered without keys, so the lambdas keep the context and activity captured on first
    // composition.
    val flow = remember {
        SmartPermissionFlow(
            checkGranted = { permission ->
                ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
            },
            shouldShowRationale = { permission ->
                if (activity != null) {
                    // Rationale can only be queried against an Activity, so without one every
                    // permission reports false.
                    ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)
                } else {
                    false
                }
            },
            launchRequest = { permissions -> permissionLauncher.launch(permissions.toTypedArray()) },
            openAppSettings = { context.openAppPermissionSettings() },
        )
    }

    // The launcher callback is created before the flow, so it reaches the flow through this state.
    SideEffect { activeFlow.value = flow }

    // Keyed on Unit, so the effect is never restarted. The check runs on every resume, including
    // the return from the settings screen, and the pause or dispose cleanup has nothing to undo.
    LifecycleResumeEffect(Unit) {
        flow.onResumeCheck()
        onPauseOrDispose {}
    }

    // At most one dialog shows at a time, chosen by the flow's current state, and both dialogs
    // route dismissal to flow.dismiss().
    when (val dialog = flow.dialog) {
        is PermissionDialogState.Rationale -> PermissionRationaleDialog(
            permissions = dialog.permissions,
            onContinue = { flow.onRationaleContinue() },
            onDismiss = { flow.dismiss() },
        )

        is PermissionDialogState.Blocked -> PermissionBlockedDialog(
            permissions = dialog.permissions,
            onOpenSettings = { flow.onBlockedOpenSettings() },
            onDismiss = { flow.dismiss() },
        )

        PermissionDialogState.None -> Unit
    }

    return flow
}

/**
 * The four known permissions get dedicated resources and any other name falls through to generic
 * templates. The function is composable because stringResource reads the current resources.
 */
@Composable
fun String.permissionExplanation(): PermissionExplanation =
    when (this) {
        Manifest.permission.POST_NOTIFICATIONS -> PermissionExplanation(
            friendlyName = stringResource(R.string.perm_name_notifications),
            description = stringResource(R.string.perm_desc_notifications),
            rationale = stringResource(R.string.perm_rationale_notifications),
            blockedInstructions = stringResource(R.string.perm_blocked_notifications),
        )

        Manifest.permission.BLUETOOTH_CONNECT -> PermissionExplanation(
            friendlyName = stringResource(R.string.perm_name_bluetooth),
            description = stringResource(R.string.perm_desc_bluetooth),
            rationale = stringResource(R.string.perm_rationale_bluetooth),
            blockedInstructions = stringResource(R.string.perm_blocked_bluetooth),
        )

        Manifest.permission.RECORD_AUDIO -> PermissionExplanation(
            friendlyName = stringResource(R.string.perm_name_mic),
            description = stringResource(R.string.perm_desc_mic),
            rationale = stringResource(R.string.perm_rationale_mic),
            blockedInstructions = stringResource(R.string.perm_blocked_mic),
        )

        Manifest.permission.CAMERA -> PermissionExplanation(
            friendlyName = stringResource(R.string.perm_name_camera),
            description = stringResource(R.string.perm_desc_camera),
            rationale = stringResource(R.string.perm_rationale_camera),
            blockedInstructions = stringResource(R.string.perm_blocked_camera),
        )

        else -> {
            // Keeps the text after the last dot, so "android.permission.READ_CONTACTS" gives
            // "READ_CONTACTS". A name with no dot is returned whole because the receiver is the
            // missing-delimiter value.
            val fallbackName = substringAfterLast('.', this)
            PermissionExplanation(
                friendlyName = fallbackName,
                description = fallbackName,
                rationale = stringResource(R.string.perm_rationale_generic, fallbackName),
                blockedInstructions = stringResource(R.string.perm_blocked_generic, fallbackName),
            )
        }
    }

/**
 * Walks the ContextWrapper chain through baseContext until an Activity appears. Any other Context
 * ends the walk with null.
 */
internal tailrec fun Context.findActivity(): Activity? = when (this) {
    is Activity -> this
    is ContextWrapper -> baseContext.findActivity()
    else -> null
}

@Composable
private fun PermissionRationaleDialog(
    permissions: List<String>,
    onContinue: () -> Unit,
    onDismiss: () -> Unit,
) {
    // Builds one explanation per permission, in list order, and joins their rationales with blank
    // lines into a single body.
    val explanations = permissions.map { it.permissionExplanation() }

    AppAlertDialog(
        onDismissRequest = onDismiss,
        title = stringResource(R.string.perm_rationale_title),
        text = explanations.joinToString(separator = "\n\n") { it.rationale },
        confirmText = stringResource(R.string.perm_action_continue),
        onConfirm = onContinue,
        dismissText = stringResource(R.string.perm_action_not_now),
        onDismiss = onDismiss,
    )
}

@Composable
private fun PermissionBlockedDialog(
    permissions: List<String>,
    onOpenSettings: () -> Unit,
    onDismiss: () -> Unit,
) {
    val explanations = permissions.map { it.permissionExplanation() }

    AppAlertDialog(
        onDismissRequest = onDismiss,
        title = stringResource(R.string.perm_blocked_title),
        text = buildString {
            // Per-permission instructions come first, then a blank line and the shared steps text;
            // an empty list leaves the body starting with the two newlines.
            append(explanations.joinToString(separator = "\n\n") { it.blockedInstructions })
            append("\n\n")
            append(stringResource(R.string.perm_blocked_steps))
        },
        confirmText = stringResource(R.string.perm_action_open_settings),
        onConfirm = onOpenSettings,
        dismissText = stringResource(R.string.perm_action_cancel),
        onDismiss = onDismiss,
    )
}

/**
 * Opens the system app-details screen for this package, where the user can grant permissions the
 * request dialog no longer offers.
 */
private fun Context.openAppPermissionSettings() {
    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
        data = Uri.fromParts("package", packageName, null)
        // NEW_TASK lets startActivity work when the receiver is not an Activity, such as an
        // application context.
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }

    startActivity(intent)
}
