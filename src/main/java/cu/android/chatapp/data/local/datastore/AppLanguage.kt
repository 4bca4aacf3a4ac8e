package cu.android.chatapp.data.local.datastore

/**
 * Logica para la definicion de lenguajes soportados por la app
 */
enum class AppLanguage {
    SYSTEM,
    SPANISH,
    ENGLISH,
    PORTUGUESE
}
