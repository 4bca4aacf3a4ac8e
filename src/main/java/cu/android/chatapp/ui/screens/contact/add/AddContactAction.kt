package cu.android.chatapp.ui.screens.contact.add

/** Acciones posibles en la pantalla de agregar contacto */
sealed interface AddContactAction {
    /**
     * El usuario modificó el campo de nombre de usuario o el dominio.
     */
    data class UpdateUsername(val username: String) : AddContactAction

    /**
     * El usuario pulsó el botón "Añadir".
     */
    data object AddContact : AddContactAction

    /** Resetear el formulario */
    data object Reset : AddContactAction
}
