/*
 * Runs a runtime permission request through Compose state. request stores the permissions and both
 * callbacks, then either finishes at once, shows a rationale dialog, or launches the system
 * request. onRequestResult either reopens the rationale or moves to the Blocked dialog.
 * onBlockedOpenSettings and onResumeCheck carry the flow out to the app settings screen and back.
 * finish and dismiss clear all pending state before running their one stored callback, so a
 * callback that starts a new request is not wiped out afterwards.
 */
package cu.android.chatapp.ui.components.permissions

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/**
 * Rationale -> system request -> denial explanation -> open Settings -> re-check on resume.
 */
class SmartPermissionFlow(
    private val checkGranted: (String) -> Boolean,
    private val shouldShowRationale: (String) -> Boolean,
    private val launchRequest: (List<String>) -> Unit,
    private val openAppSettings: () -> Unit,
) {
    internal var pending by mutableStateOf<List<String>>(emptyList())
        private set
    internal var pendingAction by mutableStateOf<(() -> Unit)?>(null)
        private set
    internal var pendingDeniedAction by mutableStateOf<(() -> Unit)?>(null)
        private set
    /**
     * Set only when Settings is opened, so onResumeCheck can tell a return from Settings apart
     * from any other resume.
     */
    private var awaitingSettingsResult = false

    internal var dialog by mutableStateOf<PermissionDialogState>(PermissionDialogState.None)
        private set

    /**
     * True while a request is open or a dialog is shown, such as between launching the system
     * request and getting its result.
     */
    val isAwaitingUser: Boolean
        get() = pending.isNotEmpty() || dialog != PermissionDialogState.None

    fun request(
        permissions: Array<String>,
        onDenied: () -> Unit = {},
        onAllGranted: () -> Unit,
    ) {
        pending = permissions.toList()
        pendingAction = onAllGranted
        pendingDeniedAction = onDenied

        // If every permission is already granted, onAllGranted runs synchronously and no dialog or
        // system request appears.
        val missing = pending.filterNot(checkGranted)
        if (missing.isEmpty()) {
            finish()
            return
        }

        if (missing.any(shouldShowRationale)) {
            dialog = PermissionDialogState.Rationale(missing)
        } else {
            launchRequest(missing)
        }
    }

    internal fun onRationaleContinue() {
        // Does nothing unless the rationale dialog is showing, so a second tap cannot launch the
        // request twice.
        val rationale = dialog as? PermissionDialogState.Rationale ?: return
        dialog = PermissionDialogState.None
        launchRequest(rationale.permissions)
    }

    internal fun dismiss() {
        dialog = PermissionDialogState.None
        pending = emptyList()
        val denied = pendingDeniedAction
        pendingAction = null
        pendingDeniedAction = null
        denied?.invoke()
    }

    internal fun onRequestResult(grants: Map<String, Boolean>) {
        // A permission counts as granted if the result map says true or checkGranted does, so one
        // absent from grants is checked again rather than treated as denied.
        val missing = pending.filterNot { grants[it] == true || checkGranted(it) }
        when {
            missing.isEmpty() -> finish()
            // Permissions the user can still be asked about get the rationale again. Otherwise the
            // remaining permissions go to the Blocked dialog, which points to Settings.
            missing.any(shouldShowRationale) -> dialog = PermissionDialogState.Rationale(missing)
            else -> dialog = PermissionDialogState.Blocked(missing)
        }
    }

    internal fun onBlockedOpenSettings() {
        dialog = PermissionDialogState.None
        awaitingSettingsResult = true
        openAppSettings()
    }

    internal fun onResumeCheck() {
        // With no open request, a resume has nothing to check.
        if (pending.isEmpty()) return
        val missing = pending.filterNot(checkGranted)
        when {
            missing.isEmpty() -> finish()
            // If permissions are still missing after a Settings visit, the Blocked dialog reopens
            // once. Any other resume only clears the flag.
            awaitingSettingsResult -> {
                dialog = PermissionDialogState.Blocked(missing)
                awaitingSettingsResult = false
            }
            else -> awaitingSettingsResult = false
        }
    }

    private fun finish() {
        // The callback is captured first because the fields are cleared below.
        val action = pendingAction
        pending = emptyList()
        pendingAction = null
        pendingDeniedAction = null
        dialog = PermissionDialogState.None
        awaitingSettingsResult = false
        action?.invoke()
    }
}
