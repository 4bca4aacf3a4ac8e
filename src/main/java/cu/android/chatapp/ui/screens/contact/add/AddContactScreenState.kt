package cu.android.chatapp.ui.screens.contact.add

import androidx.annotation.StringRes

/** Estado de la pantalla de agregar contacto */
data class AddContactScreenState(
    /** Nombre de usuario del campo de texto */
    val username: String = "",
    /** Dominio extraído con el que se generará la JID completa */
    val sessionDomain: String? = null,
    /** Indica si se está ejecutando la acción de añadir */
    val isLoading: Boolean = false,
    /** Indica si el contacto fue añadido correctamente */
    val isSuccess: Boolean = false,
    /** Mensaje localizado de error, si lo hay */
    @StringRes val errorRes: Int? = null,
)
