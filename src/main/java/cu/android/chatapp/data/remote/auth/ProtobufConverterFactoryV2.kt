/*
 * Lets Retrofit send and receive protobuf messages. For any declared type that is a class
 * implementing MessageLite, it supplies the request serializer and a response parser. For every
 * other type it returns null, so other factories can claim them. The parser is found by reflection
 * on the message class, and the optional extension registry given at creation is passed to each
 * response converter.
 */
package cu.android.chatapp.data.remote.auth

import com.google.protobuf.ExtensionRegistryLite
import com.google.protobuf.MessageLite
import com.google.protobuf.Parser

import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Type

import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Converter
import retrofit2.Retrofit

class ProtobufConverterFactoryV2 private constructor(
    private val registry: ExtensionRegistryLite?
) : Converter.Factory() {

    companion object {
        fun create(): ProtobufConverterFactoryV2 = ProtobufConverterFactoryV2(null)

        fun createWithRegistry(registry: ExtensionRegistryLite?): ProtobufConverterFactoryV2 =
            ProtobufConverterFactoryV2(registry)
    }

    /**
     * Prefers the static parser() method. If it is missing or not accessible, this falls back to
     * the static PARSER field, and if that also fails it throws IllegalArgumentException naming
     * the class.
     */
    private fun getParser(type: Class<*>): Parser<MessageLite>? {
        return try {
            // Try to get parser from static parser() method
            val parserMethod = type.getDeclaredMethod("parser")
            parserMethod.invoke(null) as Parser<MessageLite>
        } catch (e: InvocationTargetException) {
            // An exception thrown inside parser() itself is unwrapped and rethrown instead of
            // triggering the field fallback.
            throw RuntimeException(e.cause)
        } catch (e: NoSuchMethodException) {
            try {
                val field = type.getDeclaredField("PARSER")
                field.get(null) as Parser<MessageLite>
            } catch (innerException: Exception) {
                throw IllegalArgumentException("Found a protobuf message but ${type.name} had no parser() method or PARSER field.")
            }
        } catch (e: IllegalAccessException) {
            try {
                val field = type.getDeclaredField("PARSER")
                field.get(null) as Parser<MessageLite>
            } catch (innerException: Exception) {
                throw IllegalArgumentException("Found a protobuf message but ${type.name} had no parser() method or PARSER field.")
            }
        }
    }

    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<Annotation>,
        methodAnnotations: Array<Annotation>,
        retrofit: Retrofit
    ): Converter<*, RequestBody>? {
        // Generic types such as List<Msg> are not Class instances, so they are declined here as
        // well.
        if (type !is Class<*> || !MessageLite::class.java.isAssignableFrom(type)) {
            return null
        }

        return ProtoRequestBodyConverter<MessageLite>()
    }

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *>? {
        if (type !is Class<*> || !MessageLite::class.java.isAssignableFrom(type)) {
            return null
        }

        val parser = getParser(type) ?: return null
        return ProtoResponseBodyConverterV2(parser, registry)
    }
}
