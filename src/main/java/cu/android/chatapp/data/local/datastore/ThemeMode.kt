package cu.android.chatapp.data.local.datastore

/**
 * Logica para la definicion de temas para el modo de la app
 */
enum class ThemeMode {
    SYSTEM,
    LIGHT,
    DARK
}
