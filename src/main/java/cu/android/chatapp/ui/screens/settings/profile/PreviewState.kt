package cu.android.chatapp.ui.screens.settings.profile

/**
 * Sample states: full sets every field, while sparse sets only the name fields and leaves the rest
 * at their defaults.
 */
private object PreviewState {
    val full = ProfileUiState(
        isLoading = false,
        displayName = "Juan Perez",
        jid = "5350001234@ejabberd.local",
        alias = "Juan Perez",
        phone = "5350001234",
        bio = "Ingeniero de software en el CITMA. Me encargo del modulo de mensajeria instantanea y del servidor de presencia.",
        mobile = "+5355512345",
        province = "La Habana",
        organization = "MININT",
        task = "Desarrollador",
        email = "a@b.cu",
        uid = "uid-42",
    )
    val sparse = ProfileUiState(
        isLoading = false,
        displayName = "Ana",
        jid = "ana@ejabberd.local",
        alias = "Ana",
    )
}
