/*
 * Parses a protobuf response body into a message of type T with the given parser, using the
 * extension registry when one is supplied. Reading and parsing share one try block, and its
 * finally closes the body whatever happens.
 */
package cu.android.chatapp.data.remote.auth

import com.google.protobuf.ExtensionRegistryLite
import com.google.protobuf.MessageLite
import com.google.protobuf.Parser

import java.io.IOException

import okhttp3.ResponseBody

import retrofit2.Converter

class ProtoResponseBodyConverterV2<T : MessageLite>(
    private val parser: Parser<T>,
    private val registry: ExtensionRegistryLite?
) : Converter<ResponseBody, T> {

    /**
     * A read failure or a parse failure throws an IOException; an empty body returns null. The body is
     * closed in every case.
     */
    override fun convert(value: ResponseBody): T? {
        return try {
            val bytes = try {
                value.bytes()
            } catch (e: Exception) {
                System.err.println("Error parsing protobuf message: ${e.message}")
                e.printStackTrace()
                throw e
            }
            if (bytes.isEmpty()) {
                // This return leaves through the finally block, so the body is still closed.
                return null
            }
            if (registry != null) {
                parser.parseFrom(bytes, registry)
            } else {
                parser.parseFrom(bytes)
            }
        } catch (e: Exception) {
            System.err.println("Error parsing protobuf message: ${e.message}")
            e.printStackTrace()
            // InvalidProtocolBufferException is already an IOException and passes through as it
            // is. Anything else, such as a runtime error from the parser, is wrapped.
            throw if (e is IOException) e else IOException(e.message, e)
        } finally {
            try {
                value.close()
            } catch (e: IOException) {
                // Ignore
            }
        }
    }
}
