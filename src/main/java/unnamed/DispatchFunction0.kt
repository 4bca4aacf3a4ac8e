/*
 * No-argument function that hands its captured object reference to one of two helpers: kind 0
 * picks the first, and any other value picks the second.
 */
package unnamed

import androidx.compose.material3.LabelKt

import kotlin.jvm.internal.Ref

import okhttp3.internal.ws.RealWebSocket

class DispatchFunction0 (
    val ref: Ref.ObjectRef<*>,
    val kind: Int
) : Function0<Any?> {
    override fun invoke(): Any? =
        when(kind) {
            0 -> LabelKt.c(
                ref
            )
            else -> RealWebSocket.c(
                ref
            )
        }
}
