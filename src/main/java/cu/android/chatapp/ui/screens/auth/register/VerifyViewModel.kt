/*
 * Validates phone-based and CPF-based registration input, then asks the auth repository to verify
 * it, publishing progress through one UI state flow. Screen events enter through onAction, which
 * routes to one of two private flows. Each flow cleans its input to digits and rejects bad input
 * at once with an Error state. Otherwise it launches a coroutine that sets Loading and then
 * Success or Error from the repository's Result. A country list is loaded separately at
 * construction, and the validators sit in the companion object, callable without an instance.
 */
package cu.android.chatapp.ui.screens.auth.register

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cu.android.chatapp.data.geo.CountryNumber
import cu.android.chatapp.data.geo.CountryRepository
import cu.android.chatapp.domain.Result
import cu.android.chatapp.domain.model.AuthErrorKey
import cu.android.chatapp.domain.repository.AuthRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.LocalDate
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class VerifyViewModel @Inject constructor(
    private val authRepository: AuthRepository,
    private val countryRepository: CountryRepository
) : ViewModel() {

    /**
     * Starts Idle and is written only by the two verify flows.
     */
    private val _uiState = MutableStateFlow<VerifyUiState>(VerifyUiState.Idle)
    val uiState: StateFlow<VerifyUiState> = _uiState.asStateFlow()

    /**
     * Stays empty until the load launched in init completes.
     */
    private val _countryList = MutableStateFlow<List<CountryNumber>>(emptyList())
    val countryList: StateFlow<List<CountryNumber>> = _countryList.asStateFlow()

    init {
        viewModelScope.launch {
            _countryList.value = countryRepository.getCountries()
        }
    }

    private fun verify(countryCode: String, phoneNumber: String) {
        // A request made while the state is Loading is dropped silently rather than queued.
        if (_uiState.value is VerifyUiState.Loading) return

        // For example, "+55" and "(11) 98765-4321" become "55" and "11987654321", which are sent
        // as "5511987654321" with dial code 55.
        val cleanDial = countryCode.filter { it.isDigit() }
        val cleanPhone = phoneNumber.filter { it.isDigit() }

        if (!isValidNumber(cleanDial, cleanPhone)) {
            _uiState.update { VerifyUiState.Error(AuthErrorKey.INVALID_NUMBER) }
            return
        }

        viewModelScope.launch {
            _uiState.update { VerifyUiState.Loading }
            // The dial code is non-empty here, but a digit string too large for Int falls back to
            // 0.
            val result = authRepository.verifyPhoneNumber(
                cleanDial + cleanPhone,
                cleanDial.toIntOrNull() ?: 0
            )

            _uiState.update {
                // A repository error without a key becomes UNEXPECTED, and a Loading result keeps
                // the state at Loading.
                when (result) {
                    is Result.Success -> VerifyUiState.Success
                    is Result.Error -> VerifyUiState.Error(
                        errorKey = result.errorKey ?: AuthErrorKey.UNEXPECTED,
                        message = result.message
                    )

                    is Result.Loading -> VerifyUiState.Loading
                }
            }
        }
    }

    private fun verifyGeneric(
        cpf: String,
        phone: String,
        birthDate: String?,
        inviteCode: String?,
        countryCode: String
    ) {
        if (_uiState.value is VerifyUiState.Loading) return

        val cleanCpf = cpf.filter { it.isDigit() }
        if (cleanCpf.isEmpty() || !isValidCpf(cleanCpf)) {
            _uiState.update { VerifyUiState.Error(AuthErrorKey.INVALID_CPF) }
            return
        }

        val cleanPhone = phone.filter { it.isDigit() }
        if (cleanPhone.isEmpty() || !isValidPhoneWithDdd(cleanPhone)) {
            _uiState.update { VerifyUiState.Error(AuthErrorKey.INVALID_PHONE) }
            return
        }

        // All whitespace is removed, not just the ends, so " 2000-01-15 " is checked as
        // "2000-01-15". Null or blank input fails.
        val cleanBirthDate = birthDate?.trim()?.filterNot { it.isWhitespace() }
        if (cleanBirthDate.isNullOrEmpty() || !isValidBirthDate(cleanBirthDate)) {
            _uiState.update { VerifyUiState.Error(AuthErrorKey.INVALID_BIRTH_DATE) }
            return
        }

        // Unlike the other fields, the invite code is optional and goes unvalidated.
        val cleanInviteCode = inviteCode?.trim()?.filterNot { it.isWhitespace() }

        // The country code is not validated. With no digits, or more than an Int holds, it is sent
        // as 0.
        viewModelScope.launch {
            _uiState.update { VerifyUiState.Loading }
            // The CPF is the account's username; a blank invite code is sent empty, and the
            // cleaned phone also serves as the raw number.
            val result = authRepository.verifyGeneric(
                username = cleanCpf,
                phone = cleanPhone,
                birthDate = cleanBirthDate,
                inviteCode = cleanInviteCode?.takeIf { it.isNotBlank() }.orEmpty(),
                countryCode = countryCode.filter { it.isDigit() }.toIntOrNull() ?: 0,
                phoneNumberRaw = cleanPhone
            )

            _uiState.update {
                when (result) {
                    is Result.Success -> VerifyUiState.Success
                    is Result.Error -> VerifyUiState.Error(
                        errorKey = result.errorKey ?: AuthErrorKey.UNEXPECTED,
                        message = result.message
                    )

                    is Result.Loading -> VerifyUiState.Loading
                }
            }
        }
    }

    /**
     * Both action types are handled here, and this is the only public way to start a verification.
     */
    fun onAction(action: VerifyAction) {
        when (action) {
            is VerifyAction.Verify -> verify(action.countryCode, action.phoneNumber)
            is VerifyAction.VerifyGeneric -> verifyGeneric(
                cpf = action.cpf,
                phone = action.phone,
                birthDate = action.birthDate,
                inviteCode = action.inviteCode,
                countryCode = action.countryCode
            )
        }
    }

    companion object {
        fun isValidNumber(dialCode: String, phoneNumber: String): Boolean {
            // Only the dial code's presence is checked. The phone needs 7 to 11 digits, so
            // "11987654321" passes and a 12-digit number fails.
            if (dialCode.isEmpty()) return false
            return phoneNumber.matches(Regex("\\d{7,11}"))
        }

        fun isValidBirthDate(date: String): Boolean {
            return try {
                // The format check runs first. The range checks then reject, for example, year
                // 1899 or month 13.
                if (!date.matches(Regex("""\d{4}-\d{2}-\d{2}"""))) return false
                val (year, month, day) = date.split("-", limit = 6).map { it.toInt() }
                if (year < 1900 || month !in 1..12 || day !in 1..31) return false
                // "2000-02-30" passes the regex and ranges, but LocalDate.parse throws, so the
                // catch returns false. Today's date passes and tomorrow's fails.
                !LocalDate.parse(date).isAfter(LocalDate.now())
            } catch (e: Exception) {
                false
            }
        }

        fun isValidCpf(cpf: String): Boolean {
            if (!cpf.matches(Regex("""\d{11}"""))) return false
            // A CPF made of one repeated digit is rejected.
            repeat(cpf.length) { index ->
                if (cpf[index] != cpf[0]) {
                    // For "11144477735", the first nine digits weigh 162, and 1620 % 11 = 3. The
                    // first ten weigh 204, and 2040 % 11 = 5. These match the final "35", so it is
                    // valid.
                    val digits = cpf.substring(0, 9)
                    val digit1 = checkDigit(digits, 10)
                    val digit2 = checkDigit(cpf.substring(0, 10), 11)
                    return digit1 == (cpf[9] - '0') && digit2 == (cpf[10] - '0')
                }
            }
            return false
        }

        // Weighted modulo-11 check digit with descending weights starting at [weight].
        private fun checkDigit(digits: String, weight: Int): Int {
            var sum = 0
            var currentWeight = weight
            digits.forEach { char ->
                sum += (char - '0') * currentWeight
                currentWeight--
            }
            // Multiplying by 10 before taking the remainder yields the check digit directly. A
            // remainder of 10 cannot be one digit, so it maps to 0.
            val mod = (sum * 10) % 11
            return if (mod == 10) 0 else mod
        }

        fun isValidPhoneWithDdd(phone: String): Boolean {
            // Only 10 to 13 digits pass.
            return phone.matches(Regex("""\d{10,13}"""))
        }
    }
}
