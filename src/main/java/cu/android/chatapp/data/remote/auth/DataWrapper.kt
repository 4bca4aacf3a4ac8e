/*
 * Result of a request: body or throwable, status code and flags.
 */
package cu.android.chatapp.data.remote.auth

data class DataWrapper<T>(
    val responseBody: T?,
    val throwable: Throwable?,
    var responseOkButNull: Boolean = false, var code: Int = 200,
    var errorBodyString: String? = null
)
