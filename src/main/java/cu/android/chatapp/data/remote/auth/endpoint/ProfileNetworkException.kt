package cu.android.chatapp.data.remote.auth.endpoint

/** Fallo de red al actualizar el perfil. */
class ProfileNetworkException(cause: Throwable? = null) : Exception(cause?.message ?: "Error de red al actualizar el perfil", cause)
