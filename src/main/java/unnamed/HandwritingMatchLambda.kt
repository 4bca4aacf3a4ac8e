/*
 * Wraps one of two HandwritingGestureApi34 handlers as a one-argument function over a regex
 * MatchResult. Kind 0 selects a and any other value selects b. Both receive the same captured
 * start and end IntRef boxes, so any change to them is seen by the code that built the callback.
 */
package unnamed

import androidx.compose.foundation.text.input.internal.HandwritingGestureApi34

import kotlin.jvm.internal.Ref
import kotlin.text.MatchResult

class HandwritingMatchLambda(
    val `$start`: Ref.IntRef,
    val `$end`: Ref.IntRef,
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? =
        when (kind) {
            0 -> HandwritingGestureApi34.a(`$start`, `$end`, p1 as MatchResult)
            else -> HandwritingGestureApi34.b(`$start`, `$end`, p1 as MatchResult)
        }
}
