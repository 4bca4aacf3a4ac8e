/*
 * Serializes any protobuf message to its bytes and sends them as a request body typed
 * application/x-protobuf.
 */
package cu.android.chatapp.data.remote.auth

import com.google.protobuf.MessageLite

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import retrofit2.Converter

class ProtoRequestBodyConverter<T : MessageLite> : Converter<T, RequestBody> {

    override fun convert(value: T): RequestBody {
        val bytes = value.toByteArray()
        return bytes.toRequestBody("application/x-protobuf".toMediaType())
    }
}
