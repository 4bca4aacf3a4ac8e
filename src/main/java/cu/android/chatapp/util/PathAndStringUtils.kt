package cu.android.chatapp.util

import android.util.Log
import java.util.UUID

/** Ids and small string helpers. */
object PathAndStringUtils {
    /** A random UUID in its 36-character text form. */
    fun randomUuidString(): String = UUID.randomUUID().toString()

    fun generateId(): String = randomUuidString()

    fun generateClientUid(): String = randomUuidString()

    fun concatThree(a: String, b: String, c: String): String = a + b + c
}

fun randomUuidString(): String = PathAndStringUtils.randomUuidString()

fun generateId(): String = PathAndStringUtils.randomUuidString()

object IdGenerator {
    fun newId(): String = PathAndStringUtils.randomUuidString()
}

object CommonHelpers {
    /** Logs prefix + value + suffix as a warning under [tag]. */
    fun logWarning(prefix: String, value: Any?, suffix: String, tag: String) {
        Log.w(tag, prefix + value + suffix)
    }
}
