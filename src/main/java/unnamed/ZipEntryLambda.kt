/*
 * Forwards each Int and Long argument pair to one of two ZipFilesKt functions, together with a
 * BufferedSource and three Ref.ObjectRef holders. The two constructors fill the same fields and
 * differ only in parameter order and in the kind they fix, 0 or 1.
 */
package unnamed

import kotlin.jvm.internal.Ref
import okio.BufferedSource
import okio.internal.ZipFilesKt

/**
 * Function2 over an (Int, Long) pair; [kind] selects the ZipFilesKt callback it forwards to.
 */
class ZipEntryLambda : (Any?, Any?) -> Any? {
    val kind: Int
    /**
     * The Ref.ObjectRef holders are shared with whoever created them, so anything stored in them
     * during invoke stays visible after it returns.
     */
    val firstRef: Ref.ObjectRef<Any?>
    val source: BufferedSource
    val secondRef: Ref.ObjectRef<Any?>
    val thirdRef: Ref.ObjectRef<Any?>

    constructor(firstRef: Ref.ObjectRef<Any?>, source: BufferedSource, secondRef: Ref.ObjectRef<Any?>, thirdRef: Ref.ObjectRef<Any?>) {
        kind = 0
        this.firstRef = firstRef
        this.source = source
        this.secondRef = secondRef
        this.thirdRef = thirdRef
    }

    /**
     * Takes the source first and fixes kind 1, so the resulting object differs from the other
     * constructor's only in kind.
     */
    constructor(source: BufferedSource, firstRef: Ref.ObjectRef<Any?>, secondRef: Ref.ObjectRef<Any?>, thirdRef: Ref.ObjectRef<Any?>) {
        kind = 1
        this.source = source
        this.firstRef = firstRef
        this.secondRef = secondRef
        this.thirdRef = thirdRef
    }

    /**
     * Both arguments are cast before dispatch, so a non-Int p1 or a non-Long p2 throws before any
     * branch runs.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val intValue = p1 as Int
        val longValue = p2 as Long
        return when (kind) {
            0 -> ZipFilesKt.c(firstRef, source, secondRef, thirdRef, intValue, longValue)
            else -> ZipFilesKt.a(firstRef, source, secondRef, thirdRef, intValue, longValue)
        }
    }
}
