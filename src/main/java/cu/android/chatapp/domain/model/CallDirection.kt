package cu.android.chatapp.domain.model

/** Dirección de la llamada desde la perspectiva del usuario actual. */
enum class CallDirection { INCOMING, OUTGOING }
