/*
 * Outcomes of the app version check, with CHECKING while it is pending.
 */
package cu.android.chatapp.ui.screens.auth

enum class VersionStatus {
    CHECKING,
    UP_TO_DATE,
    UPDATE_AVAILABLE,
    UPDATE_REQUIRED,
    ERROR
}
