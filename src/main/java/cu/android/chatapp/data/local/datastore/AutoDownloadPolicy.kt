package cu.android.chatapp.data.local.datastore

/**
 * Politicas de descarga automatica
 */
enum class AutoDownloadPolicy {
    ALWAYS,     // Siempre
    WIFI_ONLY,  // Solo por Wifi
    NEVER       // Nunca, manual
}
