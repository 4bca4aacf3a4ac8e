/*
 * Runs the add-contact screen. The UI sends AddContactAction values to onAction, and onAction
 * rewrites a single MutableStateFlow of AddContactScreenState that the screen reads through
 * uiState. To add a contact, it keeps only the typed text before any '@', checks it, joins it to
 * the session domain and passes the result to AddContactUseCase in viewModelScope. Failures show
 * up as string resource ids in errorRes, and success sets isSuccess.
 */
package cu.android.chatapp.ui.screens.contact.add

import android.util.Log

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import cu.android.chatapp.R
import cu.android.chatapp.data.remote.xmpp.JidCanonicalizer
import cu.android.chatapp.data.remote.xmpp.XmppConnectionManager
import cu.android.chatapp.domain.Result
import cu.android.chatapp.domain.repository.AuthRepository
import cu.android.chatapp.domain.usecase.AddContactUseCase

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * ViewModel para la pantalla de agregar contacto.
 */
class AddContactViewModel
    /**
     * The session domain is resolved once, from xmppConnectionManager.getUserDomain(), then from
     * the saved JID's domain, then from a fixed default, and it stays the same for this
     * ViewModel's lifetime.
     */
    @Inject
    constructor(
        private val addContactUseCase: AddContactUseCase,
        xmppConnectionManager: XmppConnectionManager,
        authRepository: AuthRepository
    ) : ViewModel() {

        /**
         * Dominio of active session
         * Prioridad: Dominio de conexión activa -> Dominio de JID guardado -> Default
         */
        private val sessionDomain: String =
            xmppConnectionManager.getUserDomain() ?: JidCanonicalizer.domainOf(authRepository.getSavedJid()) ?: "chatserver.example"

        /** Estado de la pantalla */
        private val _uiState = MutableStateFlow(
            AddContactScreenState(sessionDomain = sessionDomain)
        )
        val uiState: StateFlow<AddContactScreenState> = _uiState.asStateFlow()

        /**
         * Añadir contacto a partir de [AddContactScreenState.username] y [sessionDomain].
         * Valida y traduce la respuesta del dominio a [AddContactScreenState].
         */
        private fun addContact() {
            val usernameTrim = _uiState.value.username.trim()
            if (usernameTrim.isBlank()) {
                _uiState.value = _uiState.value.copy(errorRes = R.string.jid_required)
                return
            }

            val localPart = usernameTrim.substringBefore("@").trim()

            // Validate local part: no whitespace, slashes or dots allowed
            if (localPart.any { it.isWhitespace() || it == '/' || it == '.' } || localPart.isBlank()) {
                _uiState.value = _uiState.value.copy(
                    errorRes = R.string.privacy_jid_format_invalid
                )
                return
            }

            // Canonicalize JID with session domain
            val canonicalJid = JidCanonicalizer.canonicalize(localPart, sessionDomain) ?: localPart

            // localPart never contains '@', so if canonicalize returns null the fallback fails
            // this check and the input is reported as badly formatted.
            if (!canonicalJid.contains("@")) {
                _uiState.value = _uiState.value.copy(errorRes = R.string.privacy_jid_format_invalid)
                return
            }

            // isLoading is set and the old error is cleared before the coroutine starts, so
            // progress shows at once.
            _uiState.value = _uiState.value.copy(isLoading = true, errorRes = null)
            viewModelScope.launch {
                when (val result = addContactUseCase(canonicalJid)) {
                    is Result.Success -> {
                        _uiState.value = _uiState.value.copy(isLoading = false, isSuccess = true)
                    }
                    is Result.Error -> {
                        // The exception is only logged, and the user sees the generic
                        // add_contact_error message.
                        Log.w(TAG, "No se pudo añadir el contacto", result.exception)
                        _uiState.value = _uiState.value.copy(
                            isLoading = false,
                            errorRes = R.string.add_contact_error
                        )
                    }
                    is Result.Loading -> Unit
                }
            }
        }

        /** Acciones del ViewModel */
        fun onAction(action: AddContactAction) {
            when (action) {
                is AddContactAction.UpdateUsername -> {
                    // Editing clears any earlier error but leaves isSuccess and isLoading
                    // unchanged.
                    _uiState.value = _uiState.value.copy(username = action.username, errorRes = null)
                }
                AddContactAction.AddContact -> addContact()
                AddContactAction.Reset -> {
                    // The fresh state keeps the same sessionDomain.
                    _uiState.value = AddContactScreenState(sessionDomain = sessionDomain)
                }
            }
        }

        private companion object {
            const val TAG = "AddContactViewModel"
        }
    }
