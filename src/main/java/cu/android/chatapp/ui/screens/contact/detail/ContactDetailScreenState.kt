package cu.android.chatapp.ui.screens.contact.detail

import cu.android.chatapp.ui.navigation.ContactSource

/**
 * Screen state with remote values overriding local ones: strings only when not blank, flags only
 * when not null; with neither, active defaults to true and official to false. Remote photo prefers
 * the full picture, local prefers the thumbnail. Defaults describe a loading stub, and the
 * start-chat button shows unless opened from chat info.
 */
data class ContactDetailScreenState(
    val jid: String = "",
    val username: String = "",
    val local: ContactSnapshot = ContactSnapshot(),
    val remote: ContactSnapshot? = null,
    val isOnline: Boolean = false,
    val isStub: Boolean = true,
    val isFavorite: Boolean = false,
    val isBlocked: Boolean = false,
    val createdAt: String? = null,
    val isLoading: Boolean = true,
    val isRefreshing: Boolean = false,
    val error: String? = null,
    val source: ContactSource = ContactSource.LIST,
) {
    /** Descripción: prefiere remoto si no es null/blank. */
    val description: String?
        get() = (remote?.description?.takeIf { it.isNotBlank() }) ?: local.description

    /** Displayed primary name: alias > username. */
    val displayName: String
        get() = remote?.alias?.takeIf { it.isNotBlank() }
            ?: local.alias?.takeIf { it.isNotBlank() }
            ?: username

    /** Photo URL: remote full > remote thumb > local thumb > local full > null. */
    val imageUrl: String?
        get() = remote?.pictureUrl?.takeIf { it.isNotBlank() }
            ?: remote?.pictureThumbUrl?.takeIf { it.isNotBlank() }
            ?: local.pictureThumbUrl?.takeIf { it.isNotBlank() }
            ?: local.pictureUrl?.takeIf { it.isNotBlank() }

    /** Hide "Iniciar chat" button when already reached chatInfo. */
    val showStartChat: Boolean
        get() = source != ContactSource.CHAT_INFO

    /** Estado activo: prefiere remoto si fue resuelto. */
    val isActive: Boolean
        get() = (remote?.active) ?: local.active ?: true

    /** Cuenta oficial: prefiere remoto si fue resuelto. */
    val isOfficial: Boolean
        get() = (remote?.official) ?: local.official ?: false
}
