package cu.android.chatapp.data.remote.xmpp

/**
 * Máquina de clasificación pura de un evento de <presence> sobre una sala.
 *
 * Una sala desconocida, o ya reconciliada dentro de la ventana, se clasifica
 * como [EventType.RECONCILE]; en otro caso el evento se clasifica como
 * entrada, salida o sin cambios según el estado previo del item.
 *
 * Stateless: este object NO conoce timestamps ni identidades de room.
 */
internal object PresenceStateMachine {

    /**
     * Qué efecto debe aplicar el consumidor sobre el item afectado.
     */
    enum class EventType { JOIN, LEAVE, RECONCILE, UNCHANGED }

    /**
     * Clasifica un evento de <presence> de sala. Función pura y total.
     *
     * @param isRoomKnown `true` sólo si la sala es CONOCIDA en el consumidor;
     *   una sala desconocida cae SIEMPRE en [EventType.RECONCILE].
     * @param withinReconcileWindow `true` si esta sala ya se reconcilió dentro
     *   de la ventana (la decide el consumidor, para mantener esta función pura).
     * @param isAvailable `true` si el stanza NO es unavailable.
     * @param previouslyOnline estado previo del item (`null` si no se conoce).
     *   Relevante sólo fuera de RECONCILE.
     */
    fun classify(
        isRoomKnown: Boolean,
        withinReconcileWindow: Boolean,
        isAvailable: Boolean,
        previouslyOnline: Boolean?,
    ): EventType = when {
        // RECONCILE wins over availability, so an unknown room never yields JOIN or LEAVE.
        !isRoomKnown || withinReconcileWindow -> EventType.RECONCILE
        // An unknown previous state (null) counts as offline, so an available presence for an
        // unseen item is a JOIN.
        isAvailable && previouslyOnline != true -> EventType.JOIN
        // An unavailable presence is a LEAVE only when the item was known online. A null previous
        // state gives UNCHANGED.
        !isAvailable && previouslyOnline == true -> EventType.LEAVE
        else -> EventType.UNCHANGED
    }
}
