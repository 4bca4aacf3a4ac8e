/*
 * Returns null for any argument, giving one shared content-type function that ignores its input.
 */
package cu.android.chatapp.ui.components

object NullContentTypeLambda : Function1<Any?, Nothing?> {
    override fun invoke(it: Any?): Nothing? = null
}
