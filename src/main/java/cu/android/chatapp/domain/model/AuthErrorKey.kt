/*
 * Lists keys for authentication and profile failures, covering input validation, verification
 * codes, rate limits, server and network errors, and alias checks.
 */
package cu.android.chatapp.domain.model

/**
 * Each constant is a bare name with no attached message or status code.
 */
enum class AuthErrorKey {
    INVALID_CPF,
    INVALID_BIRTH_DATE,
    PHONE_MISMATCH,
    BIRTHDATE_MISMATCH,
    INVITATION_REQUIRED,
    INVALID_INVITATION,
    WRONG_CODE,
    INVALID_CODE_FORMAT,
    BAD_REQUEST,
    INVALID_USER,
    INVALID_NUMBER,
    INVALID_PHONE,
    ACCESS_DENIED,
    WRONG_CREDENTIALS,
    NO_RESERVATION,
    FLOW_NOT_STARTED,
    CODE_EXPIRED,
    REGISTRATION_FORBIDDEN,
    TOO_MANY_REQUESTS,
    CODE_GENERATION_FAILED,
    RESERVE_CREATION_FAILED,
    SERVER_ERROR,
    NETWORK,
    GENERIC,
    UNEXPECTED,
    EMPTY_ALIAS,
    ALIAS_TOO_LONG,
    PROFILE_SAVE_FAILED,
    LOGIN_FAILED,
}
