package cu.android.chatapp.domain.model

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import java.util.Locale

/**
 * URLs de subida (PUT) y de descarga (GET) de un avatar.
 *
 * [expiresEpochSeconds]: tiempo absoluto en segundos epoch hasta el cual la URL prefirmada es usable,
 * si se conoce. [headers] son cabeceras adicionales para el PUT.
 */
data class AvatarUploadSlot(
    val putUrl: String,
    val getUrl: String,
    val expiresEpochSeconds: Long? = null,
    val headers: Map<String, String> = emptyMap(),
    val bucket: String? = null,
    val key: String? = null,
    val clientId: String = "",
) {
    /** Rellena [bucket] y [key] desde la URL PUT si faltan (prefirmado S3 típico). */
    fun withParsedBucketKeyFromPut(): AvatarUploadSlot {
        // Kept only if both are set; with just one set, both are replaced from the URL.
        if (bucket != null && key != null) return this
        // Unparseable URLs leave the slot unchanged.
        val parsed = parseBucketAndKeyFromPutUrl(putUrl) ?: return this
        return copy(bucket = parsed.first, key = parsed.second)
    }

    companion object {
        /** Margen en segundos antes de `expiresEpochSeconds`. */
        const val EXPIRY_MARGIN_SECONDS = 30L

        /**
         * Infiere bucket y key a partir de la URL PUT firmada (AWS S3 virtual-hosted o path-style común).
         */
        fun parseBucketAndKeyFromPutUrl(putUrl: String): Pair<String, String>? {
            val http = putUrl.toHttpUrlOrNull() ?: return null
            val host = http.host.lowercase(Locale.ROOT)
            // The key keeps URL percent-encoding, and outer slashes are dropped.
            val path = http.encodedPath.trimStart('/').trimEnd('/')
            if (path.isEmpty()) return null
            val s3Idx = host.indexOf(".s3.")
            // Requires a non-empty label before ".s3.", e.g.
            // photos.s3.eu-west-1.amazonaws.com/a/b.jpg gives (photos, a/b.jpg).
            if (s3Idx > 0) {
                val bucket = host.substring(0, s3Idx)
                return bucket to path
            }
            // path-style u OTRO: primer segmento del path = bucket
            val slash = path.split("/", limit = 2)
            // A single segment gives null, because there is a bucket but no key.
            if (slash.size == 2 && slash[0].isNotEmpty()) {
                return slash[0] to slash[1]
            }
            return null
        }
    }
}
