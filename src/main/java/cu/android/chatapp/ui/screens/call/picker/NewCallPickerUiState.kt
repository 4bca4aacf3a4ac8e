package cu.android.chatapp.ui.screens.call.picker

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
