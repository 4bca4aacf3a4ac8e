/*
 * Wraps whichever response converter Retrofit would use next for a type. A body with zero declared
 * length becomes null and is closed; every other body is passed on unchanged.
 */
package cu.android.chatapp.data.remote.auth

import java.lang.reflect.Type

import okhttp3.ResponseBody

import retrofit2.Converter
import retrofit2.Retrofit

/**
 * A converter factory that returns null for an empty response body instead of passing it to the
 * next converter from [Converter.Factory.responseBodyConverter].
 */
class NullOnEmptyConverterFactory : Converter.Factory() {

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *>? {
        // Asks Retrofit for the converter after this one in its list, so this factory must be
        // registered before the converters it wraps.
        val delegate = retrofit.nextResponseBodyConverter<Any>(this, type, annotations)
        return delegate.convertOrNull()
    }

    companion object {
        private fun Converter<ResponseBody, Any>.convertOrNull(): Converter<ResponseBody, Any?> {
            return object : Converter<ResponseBody, Any?> {
                override fun convert(body: ResponseBody): Any? {
                    // Only a known length of zero counts as empty. An unknown length of -1 still
                    // goes to the delegate.
                    if (body.contentLength() == 0L) {
                        body.close()
                        return null
                    }
                    return this@convertOrNull.convert(body)
                }
            }
        }
    }
}
