/*
 * Builds the permission screen state by checking each permission from PermissionListProvider
 * against the application context, then publishing the items and a granted count through a
 * StateFlow. The constructor refreshes once without an activity, so permanent-denial flags stay
 * false until a caller passes one. It can also open this app's system settings page.
 */
package cu.android.chatapp.ui.screens.settings.menu.options.permissions

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.AndroidViewModel
import cu.android.chatapp.domain.model.PermissionListProvider
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

@HiltViewModel
class PermissionViewModel @Inject constructor(private val app: Application) :
  AndroidViewModel(app) {

    private val _uiState = MutableStateFlow(PermissionManagerUiState())
    val uiState: StateFlow<PermissionManagerUiState> = _uiState.asStateFlow()

    init {
        refreshPermissions()
    }

    fun refreshPermissions(activity: Activity? = null) {
        val context = app.applicationContext
        // The result keeps the order of the provider's list.
        val currentPermissions = PermissionListProvider.getPermissions().map { permItem ->
            val isGranted = ContextCompat.checkSelfPermission(
                context, permItem.permission
            ) == PackageManager.PERMISSION_GRANTED

            // Set only when an activity is given and the denied permission needs no rationale
            val shouldShowRationale = activity?.let {
                // With no activity the let yields null and the elvis gives false, so the init call
                // leaves every item not permanently denied.
                !isGranted && !ActivityCompat.shouldShowRequestPermissionRationale(
                    it, permItem.permission
                )
            } ?: false

            permItem.copy(
                isGranted = isGranted, isPermanentlyDenied = shouldShowRationale
            )
        }

        // For example, three items with two granted gives grantedCount 2.
        val count = currentPermissions.count { it.isGranted }

        // Both fields change in one emission, so collectors never see a list and a count out of
        // step.
        _uiState.update {
            it.copy(
              permissions = currentPermissions,
              grantedCount = count
            )
        }
    }

    fun openAppSettings() {
        val context = app.applicationContext
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            // The package URI points the details screen at this app.
            data = Uri.fromParts("package", context.packageName, null)
            // This flag is needed because the activity is started from the application context
            // rather than an activity.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }
}
