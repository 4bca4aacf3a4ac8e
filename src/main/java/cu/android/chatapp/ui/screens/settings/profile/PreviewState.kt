/*
 * Holds two fixed ProfileUiState values: full fills every shown field, including a long
 * description, while sparse sets only name, contact address and nickname.
 */
package cu.android.chatapp.ui.screens.settings.profile

internal object PreviewState {
    val full = ProfileUiState(
        isLoading = false,
        displayName = "Juan Perez",
        contactJid = "5350001234@ejabberd.local",
        nickname = "Juan Perez",
        username = "5350001234",
        description = "Ingeniero de software en el CITMA. Me encargo del modulo de mensajeria instantanea y del servidor de presencia.",
        mobile = "+5355512345",
        province = "La Habana",
        orgLink = "MININT",
        task = "Desarrollador",
        email = "a@b.cu",
        userId = "uid-42",
    )
    /**
     * Fields not passed here keep ProfileUiState's constructor defaults.
     */
    val sparse = ProfileUiState(
        isLoading = false,
        displayName = "Ana",
        contactJid = "ana@ejabberd.local",
        nickname = "Ana",
    )
}
