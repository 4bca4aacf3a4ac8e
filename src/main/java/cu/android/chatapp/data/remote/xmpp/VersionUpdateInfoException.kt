package cu.android.chatapp.data.remote.xmpp

/**
 * Error tipado de consulta de actualización por versión.
 */
class VersionUpdateInfoException(message: String) : Exception(message)
