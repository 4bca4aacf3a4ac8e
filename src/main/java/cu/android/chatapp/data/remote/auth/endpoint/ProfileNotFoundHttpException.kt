package cu.android.chatapp.data.remote.auth.endpoint

/** Usuario no encontrado en el backend. */
class ProfileNotFoundHttpException : Exception("Usuario no encontrado")
