/*
 * Exception that carries an HTTP status code, with a message such as "HTTP 503".
 */
package cu.android.chatapp.data.transfer.protocol

class HttpStatusException(val statusCode: Int) : Exception("HTTP $statusCode")
