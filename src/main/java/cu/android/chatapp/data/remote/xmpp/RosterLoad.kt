package cu.android.chatapp.data.remote.xmpp

import org.jivesoftware.smack.roster.RosterEntry

/**
 * Resultado explícito de leer el roster local: distingue una lectura
 * correcta de un fallo, para poder reintentar en vez de mostrar un
 * directorio vacío.
 */
public sealed interface RosterLoad {
    /** Leído de forma íntegra. `entries` puede estar vacía. */
    public data class Loaded(val entries: List<RosterEntry>) : RosterLoad

    /** No se pudo leer, con el motivo y la causa opcional. */
    public data class Failed(val reason: String, val cause: Throwable? = null) : RosterLoad
}
