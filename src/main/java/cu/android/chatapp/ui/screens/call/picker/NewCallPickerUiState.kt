package cu.android.chatapp.ui.screens.call.picker

import cu.android.chatapp.domain.model.CallType

import cu.android.chatapp.domain.model.User
import cu.android.chatapp.ui.models.ContactUiModel

/** Estado de UI del selector de contacto para llamada nueva. */
data class NewCallPickerUiState(
    val query: String = "",
    val filtered: List<ContactUiModel> = emptyList(),
    val selected: User? = null,
    val isLoading: Boolean = false,
    val error: PickerError? = null,
)

/** Errors the picker reports with a snackbar. */
enum class PickerError { JID_REQUIRED, BUSY }

/** What the picker screen asks of its view model. */
sealed interface PickerAction {
    data class UpdateQuery(val q: String) : PickerAction
    data class SelectContact(val user: User) : PickerAction
    data object DismissSheet : PickerAction
    data class StartCall(val jid: String, val type: CallType) : PickerAction
}
