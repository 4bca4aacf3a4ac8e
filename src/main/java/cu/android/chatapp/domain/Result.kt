package cu.android.chatapp.domain

import cu.android.chatapp.domain.model.AuthErrorKey

/**
 * The outcome of a repository or use-case call: the value, or the failure with an optional message
 * for the user and an optional key that the sign-in screens translate.
 */
sealed class Result<out T> {
    data class Success<out T>(val data: T) : Result<T>()

    data class Error(
        val exception: Throwable,
        val message: String? = exception.message,
        val errorKey: AuthErrorKey? = null,
    ) : Result<Nothing>()

    data object Loading : Result<Nothing>()
}
