package cu.android.chatapp.data.remote.auth.endpoint

/** Error HTTP con el código de estado recibido. */
class ProfileHttpException(val code: Int) : Exception("HTTP $code")
