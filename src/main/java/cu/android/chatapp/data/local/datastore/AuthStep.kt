package cu.android.chatapp.data.local.datastore

/**
 * Modos del estado de autenticacion
 * NONE: desloggeado
 * WAITING_REGISTER: usuario en autenticación o registro
 * WAITING_COMPLETE_PROFILE: completado de nombre de cuenta
 */
enum class AuthStep {
    NONE,
    WAITING_REGISTER,
    WAITING_COMPLETE_PROFILE;

    companion object {
        /** The step stored under [name]; throws for an unknown name. */
        fun from(name: String): AuthStep = valueOf(name)
    }
}
